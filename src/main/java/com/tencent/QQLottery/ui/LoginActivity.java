/*
 * Signs a user in through a LoginSdkRequest and reacts to its callbacks through the listener that
 * onStart registers. onCreate fills the form from the first saved user in the local user table.
 * When that user has stored credentials, passwordMask stands in for the password. startLogin then
 * passes an empty password along with sigInfo, whose d field holds the stored bytes. On success
 * the signature and account are copied into static Constants and AppConstants fields before
 * LoginTask runs. On failure the form comes back, and for code 1 the saved password is wiped;
 * saveUserInfo updates, inserts or deletes the user row according to the two remember check boxes.
 */
package com.tencent.QQLottery.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.QQLottery.R;
import com.tencent.QQLottery.db.UserDao;
import com.tencent.QQLottery.db.UserDbHelper;
import com.tencent.QQLottery.model.UserInfo;
import com.tencent.QQLottery.ui.base.BaseActivity;
import com.tencent.QQLottery.util.AppConstants;
import com.tencent.QQLottery.util.CommonUtil;
import com.tencent.QQLottery.util.Constants;
import com.tencent.QQLottery.util.LotteryUtil;
import com.tencent.QQLottery.view.ResizeLayout;

import java.util.ArrayList;
import java.util.List;

import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;

public class LoginActivity extends BaseActivity {
    public PopupWindow popupWindow;
    ScrollView scrollView;
    EditText userNameEdit;
    private TextView titleText;
    EditText passwordEdit;
    Button loginButton;
    private Button moreNameButton;
    CheckBox rememberPasswordCheck;
    CheckBox rememberNameCheck;
    LinearLayout loginInfoLayout;
    LinearLayout loginProgressLayout;
    private ImageView progressImage;
    ImageView verifyImage;
    LinearLayout verifyLoadingLayout;
    AnimationDrawable progressAnimation;
    AccountListAdapter accountAdapter;
    EditText verifyCodeEdit;
    ListView accountList;
    Dialog registerDialog;
    LoginSdkRequest loginRequest;
    /**
     * UserInfo rows loaded in onCreate; clearSavedPassword keeps the matching entry here in step
     * with the database.
     */
    List users = new ArrayList();
    /**
     * Signature holder passed to every login call; onCreate seeds its d field with the first saved
     * user's stored password bytes.
     */
    oicq.wlogin_sdk.request.d sigInfo = new oicq.wlogin_sdk.request.d();
    // shown in the password field in place of a stored password
    private final String passwordMask = "q*Q_lo@ot-er(ry";
    private final int loginFlag = 1;
    ScrollHandler resultHandler = new ScrollHandler(this);
    private View.OnClickListener clickListener = new LoginClickListener(this);
    private CompoundButton.OnCheckedChangeListener rememberPasswordListener = new RememberPasswordCheckListener(this);
    private CompoundButton.OnCheckedChangeListener rememberNameListener = new AutoLoginCheckListener(this);
    private View.OnTouchListener scrollTouchListener = new DismissPopupTouchListener(this);
    private View.OnFocusChangeListener passwordFocusListener = new AccountFocusListener(this);
    /**
     * Receives login results once onStart attaches it to loginRequest.
     */
    oicq.wlogin_sdk.request.j loginListener = new LoginRequestCallback(this);

    /**
     * Wipes the stored password of the typed account in the database row and in the cached users
     * list, then empties and focuses the password field. The row itself stays, with its
     * lastLoginDate refreshed.
     */
    private void clearSavedPassword() {
        long currentTimeMillis = System.currentTimeMillis();
        UserInfo user = UserDao.findUserByName(this.activity, this.userNameEdit.getText().toString());
        // A null userName means no saved row matches the typed name; the field and the cached list
        // are still handled below.
        if (user.userName != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("lastLoginDate", Long.valueOf(currentTimeMillis));
            contentValues.put("pwd", new byte[0]);
            UserDao.updateUser(this.activity, contentValues, user.id);
        }
        this.passwordEdit.setText("");
        this.passwordEdit.requestFocus();
        // Stops at the first cached entry with the same id, so the users list no longer holds the
        // old bytes.
        for (int i = 0; i < this.users.size(); i++) {
            UserInfo savedUser = (UserInfo) this.users.get(i);
            if (savedUser.id == user.id) {
                savedUser.password = new byte[0];
                return;
            }
        }
    }

