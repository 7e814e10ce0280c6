/*
 * Abstract serializable base giving records an id, name, description, date, image and extra text.
 */
package com.tencent.QQLottery.model;

import java.io.Serializable;

public abstract class RecordBase implements Serializable {
	public String recordId;
	public String recordName;
	public String recordDesc;
	public String recordDate;
	public String recordImage;
	public String recordExtra;
}
