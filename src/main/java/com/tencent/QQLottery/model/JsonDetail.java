package com.tencent.QQLottery.model;

import com.tencent.QQLottery.util.CommonUtil;

import org.json.JSONObject;

public final class JsonDetail extends BaseModel {

	public Detail header;
	public String code;
	public String name;
	public String url;
	public String title;	
	public String text;
	
	public int type;
	
	public JSONObject json;

	public JsonDetail() {
	}
	
	public static boolean isUsable(JsonDetail detail) {
		return detail != null && detail.header == null && CommonUtil.isNotEmpty(detail.url);
	}	
}
