/*
 * Dialog button handler that closes the dialog, hides the soft keyboard for the given text view's
 * window and switches the login screen from the progress animation back to the input form.
 */
package com.tencent.QQLottery.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class HideKeyboardDialogListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;
    private final TextView view;

    HideKeyboardDialogListener(LoginActivity loginactivity, TextView textview) {
        activity = loginactivity;
        view = textview;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        Activity activity1 = activity.context;
        View view1 = view;
        // "input_method" is the input method service name. With a null view the keyboard is left
        // as it is, but the form is still restored below.
        InputMethodManager inputmethodmanager = (InputMethodManager)activity1.getSystemService("input_method");
        if (view1 != null)
            inputmethodmanager.hideSoftInputFromWindow(view1.getWindowToken(), 0);
        activity.progressAnimation.stop();
        activity.loginProgressLayout.setVisibility(View.GONE);
        activity.loginInfoLayout.setVisibility(View.VISIBLE);
    }
}
