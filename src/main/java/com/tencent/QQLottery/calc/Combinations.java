/*
 * Integer combinatorics: a binomial coefficient, and a sum of products over index combinations
 * whose values arrive as numeric strings.
 */
package com.tencent.QQLottery.calc;

public final class Combinations {
    /**
     * Returns C(i, j), or -1 when either argument is negative or j exceeds i. Using the smaller of
     * j and i-j shortens the loop. After each step l equals C(i, k), so the division is exact,
     * e.g. C(5,2): l=5, then 5*4/2=10.
     */
    public static int choose(int i, int j) {
        if (i < 0 || j < 0 || i < j)
            return -1;
        if (j >= i - j)
            j = i - j;
        if (j == 0)
            return 1;
        int l = i;
        i--;
        int k = 2;
        for (; k <= j; k++) {
            l = (l * i) / k;
            --i;
        }

        return l;
    }

    /**
     * Sums, over all multisets of size k drawn from the first j entries of values,
     * the product of the chosen entries, each product scaled by factor.
     */
    public static int sumOfProducts(String[] values, int factor, int j, int k) {
        if (k > j) {
            k = j;
        }
        // indices[1..k] start as 0..k-1 and stay strictly increasing, while indices[0] is a
        // sentinel whose leaving -1 ends the walk. For example, j=3 and k=2 visit (0,1), (0,2) and
        // (1,2).
        int[] indices = new int[k + 1];
        for (int idx = 0; idx <= k; idx++) {
            indices[idx] = idx - 1;
        }
        boolean pending = true;
        int total = 0;
        int pos = k;
        do {
            if (indices[0] != -1)
                break;
            if (pending) {
                int product = 1;
                for (int m = 1; m <= k; m++) {
                    product *= Integer.valueOf(values[indices[m]]);
                }

                total += product * factor;
                pending = false;
            }
            indices[pos]++;
            if (indices[pos] == j) {
                indices[pos] = 0;
                pos--;
                continue;
            }
            if (pos < k) {
                pos++;
                indices[pos] = indices[pos - 1];
                continue;
            }
            if (pos == k) {
                pending = true;
            }
        } while (true);

        return total;
    }
}
