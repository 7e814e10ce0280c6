/*
 * Takes a vector of Double and a size r, lists every r-element subset through a 0/1 mask, and
 * reduces the subset products to their minimum or their sum. When the vector holds exactly r
 * values, both public methods return the product of all of them without listing subsets.
 */
package com.tencent.QQLottery.calc;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class SubsetSums {

    public static double minProduct(Vector vector, int r) {

        double min = 0.0D;
        Double[] doubles = (Double[]) vector.toArray(new Double[0]);
        if (doubles.length == r) {
            return productOf(doubles);
        }

        List l = subsets(doubles, r);
        for (int i = 0; i < l.size(); i++) {
            double current = productOf((Double[]) l.get(i));
            // A min of 0.0 counts as unset. With fewer than r values there are no subsets, so 0.0
            // is returned.
            if (min > current || min == 0.0D) {
                min = current;
            }
        }
        return min;
    }

    private static double productOf(Double d[]) {
        double temp = 1.0D;
        for (int j = 0; j < d.length; j++) {
            temp *= d[j].doubleValue();
        }
        return temp;
    }

    /**
     * p marks chosen positions and starts with the first r set. Each pass finds the lowest 1
     * followed by a 0, moves it up one place, and packs the 1s below it to the front. For n=4 and
     * r=2 this yields 1100, 1010, 0110, 1001, 0101, 0011. The walk stops once a lone lowest 1
     * reaches position n-r, which leaves all 1s at the end.
     */
    private static List subsets(Double[] data, int r) {
        List subsets = new ArrayList();
        if (data.length < r) {
            return subsets;
        }
        int n = data.length;
        int p[] = new int[n];
        int first = 0;
        for (int i = 0; i < n; i++) {
            if (i < r) {
                p[i] = 1;
            } else {
                p[i] = 0;
            }
        }

        subsets.add(selectByMask(data, p, r));
        for (boolean done = false; !done;) {
            boolean found1 = false;
            boolean found2 = false;
            for (int k = 0; k < n && !found2; k++) {
                if (!found1 && p[k] == 1) {
                    found1 = true;
                    first = k;
                }
                if (p[k] == 1 && p[k + 1] == 0) {
                    p[k] = 0;
                    p[k + 1] = 1;
                    for (int m = 0; m < k - first; m++) {
                        p[m] = p[first + m];
                    }

                    for (int m = k - first; m < k; m++) {
                        p[m] = 0;
                    }

                    found2 = true;
                    if (first == k && (k + 1) == n - r) {
                        done = true;
                    }
                }
            }

            subsets.add(selectByMask(data, p, r));
        }

        return subsets;
    }

    /**
     * Copies the marked values in index order, so p must hold exactly r ones.
     */
    private static Double[] selectByMask(Double[] data, int[] p, int r) {
        Double subset[] = new Double[r];
        int index = 0;
        for (int n = 0; n < data.length; n++) {
            if (p[n] == 1) {
                subset[index++] = data[n];
            }
        }

        return subset;
    }

    /**
     * Sums the products of all r-subsets, e.g. {2,3,4} with r=2 gives 6+8+12=26. Fewer than r
     * values give 0.
     */
    public static double sumProducts(Vector vector, int r) {
        double sum = 0.0D;
        Double[] doubles = (Double[]) vector.toArray(new Double[0]);
        if (doubles.length == r) {
            return productOf(doubles);
        }

        List l = subsets(doubles, r);
        for (int i = 0; i < l.size(); i++) {
            sum += productOf((Double[]) l.get(i));
        }

        return sum;
    }
}
