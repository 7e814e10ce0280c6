package com.tencent.QQLottery.model;

/**
 * Keeps a reference to the HemaiDetail passed to its constructor.
 */
public final class ProjectMatch {
	final HemaiDetail hemaiDetails;
	public String projectId;
	public String projectIssue;
	public String projectCode;
	public String projectDate;
	public String projectName;
	public String projectDesc;
	public String projectStatus;
	
	public ProjectMatch(HemaiDetail details) {
		hemaiDetails = details;
	}
}
