/*
 * Turns per-match 3/1/0 picks stored on JczqMatchEntity objects into bet counts, bet strings and
 * lists of lowest odds. countBets parses a comma-separated pick string and passes option counts to
 * Combinatorics.sumOfProducts. The other methods read each entity's selections array, where
 * indexes 0, 1 and 2 mean 3, 1 and 0, and parse winOdds, drawOdds and loseOdds into Vectors of
 * Double, the shape OddsCombiner's public methods accept. All methods are static and keep no
 * state.
 */
package com.tencent.QQLottery.betting;

import com.tencent.QQLottery.model.JczqMatchEntity;

import java.util.ArrayList;
import java.util.Vector;

/**
 * TicketCalculator -- 注数、方案字符串和赔率计算器
 */
public final class TicketCalculator extends OddsCombiner {

    // countBets -- 注数计算
    // 带括号的分组:选项数(去掉两个括号)直接相乘;
    // 其余各场:取其选项数,从中选 (selectedGroups - 分组数) 场求乘积之和
    public static int countBets(String str, int selectedGroups) {
        int groupProduct = 1;
        String tmp = "";
        String[] split_arr = str.split(",");
        int singleCount = 0;
        int groupCount = 0;
        for (int i = 0; i < split_arr.length; i++) {
            String content = split_arr[i].trim();
            // An entry holding both parentheses multiplies every combination; its option count is
            // its character count minus the two brackets, so "(30)" counts 2.
            if (content.indexOf("(") != -1 && content.indexOf(")") != -1) {
                groupCount++;
                groupProduct *= content.toCharArray().length - 2;
            } else {
                singleCount++;
                // A plain entry's option count is its trimmed character count, so "31" counts 2;
                // the counts are collected as a comma-separated string.
                tmp = tmp + content.toCharArray().length + ",";
            }
        }
        // At least one entry must lack parentheses, since an empty tmp makes lastIndexOf return -1
        // and substring(0, -1) throws. Example: "31,(30),0" with selectedGroups 2 gives
        // groupProduct 2 and counts 2 and 1, choosing 1 of those: (2 + 1) * 2 = 6.
        return Combinatorics.sumOfProducts(tmp.substring(0, tmp.lastIndexOf(",")).split(","),
                groupProduct, singleCount, selectedGroups - groupCount);
    }

