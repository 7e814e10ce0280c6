/*
 * Keeps the amount field of MyDrawingActivity to at most two digits after the decimal point,
 * cutting extra digits as they are typed and moving the cursor to the end.
 */
package com.tencent.QQLottery.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {
	final MyDrawingActivity activity;
    
    private AmountTextWatcher(MyDrawingActivity activity)
    {
	    this.activity = activity;
    }

    AmountTextWatcher(MyDrawingActivity activity, byte unused)
    {
	    this(activity);
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count,int after) {
    }

    // limits the amount to two decimal places
    public final void onTextChanged(CharSequence s, int start, int before,int count) {
    	try{
    		String str1 = s.toString();
            String[] strArr = str1.split("\\.");
            // Text such as "12" or "12." gives a single part, because split drops trailing empty
            // strings, so nothing is cut.
            if(strArr.length <= 1)
            	return;
            String str2 = strArr[1];
            if(str2.length() > 2)
            {
            	// Example: "12.345" becomes "12.34". The setText call fires onTextChanged again,
            	// and that pass finds two digits and stops.
            	str1 = strArr[0] + "." + str2.substring(0, 2);
            	this.activity.moneyInput.setText(str1);
                Editable etext = this.activity.moneyInput.getText();
                Selection.setSelection(etext, etext.length());
            }
    	}catch(Exception e){
    	}
    }

}
