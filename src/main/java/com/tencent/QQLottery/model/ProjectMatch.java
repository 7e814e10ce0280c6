package com.tencent.QQLottery.model;

/**
 * Keeps a reference to the HemaiDetails passed to its constructor.
 */
public final class ProjectMatch {
	final HemaiDetails hemaiDetails;
	public String projectId;
	public String projectIssue;
	public String projectCode;
	public String projectDate;
	public String projectName;
	public String projectDesc;
	public String projectStatus;
	
	public ProjectMatch(HemaiDetails details) {
		hemaiDetails = details;
	}
}
