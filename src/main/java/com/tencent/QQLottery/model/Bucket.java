/*
 * Named group holding an untyped list of items, empty by default.
 */
package com.tencent.QQLottery.model;

import java.util.ArrayList;
import java.util.List;

public final class Bucket {

	public String bucketName;
	public List bucketItems = new ArrayList();
}