    // formatSelections -- 把每场勾选的 3/1/0 拼成方案字符串,场次之间用逗号分隔
    @SuppressWarnings("unchecked")
    public static String formatSelections(ArrayList selected) {
        StringBuffer sb = new StringBuffer();
        int total = selected.size();
        for (int i = 0; i < total; i++) {
            boolean[] checked = ((JczqMatchEntity) selected.get(i)).selections;

            // A match with win and lose checked yields "30", so two matches could give "30,1".
            sb.append(new StringBuffer().append(checked[0] ? "3" : ""));
            sb.append(new StringBuffer().append(checked[1] ? "1" : ""));
            sb.append(new StringBuffer().append(checked[2] ? "0" : ""));

            if (i < total - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    // buildSelectionStrings -- 返回两个字符串:
    //   [0] 每场选项以 "/" 分隔、场次以 "," 分隔的方案串
    //   [1] 各场比赛标识以 "," 分隔的串
    @SuppressWarnings("unchecked")
    public static ArrayList buildSelectionStrings(ArrayList selected) {
        ArrayList result = new ArrayList();
        StringBuffer choices = new StringBuffer();
        StringBuffer matchIds = new StringBuffer();
        int total = selected.size();
        for (int i = 0; i < total; i++) {
            JczqMatchEntity entity = (JczqMatchEntity) selected.get(i);
            boolean[] checkbox = entity.selections;
            StringBuffer sb = new StringBuffer();
            sb.append(checkbox[0] ? "3/" : "");
            sb.append(checkbox[1] ? "1/" : "");
            sb.append(checkbox[2] ? "0" : "");
            // 去掉末尾多余的 "/"
            if (sb.lastIndexOf("/") == sb.length() - 1) {
                choices.append(sb.substring(0, sb.length() - 1));
            } else {
                choices.append(sb);
            }
            if (i < total - 1) {
                choices.append(",");
            }
            // matchIds follows the same order as choices, so the n-th entry of both strings
            // describes the same match.
            matchIds.append(entity.matchId);
            if (i < total - 1) {
                matchIds.append(",");
            }
        }
        result.add(choices.toString());
        result.add(matchIds.toString());
        return result;
    }

    // minSelectedOdds -- 每场比赛在已勾选选项中的最低赔率
    @SuppressWarnings("unchecked")
    public static Vector minSelectedOdds(ArrayList selected) {
        Vector result = new Vector();
        int total = selected.size();
        int i = 0;
        while (i < total) {
            // 0.0 marks that no checked option has been seen yet, so a match with nothing checked
            // keeps 0.0. The && short-circuits, so odds of unchecked options are never parsed.
            // Example: win 1.8, draw 3.2 and lose 4.5, with win and lose checked, gives 1.8.
            Double minOdds = new Double(0.0);
            JczqMatchEntity entity = (JczqMatchEntity) selected.get(i);
            if (entity.selections[0] && (minOdds > (double) Double.parseDouble(entity.winOdds) || minOdds == 0.0)) {
                minOdds = Double.valueOf(Double.parseDouble(entity.winOdds));
            }
            if (entity.selections[1] && (minOdds > (double) Double.parseDouble(entity.drawOdds) || minOdds == 0.0)) {
                minOdds = Double.valueOf(Double.parseDouble(entity.drawOdds));
            }
            if (entity.selections[2] && (minOdds > (double) Double.parseDouble(entity.loseOdds) || minOdds == 0.0)) {
                minOdds = Double.valueOf(Double.parseDouble(entity.loseOdds));
            }
            // One value is added per match, in list order, so the Vector matches selected in size
            // and order.
            result.add(minOdds);
            i++;
        }
        return result;
    }

    // minOddsWhenAllChecked -- 仅对 3/1/0 全被勾选的比赛,取三者中的最低赔率
    @SuppressWarnings("unchecked")
    public static Vector minOddsWhenAllChecked(ArrayList selected) {
        Vector v123 = new Vector();
        int sp12 = selected.size();
        for (int i = 0; i < sp12; i++) {
            JczqMatchEntity m = (JczqMatchEntity) selected.get(i);
            // Only fully checked matches add an entry, so this Vector can be shorter than selected
            // and is not aligned with it by index.
            if (m.selections[0] && m.selections[1] && m.selections[2]) {
                Double minOdds = new Double(0.0);
                if (Double.parseDouble(m.winOdds) >= Double.parseDouble(m.drawOdds)) {
                    minOdds = Double.valueOf(Double.parseDouble(m.drawOdds));
                } else {
                    minOdds = Double.valueOf(Double.parseDouble(m.winOdds));
                }
                if (minOdds > Double.parseDouble(m.loseOdds)) {
                    minOdds = Double.valueOf(Double.parseDouble(m.loseOdds));
                }
                v123.add(minOdds);
            }
        }
        return v123;
    }

    // minOddsWhenNotAllChecked -- 仅对未全选 3/1/0 的比赛,取已勾选选项中的最低赔率
    @SuppressWarnings("unchecked")
    public static Vector minOddsWhenNotAllChecked(ArrayList selected) {
        Vector v123 = new Vector();
        int sp12 = selected.size();
        for (int i = 0; i < sp12; i++) {
            JczqMatchEntity m = (JczqMatchEntity) selected.get(i);
            // These are exactly the matches skipped by minOddsWhenAllChecked, so together the two
            // Vectors cover each match once.
            if (!m.selections[0] || !m.selections[1] || !m.selections[2]) {
                // Uses the same 0.0 sentinel as minSelectedOdds, so a match with no option checked
                // contributes 0.0.
                Double minOdds = new Double(0.0);
                if (m.selections[0]) {
                    if (minOdds > (double)Double.parseDouble(m.winOdds) || minOdds.doubleValue() == 0.0) {
                        minOdds = Double.valueOf(Double.parseDouble(m.winOdds));
                    }
                }
                if (m.selections[1]) {
                    if (minOdds > (double)Double.parseDouble(m.drawOdds) || minOdds.doubleValue() == 0.0) {
                        minOdds = Double.valueOf(Double.parseDouble(m.drawOdds));
                    }
                }
                if (m.selections[2]) {
                    if (minOdds > (double)Double.parseDouble(m.loseOdds) || minOdds.doubleValue() == 0.0) {
                        minOdds = Double.valueOf(Double.parseDouble(m.loseOdds));
                    }
                }
                v123.add(minOdds);
            }
        }
        return v123;
    }
}
