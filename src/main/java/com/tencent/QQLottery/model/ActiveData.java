/*
 * Pairs an Issue named error with a list of items that starts empty.
 */
package com.tencent.QQLottery.model;

import java.util.ArrayList;
import java.util.List;

public final class ActiveData extends ModelBase {
	public Issue error;
	public List items = new ArrayList();
}
