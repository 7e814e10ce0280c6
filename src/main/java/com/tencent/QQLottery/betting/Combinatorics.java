package com.tencent.QQLottery.betting;

import java.util.ArrayList;

/*
 * Combinatorics -- 组合数学 (n 选 m) 工具类。
 */
public final class Combinatorics {
	
	/**
	 * binomial -- 计算 C(n, k),参数不合法时返回 -1
	 */
	public static int binomial(int n, int k) {
		if (n >= 0 && k >= 0 && n >= k) {
			// Uses C(n, k) = C(n, n - k) so the loop runs over the smaller k.
			if (k >= n - k) {
				k = n - k;
			}
			if (k == 0) {
				n = 1;
			} else {
				// Each step turns C(n, j - 1) into C(n, j) exactly, e.g. C(10, 3): 10 * 9 / 2 =
				// 45, then 45 * 8 / 3 = 120. The product before division can overflow int for
				// large n.
				int factor = n - 1;
				for (int j = 2; j <= k; j++) {
					n = n * factor / j;
					factor--;
				}
			}
		} else {
			n = -1;
		}
		return n;
	}
	
	
	/**
	 * sumOfProducts -- 从 parts 中任取 nSelected 个,求所有组合的乘积之和,再乘以 nOnce
	 * 
	 * @param parts 各场的选项数
	 * @param nOnce 每个组合乘积的倍数
	 * @param nChoices parts 中可用的个数
	 * @param nSelected 每个组合取的个数,超过 nChoices 时按 nChoices 计
	 * 
	 * @return int -- 所有组合乘积之和
	 */
	public static int sumOfProducts(String[] parts, int nOnce, int nChoices, int nSelected) {
		if (nSelected > nChoices) nSelected = nChoices;
		int k = nSelected;
		// index[0] is a sentinel at -1 and the loop ends once it is incremented; index[1..k] walk
		// strictly increasing positions in parts.
		int[] index = new int[k+1];
		for(int i = 0; i <= k; i++) {
			index[i] = i-1;
		}
		boolean flag = true;
		int scan = k;
		int sum = 0;
		while(index[0] == -1){
			if( flag ){
				int p=1;
				for( int i = 1; i <=k; ++i )
					p *= Integer.valueOf(parts[index[i]]).intValue();
				sum += p*nOnce;         
				flag = false;
			}
			index [scan] ++;
			if( index [scan] == nChoices ){ 
				index [scan] = 0; 
				scan--;
			}
			else if( scan < k ){
				scan ++;
				index [scan] = index [scan-1];
			}
			else if( scan == k )
				flag = true;
		}

		return sum;
	}

	/**
	 * enumerateCombinations -- 枚举从 arr 前 m 个中取 n 个的所有组合
	 * 每个组合以 "&" 开头,其后依次是 nChoice 个元素
	 */
	public static void enumerateCombinations(String[] arr, int m, int n, int[] brr, int nChoice, ArrayList list) {
		// Example: arr a, b, c with m 3 and n 2 adds &, b, c, &, a, c, &, a, b. brr needs at least
		// nChoice entries, and nChoice should equal the first n.
		for (int i = m; i >= n; i--) {
			brr[n - 1] = i - 1;
			if (n > 1) {
				enumerateCombinations(arr, i - 1, n - 1, brr, nChoice, list);
			} else {
				list.add("&");
				for (int j = 0; j < nChoice; j++) {
					list.add(arr[brr[j]]);
				}
			}
		}
	}
}
