package com.tencent.QQLottery.model;

import java.util.List;

/**
 * Detail reply model. items is a raw List, so callers cast its elements.
 */
public final class DetailInfo extends BaseModel {
	public Detail detail;
	public String title;
	public String text;
	public String note;

	public List items;
	public String url;
}