    /**
     * The remember-name box decides whether the account is kept. Checked updates the existing row
     * or inserts a new one; unchecked deletes the row if there is one. In a kept row, the
     * remember-password box writes loginSigInfo.d or an empty byte array to pwd, and 1 or 0 to
     * isRemeberPwd.
     */
    static void saveUserInfo(LoginActivity loginActivity, Context context, oicq.wlogin_sdk.request.d loginSigInfo) {
        if (loginActivity.rememberNameCheck.isChecked()) {
            long currentTimeMillis = System.currentTimeMillis();
            UserInfo user = UserDao.findUserByName(context, loginActivity.userNameEdit.getText().toString());
            if (user.userName != null) {
                ContentValues values = new ContentValues();
                values.put("lastLoginDate", Long.valueOf(currentTimeMillis));
                values.put("isRemeberPwd", Integer.valueOf(loginActivity.rememberPasswordCheck.isChecked() ? 1 : 0));
                values.put("pwd", loginActivity.rememberPasswordCheck.isChecked() ? loginSigInfo.d : new byte[0]);
                UserDao.updateUser(context, values, user.id);
            } else {
                // Same values as the update branch, plus userName, because a new row needs the
                // name it will later be found by.
                ContentValues values = new ContentValues();
                values.put("lastLoginDate", Long.valueOf(currentTimeMillis));
                values.put("isRemeberPwd", Integer.valueOf(loginActivity.rememberPasswordCheck.isChecked() ? 1 : 0));
                values.put("pwd", loginActivity.rememberPasswordCheck.isChecked() ? loginSigInfo.d : new byte[0]);
                values.put("userName", loginActivity.userNameEdit.getText().toString());
                UserDbHelper helper = new UserDbHelper(context);
                helper.getWritableDatabase().insert("user", "id", values);
                helper.getReadableDatabase().close();
                helper.close();
            }
        } else {
            UserInfo user = UserDao.findUserByName(context, loginActivity.userNameEdit.getText().toString());
            if (user.userName != null) {
                UserDao.deleteUser(context, user.id);
            }
        }
    }

    /**
     * True for text of at most 15 characters, so 15 gives true and 16 gives false; an empty string
     * passes.
     */
    static boolean isValidLength(String text) {
        return text.length() <= 15;
    }

