/*
 * Accepts file names ending in .cr, the suffix saveCrashReport gives its reports; the result
 * depends only on the name.
 */
package com.tencent.QQLottery.util;

import java.io.File;
import java.io.FilenameFilter;

final class CrashReportFilter implements FilenameFilter {
	final CrashHandler crashHandler ;
	CrashReportFilter(CrashHandler crashHandler ) {
		this.crashHandler = crashHandler ;
	}

	@Override
	public boolean accept(File dir, String name) {
		return name.endsWith(".cr");
	}
}
