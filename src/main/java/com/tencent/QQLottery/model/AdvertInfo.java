/*
 * Serializable record for an advert: title, image and link text fields.
 */
package com.tencent.QQLottery.model;

public final class AdvertInfo extends RecordBase {
	public String advertTitle;
	public String advertImage;
	public String advertLink;
}