    /**
     * Calls loginRequest only when the network check passes, with name and password both trimmed.
     */
    static void startLogin(LoginActivity loginActivity) {
        if (CommonUtil.isNetworkAvailable(loginActivity.activity)) {
            String userName = loginActivity.userNameEdit.getText().toString().trim();
            String password = loginActivity.passwordEdit.getText().toString().trim();
            // the mask means the stored password is used
            if (password.equalsIgnoreCase(loginActivity.passwordMask)) {
                loginActivity.loginRequest.login(userName, AppConstants.versionCode, "", loginActivity.sigInfo);
            } else {
                loginActivity.loginRequest.login(userName, AppConstants.versionCode, password, loginActivity.sigInfo);
            }
        } else {
            // No request is made on this path, so the form is restored here: the animation stops,
            // the progress layout goes GONE (8) and the form becomes VISIBLE (0).
            CommonUtil.showToast(loginActivity.activity,
                    "\u7f51\u7edc\u4e0d\u901a\u7545\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
            loginActivity.progressAnimation.stop();
            loginActivity.loginProgressLayout.setVisibility(8);
            loginActivity.loginInfoLayout.setVisibility(0);
        }
    }

    /**
     * The shown dialog is kept in registerDialog. Because it is not cancelable, it closes only
     * through its two buttons; the name field gets a length watcher before the dialog appears.
     */
    static void showRegisterDialog(LoginActivity loginActivity) {
        View view = ((LayoutInflater) loginActivity.getSystemService("layout_inflater"))
                .inflate(R.layout.reg_dialog_view, null, false);
        EditText nameEdit = (EditText) view.findViewById(R.id.et_user_name);
        nameEdit.addTextChangedListener(new UserNameLengthWatcher(loginActivity, nameEdit));
        loginActivity.registerDialog = new AlertDialog.Builder(loginActivity.activity).setTitle(R.string.register_title).setView(view)
                .setPositiveButton(LotteryUtil.getStringRes(R.string.dialog_confirm, loginActivity.activity),
                new UserNameConfirmListener(loginActivity, nameEdit))
                .setNeutralButton(R.string.dialog_cancel, new LoginCancelListener(loginActivity)).setCancelable(false)
                .show();
    }

    /**
     * Shows the verification image from loginRequest in a non-cancelable dialog and hands str to
     * both the confirm listener and the change-image listener.
     */
    public final void showVerifyDialog(String str) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService("layout_inflater");
        View inflate = layoutInflater.inflate(R.layout.check_dialog_view, null, false);
        this.verifyImage = (ImageView) inflate.findViewById(R.id.login_image);
        this.verifyLoadingLayout = (LinearLayout) inflate.findViewById(R.id.ll_loading_check);
        TextView changeImageText = (TextView) inflate.findViewById(R.id.tv_change_image);
        byte[] imageData = this.loginRequest.getVerifyImage();
        // The bytes must be non-null; if they cannot be decoded, decodeByteArray returns null and
        // the image view is left blank.
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        this.verifyImage.setImageBitmap(decodeByteArray);
        this.verifyImage.setVisibility(0);
        this.verifyLoadingLayout.setVisibility(8);
        this.verifyCodeEdit = (EditText) inflate.findViewById(R.id.et_login_image_code);
        AlertDialog show = new AlertDialog.Builder(this.activity).setTitle(R.string.verificationcode_title).setView(inflate).setPositiveButton(LotteryUtil.getStringRes(R.string.dialog_confirm, this.activity), new PasswordRetryListener(this, str)).setNeutralButton(R.string.dialog_cancel, new HideKeyboardDialogListener(this, changeImageText)).setCancelable(false).show();
        // Wired only after show() because this listener needs the dialog that show() returns.
        changeImageText.setOnClickListener(new RegisterConfirmListener(this, show, str));
    }

    /**
     * Swaps the progress view back for the form before showing the error toast.
     */
    public final void onLoginFailed(String str, int i) {
        this.progressAnimation.stop();
        this.loginProgressLayout.setVisibility(8);
        this.loginInfoLayout.setVisibility(0);
        WloginSimpleInfo wloginSimpleInfo = new WloginSimpleInfo();
        this.loginRequest.getBasicUserInfo(str, wloginSimpleInfo);
        // The toast reads as the code in brackets followed by the SDK's last error message, for
        // example "(1) " plus that message.
        CommonUtil.showToast(this.activity, "(" + new Integer(i).toString() + ") " + this.loginRequest.getLastErrorMessage());
        switch (i) {
            // Only code 1 clears the saved password; every other code keeps it.
            case 1:
                clearSavedPassword();
                return;
            default:
                return;
        }
    }

