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
	/** A chase plan row (getZhuihaoList) also fills these; its lotid, end_condition and play_name go to title, text and note. */
	public String detailImage;
	public String detailContent;
	public String detailSource;
	public String betMoney;
	public String state;
	public String projectId;
	public String projectType;
}
