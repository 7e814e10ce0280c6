/*
 * Response model carrying a header, code, name, url, title, text, numeric type, raw JSON and a
 * history array.
 */
package com.tencent.QQLottery.model;

import com.tencent.QQLottery.util.CommonUtil;

import org.json.JSONArray;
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

	/** 近期开奖（快频彩）：每项含 kj_qihao 期号与 kj_ylz 开奖号码 */
	public JSONArray history;

	public JsonDetail() {
	}
	
	/**
	 * True only for a non-null detail that has no header and a url that CommonUtil.isNotEmpty
	 * accepts.
	 */
	public static boolean isUsable(JsonDetail detail) {
		return detail != null && detail.header == null && CommonUtil.isNotEmpty(detail.url);
	}	
}
