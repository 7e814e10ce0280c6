package com.tencent.QQLottery.calc;

import com.tencent.QQLottery.model.MatchItem3;

import java.util.ArrayList;
import java.util.Vector;

public final class DxfBetCalc extends SubsetSums {
    /**
     * Parts holding both brackets are fixed, and product multiplies their lengths less two. The
     * other parts' lengths go to Combinations.sumOfProducts, which picks i minus the fixed count
     * of them. E.g. "(31),30,3" with i=2 gives product 2 and lengths 2 and 1, one of them picked,
     * so the result is (2+1)*2=6. At least one unbracketed part is required, since the substring
     * ends at the last comma.
     */
    public static int countCombos(String s, int i) {
        int bracketCount = 0;
        int product = 1;
        int plainCount = 0;
        String parts[] = s.split(",");
        String lengths = "";
        for (int idx = 0; idx < parts.length; idx++) {
            String part = parts[idx].trim();
            if (part.indexOf("(") != -1 && part.indexOf(")") != -1) {
                bracketCount++;
                product *= part.toCharArray().length - 2;
            } else {
                plainCount++;
                lengths = (new StringBuilder(String.valueOf(lengths))).append(part.toCharArray().length).append(",").toString();
            }
        }

        return Combinations.sumOfProducts(lengths.substring(0, lengths.lastIndexOf(",")).split(","), product, plainCount, i - bracketCount);
    }

    public static String toFlagString(ArrayList items) {
        StringBuffer result = new StringBuffer();
        int size = items.size();
        for (int j = 0; j < size; j++) {
            boolean flags[] = ((MatchItem3) items.get(j)).selected;
            // Flag 0 gives "3" and flag 1 gives "0", so both selected reads "30".
            result.append(new StringBuffer((new StringBuilder(String.valueOf(flags[0] ? "3" : ""))).append(flags[1] ? "0" : "").toString()));
            if (j < size - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    public static ArrayList buildBetFields(ArrayList items, String s) {
        ArrayList fields = new ArrayList();
        StringBuffer choices = new StringBuffer();
        String minNumber = null;
        StringBuffer lines = new StringBuffer();
        StringBuffer odds = new StringBuffer();
        StringBuffer ids = new StringBuffer();
        int size = items.size();
        for (int j = 0; j < size; j++) {
            MatchItem3 item = (MatchItem3) items.get(j);
            boolean flags[] = item.selected;
            StringBuffer choice = new StringBuffer();
            // Kind "dxf" codes the two flags as 0 and 1; every other kind codes them as 3 and 0.
            if (s.equalsIgnoreCase("dxf")) {
                choice.append(flags[0] ? "0/" : "");
                choice.append(flags[1] ? "1/" : "");
            } else {
                choice.append(flags[0] ? "3/" : "");
                choice.append(flags[1] ? "0/" : "");
            }
            // Strips a trailing "/". Each item needs at least one flag set, because an empty
            // buffer has lastIndexOf -1, which equals length-1, and the substring call then
            // throws.
            if (choice.lastIndexOf("/") == choice.length() - 1) {
                choices.append(choice.substring(0, choice.length() - 1));
            } else {
                choices.append(choice);
            }
            if (j < size - 1) {
                choices.append(",");
            }
            String number = item.qihaoId;
            // Keeps the smallest qihaoId seen so far, compared as integers. The j != 0 guard skips
            // the first item, where minNumber is still null. E.g. "3", "1", "2" end as "1".
            if (j != 0 && Integer.parseInt(number) >= Integer.parseInt(minNumber)) {
                number = minNumber;
            }
            if (s.equalsIgnoreCase("dxf")) {
                lines.append(item.defaultScore);
            } else if (s.equalsIgnoreCase("sf")) {
                lines.append("0");
            } else {
                lines.append(item.handicap);
            }
            if (j < size - 1) {
                lines.append(",");
            }
            StringBuffer itemOdds = new StringBuffer();
            itemOdds.append(flags[0] ? (new StringBuilder(String.valueOf(item.winSp))).append("/").toString() : "");
            itemOdds.append(flags[1] ? item.lossSp : "");
            if (itemOdds.lastIndexOf("/") == itemOdds.length() - 1) {
                odds.append(itemOdds.substring(0, itemOdds.length() - 1));
            } else {
                odds.append(itemOdds);
            }
            if (j < size - 1) {
                odds.append(",");
            }
            ids.append(item.playId);
            if (j < size - 1) {
                ids.append(",");
            }
            minNumber = number;
        }

        // Field order is the smallest qihaoId (null for an empty list), then choices, playIds,
        // odds and lines, each comma-joined in item order.
        fields.add(minNumber);
        fields.add(choices.toString());
        fields.add(ids.toString());
        fields.add(odds.toString());
        fields.add(lines.toString());
        return fields;
    }

    public static Vector toDoubleVector(ArrayList items) {
        Vector vector = new Vector();
        int size = items.size();
        for (int j = 0; j < size; j++) {
            Double minOdds = new Double(0.0D);
            MatchItem3 item = (MatchItem3) items.get(j);
            // A value of 0.0 means no odds yet, so the first selected price is taken and later
            // ones only when lower. An item with nothing selected yields 0.0. E.g. win 1.8 and
            // loss 2.1, both selected, give 1.8.
            if (item.selected[0] && (minOdds.doubleValue() > Double.parseDouble(item.winSp) || minOdds.doubleValue() == 0.0D)) {
                minOdds = Double.parseDouble(item.winSp);
            }
            if (item.selected[1] && (minOdds.doubleValue() > Double.parseDouble(item.lossSp) || minOdds.doubleValue() == 0.0D)) {
                minOdds = Double.parseDouble(item.lossSp);
            }
            vector.add(minOdds);
        }
        return vector;
    }
}