    /**
     * Copies loginSigInfo.g into both Constants.keyBytes and AppConstants.signature, and str into
     * sessionKey and loginQq. All four are set before LoginTask is started.
     */
    public final void onLoginSuccess(String str, oicq.wlogin_sdk.request.d loginSigInfo) {
        Constants.keyBytes = loginSigInfo.g;
        Constants.sessionKey = str;
        AppConstants.signature = loginSigInfo.g;
        AppConstants.loginQq = str;
        new LoginTask(this, (byte) 0).execute(new Void[0]);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.login_view);
        this.loginRequest = new LoginSdkRequest(this.activity);
        this.titleText = (TextView) findViewById(R.id.tv_main_top);
        this.titleText.setText(getText(R.string.login));
        this.scrollView = (ScrollView) findViewById(R.id.sv_login);
        this.scrollView.setOnTouchListener(this.scrollTouchListener);
        // 130 is View.FOCUS_DOWN, so the scroll view starts at its bottom.
        this.scrollView.fullScroll(130);
        this.userNameEdit = (EditText) findViewById(R.id.act_login_name);
        this.userNameEdit.addTextChangedListener(new AccountTextWatcher(this, (byte) 0));
        this.passwordEdit = (EditText) findViewById(R.id.et_login_pwd);
        this.passwordEdit.setOnFocusChangeListener(this.passwordFocusListener);
        this.rememberPasswordCheck = (CheckBox) findViewById(R.id.cb_login_pwd_reme);
        this.rememberNameCheck = (CheckBox) findViewById(R.id.cb_login_name_reme);
        this.loginButton = (Button) findViewById(R.id.btn_login);
        this.moreNameButton = (Button) findViewById(R.id.btn_more_name);
        this.loginButton.setOnClickListener(this.clickListener);
        this.moreNameButton.setOnClickListener(this.clickListener);
        this.rememberNameCheck.setOnCheckedChangeListener(this.rememberNameListener);
        this.rememberPasswordCheck.setOnCheckedChangeListener(this.rememberPasswordListener);
        this.loginInfoLayout = (LinearLayout) findViewById(R.id.ll_login_info);
        this.loginProgressLayout = (LinearLayout) findViewById(R.id.ll_login_progress);
        this.progressImage = (ImageView) findViewById(R.id.iv_progress);
        // The progress image's background must be an AnimationDrawable, or this cast throws.
        this.progressAnimation = (AnimationDrawable) this.progressImage.getBackground();
        ((ResizeLayout) findViewById(R.id.parentlayout)).setOnResizeListener(new LoginRefreshListener(this));
        // The first saved user fills the form, so the order from getAllUsers decides which
        // account that is. With no saved users the more-names button is hidden.
        this.users = UserDao.getAllUsers(this);
        if (this.users.size() > 0) {
            this.rememberNameCheck.setChecked(true);
            this.userNameEdit.setText(((UserInfo) this.users.get(0)).userName);
            this.userNameEdit.setSelection(((UserInfo) this.users.get(0)).userName.length());
            this.rememberPasswordCheck.setChecked(((UserInfo) this.users.get(0)).rememberPassword == 1);
            // For the two base URLs listed here, the mask appears only when the stored bytes are
            // non-null and non-empty; zero stored bytes make an empty string and an empty field.
            // For any other baseUrl the mask is always shown.
            if (Constants.baseUrl.equals(AppConstants.appBaseUrl) || Constants.baseUrl.equals("http://test.lottery.example/app")) {
                if (((UserInfo) this.users.get(0)).password != null) {
                    this.passwordEdit.setText(new String(((UserInfo) this.users.get(0)).password).equals("") ? "" : this.passwordMask);
                }
            } else {
                this.passwordEdit.setText(this.passwordMask);
            }
            // Set whichever branch ran, so it may hold null or empty bytes.
            this.sigInfo.d = ((UserInfo) this.users.get(0)).password;
            // Returning here keeps the more-names button visible whenever saved users exist.
            return;
        }
        this.moreNameButton.setVisibility(8);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // 4 is KEYCODE_BACK; the activity finishes with result 0 (RESULT_CANCELED), and false is
        // returned for every key.
        if (keyCode == 4) {
            this.activity.setResult(0);
            this.activity.finish();
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // loginRequest already exists from onCreate, and the listener is attached again on every
        // start.
        this.loginRequest.setListener(this.loginListener);
    }
}
