/*
 * A dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package com.tencent.QQLottery.util;

import android.content.DialogInterface;

/**
 * 功能：取消按钮监听器。
 */
final class	NeutralDismissListener implements DialogInterface.OnClickListener{

	/**
	 * 功能：点击取消按钮，按钮消失。
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();			
	}
	
}
