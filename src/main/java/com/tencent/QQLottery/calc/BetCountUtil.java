/*
 * Turns a bet selection's groups into a bet count by multiplying their sizes, and joins several
 * selections into one "$"-separated string. Both methods are static and keep no state.
 */
package com.tencent.QQLottery.calc;

import com.tencent.QQLottery.model.BetSelection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

public final class BetCountUtil {
    /**
     * Returns the product of the group sizes, e.g. groups of sizes 3 and 2 give 6. No groups give
     * 1, and an empty group contributes a factor of -1.
     */
    public static int countProduct(BetSelection betSelection) {
        int i = 1;
        ArrayList groupList = betSelection.groups;
        int j = 0;
        int k = groupList.size();
        do {
            if (j >= k) {
                return i;
            }
            TreeSet treeset = (TreeSet) groupList.get(j);
            int size = treeset.size();
            // combinations of one element out of the set
            if (size > 0) {
                int r;
                // r works out as min(1, size-1), so the loop below never runs and a group of n
                // elements keeps n as its factor.
                if (1 < size - 1) {
                    r = 1;
                } else {
                    r = size - 1;
                }
                if (r == 0) {
                    size = 1;
                } else {
                    int factor = size - 1;
                    for (int m = 2; m <= r; m++) {
                        size = size * factor / m;
                        factor--;
                    }
                }
            } else {
                size = -1;
            }
            i *= size;
            j++;
        } while (true);
    }

    /**
     * Each selection's toString is followed by "$" and the final "$" is then cut off, so two
     * selections give "a$b" and an empty list gives "".
     */
    public static String joinWithDollar(ArrayList arraylist) {
        StringBuffer stringbuffer = new StringBuffer();
        for (Iterator iterator = arraylist.iterator(); iterator.hasNext(); ) {
            BetSelection betselection = (BetSelection) iterator.next();
            stringbuffer.append(betselection.toString());
            stringbuffer.append("$");
        }

        if (stringbuffer.toString().endsWith("$"))
            return stringbuffer.substring(0, stringbuffer.length() - 1);
        else
            return stringbuffer.toString();
    }
}
