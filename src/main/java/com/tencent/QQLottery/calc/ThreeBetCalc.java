/*
 * Builds bet counts and request fields for matches with three outcomes: win, draw and lose.
 * countCombos counts bets from a comma-separated selection string. toFlagString and buildBetFields
 * turn each MatchItem's three selection flags into codes, odds, handicaps and ids. toMinVector
 * keeps each item's lowest selected odds, the Double vector taken by the inherited SubsetSums
 * methods.
 */
package com.tencent.QQLottery.calc;

import com.tencent.QQLottery.model.MatchItem;

import java.util.ArrayList;
import java.util.Vector;

public final class ThreeBetCalc extends SubsetSums {
    /**
     * Bracketed parts are fixed and multiply product by their inner length. Unbracketed parts
     * contribute their lengths to sumOfProducts, choosing i minus the fixed count. E.g.
     * "(310),31,1,10" with i=3 gives product 3; two of the lengths 2, 1 and 2 are chosen, giving
     * 2+4+2=8, so the result is 24. At least one unbracketed part must exist for the substring to
     * succeed.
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
            boolean flags[] = ((MatchItem) items.get(j)).selected;
            // Flags 0, 1 and 2 give "3", "1" and "0", so win plus lose reads "30".
            result.append(new StringBuffer((new StringBuilder(String.valueOf(flags[0] ? "3" : ""))).append(flags[1] ? "1" : "").append(flags[2] ? "0" : "").toString()));
            if (j < size - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    public static ArrayList buildBetFields(ArrayList items) {
        ArrayList fields = new ArrayList();
        StringBuffer choices = new StringBuffer();
        String minNumber = null;
        StringBuffer handicaps = new StringBuffer();
        StringBuffer odds = new StringBuffer();
        StringBuffer ids = new StringBuffer();
        int size = items.size();
        for (int j = 0; j < size; j++) {
            MatchItem item = (MatchItem) items.get(j);
            boolean flags[] = item.selected;
            StringBuffer choice = new StringBuffer();
            choice.append(flags[0] ? "3/" : "");
            choice.append(flags[1] ? "1/" : "");
            // "0" takes no slash because it comes last, and a trailing slash from the earlier
            // codes is stripped below. At least one flag must be set, because an empty buffer
            // makes lastIndexOf equal length-1 and substring then throws.
            choice.append(flags[2] ? "0" : "");
            if (choice.lastIndexOf("/") == choice.length() - 1) {
                choices.append(choice.substring(0, choice.length() - 1));
            } else {
                choices.append(choice);
            }
            if (j < size - 1) {
                choices.append(",");
            }
            String number = item.number;
            // Tracks the smallest item number so far, compared as integers. The first item is
            // skipped since minNumber is still null. E.g. "5", "2", "4" end as "2".
            if (j != 0 && Integer.parseInt(number) >= Integer.parseInt(minNumber)) {
                number = minNumber;
            }
            handicaps.append(item.handicap);
            if (j < size - 1) {
                handicaps.append(",");
            }
            StringBuffer itemOdds = new StringBuffer();
            itemOdds.append(flags[0] ? (new StringBuilder(String.valueOf(item.winOdds))).append("/").toString() : "");
            itemOdds.append(flags[1] ? (new StringBuilder(String.valueOf(item.drawOdds))).append("/").toString() : "");
            itemOdds.append(flags[2] ? item.loseOdds : "");
            if (itemOdds.lastIndexOf("/") == itemOdds.length() - 1) {
                odds.append(itemOdds.substring(0, itemOdds.length() - 1));
            } else {
                odds.append(itemOdds);
            }
            if (j < size - 1) {
                odds.append(",");
            }
            ids.append(item.matchId);
            if (j < size - 1) {
                ids.append(",");
            }
            minNumber = number;
        }

        // Field order is the smallest number (null when items is empty), then choices, matchIds,
        // odds and handicaps, each comma-joined in item order.
        fields.add(minNumber);
        fields.add(choices.toString());
        fields.add(ids.toString());
        fields.add(odds.toString());
        fields.add(handicaps.toString());
        return fields;
    }

    public static Vector toMinVector(ArrayList items) {
        Vector vector = new Vector();
        int size = items.size();
        for (int j = 0; j < size; j++) {
            Double minOdds = new Double(0.0D);
            MatchItem item = (MatchItem) items.get(j);
            // A value of 0.0 stands for unset, so the first selected price is taken and later ones
            // replace it only when lower. With no flag set the item yields 0.0. E.g. draw 3.1 and
            // lose 2.4 give 2.4.
            if (item.selected[0] && (minOdds.doubleValue() > Double.parseDouble(item.winOdds) || minOdds.doubleValue() == 0.0D)) {
                minOdds = Double.parseDouble(item.winOdds);
            }
            if (item.selected[1] && (minOdds.doubleValue() > Double.parseDouble(item.drawOdds) || minOdds.doubleValue() == 0.0D)) {
                minOdds = Double.parseDouble(item.drawOdds);
            }
            if (item.selected[2] && (minOdds.doubleValue() > Double.parseDouble(item.loseOdds) || minOdds.doubleValue() == 0.0D)) {
                minOdds = Double.parseDouble(item.loseOdds);
            }
            vector.add(minOdds);
        }
        return vector;
    }
}
