/*
 * Picks every min3-sized subset of a Vector of Double odds and reduces the subset products to
 * their minimum or their sum. When the count equals min3, both public methods multiply all the
 * odds directly. Otherwise combinationsOf walks a 0/1 flag array, pickSubset turns each pattern
 * into a Double[], and productOf multiplies it. For odds 2.0, 1.5 and 3.0 with min3 = 2, the
 * products are 3.0, 6.0 and 4.5, giving a minimum of 3.0 and a sum of 13.5.
 */
package com.tencent.QQLottery.betting;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * OddsCombiner -- 赔率组合工具
 *
 * 从一组赔率中取 min3 个组成组合,计算各组合乘积的最小值或总和。
 */
public class OddsCombiner {

    // minCombinationProduct(Vector vector, int min3) -> double
    //
    // 所有组合乘积中的最小值
    public static double minCombinationProduct(Vector vector, int min3) {
        // toArray with a Double[] target throws ArrayStoreException if any element of the Vector
        // is not a Double.
        Double[] numbers = (Double[]) vector.toArray(new Double[0]);
        double minProduct;
        if (numbers.length == min3) {
            minProduct = productOf(numbers);
        } else {
            List combin = combinationsOf(numbers, min3);
            int i = 0;
            // If there are fewer odds than min3, the list is empty and the method returns this
            // starting 0.0.
            minProduct = 0.0;
            while (i < combin.size()) {
                double rank = productOf((Double[]) combin.get(i));
                i++;
                // 0 表示尚未取到值
                minProduct = !(minProduct > rank) && minProduct != 0.0 ? minProduct : rank;
            }
        }
        return minProduct;
    }

    // productOf(Double[]) -> double
    private static double productOf(Double[] numbers) {
        double d = 1.0;
        for (int i = 0; i < numbers.length; i++) {
            d *= numbers[i].doubleValue();
        }
        return d;
    }

    // combinationsOf(Double[], int min3) -> List
    //
    // 用 0/1 标记数组枚举全部组合:每次把最左边的 "10" 换成 "01",
    // 并把它左边的 1 全部移到最左端;1 全部移到最右端时结束。
    private static List combinationsOf(Double[] numbers, int min3) {
        List combinations = new ArrayList();
        // With fewer numbers than min3 no subset exists, so an empty list comes back and both
        // public methods yield 0.0.
        if (numbers.length >= min3) {
            int n = numbers.length;
            int[] flag = new int[n];
            for (int i = 0; i < n; i++) {
                if (i < min3) {
                    flag[i] = 1;
                } else {
                    flag[i] = 0;
                }
            }

            combinations.add(pickSubset(numbers, flag, min3));

            int m = 0;
            boolean done = false;
            while (!done) {
                boolean moved = false;
                boolean bg = false;
                for (int k = 0; k < n; k++) {
                    // 记录最左边的 1
                    if (!bg && flag[k] == 1) {
                        bg = true;
                        m = k;
                    }
                    // Every position from the leftmost 1 at m up to k holds a 1, so k - m ones sit
                    // left of k. After the swap they are packed to the front and the gap up to k
                    // is zeroed, keeping exactly min3 ones.
                    if (flag[k] == 1 && flag[k + 1] == 0) {
                        flag[k] = 0;
                        flag[k + 1] = 1;
                        for (int i = 0; i < k - m; i++) {
                            flag[i] = flag[m + i];
                        }
                        for (int i = k - m; i < k; i++) {
                            flag[i] = 0;
                        }
                        // The end is reached when the moved 1 was also the leftmost one and now
                        // sits at n - min3, so all min3 ones fill the last positions. That final
                        // pattern is still added after the for loop.
                        if (m == k && k + 1 == n - min3) {
                            moved = true;
                            done = true;
                        } else {
                            moved = true;
                        }
                    }
                    if (moved) {
                        break;
                    }
                }
                combinations.add(pickSubset(numbers, flag, min3));
            }
            return combinations;
        }
        return combinations;
    }

    // pickSubset(Double[] numbers, int[] flag, int min3) -> Double[]
    //
    // 取出 flag 为 1 的元素
    private static Double[] pickSubset(Double[] numbers, int[] flag, int min3) {
        // Relies on flag holding exactly min3 ones, so k never passes the end of subset.
        Double[] subset = new Double[min3];
        int k = 0;
        for (int i = 0; i < numbers.length; i++) {
            if (flag[i] == 1) {
                subset[k] = numbers[i];
                k++;
            }
        }
        return subset;
    }

    // sumCombinationProducts(Vector vector, int min3) -> double
    //
    // 所有组合乘积之和
    public static double sumCombinationProducts(Vector vector, int min3) {
        Double[] numbers = (Double[]) vector.toArray(new Double[0]);
        double rank3 = 0;
        if (numbers.length == min3) {
            rank3 = productOf(numbers);
        } else {
            List combin = combinationsOf(numbers, min3);
            for (int i = 0; i < combin.size(); i++) {
                double rank = productOf((Double[]) combin.get(i));
                rank3 = rank3 + rank;
            }
        }
        return rank3;
    }
}
