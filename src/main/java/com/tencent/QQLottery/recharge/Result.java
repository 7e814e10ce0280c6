package com.tencent.QQLottery.recharge;

/**
 * The result string of an Alipay payment, such as resultStatus={9000};memo={...};result={...}.
 */
public final class Result {
	/** The last result handed over by the payment. */
	public static String rawResult;

	/**
	 * The text of src between the first start tag and the end tag that follows it, or up to the
	 * end when no end tag follows. "" when src lacks the start tag.
	 */
	public static String extract(String src, String startTag, String endTag) {
		int start = src.indexOf(startTag);
		if (start < 0) {
			return "";
		}
		start += startTag.length();
		int end = src.indexOf(endTag, start);
		return end < 0 ? src.substring(start) : src.substring(start, end);
	}

	/** The memo of rawResult: the payment's own words on its outcome. */
	public static String getResultMessage() {
		return rawResult == null ? "" : extract(rawResult, "memo={", "}");
	}
}
