/*
 * Serializable record for a banner: title, image and link text fields.
 */
package com.tencent.QQLottery.model;

public final class BannerInfo extends RecordBase {
	public String bannerTitle;
	public String bannerImage;
	public String bannerLink;
}
