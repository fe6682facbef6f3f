/*
 * Builds the log-in form in code as one vertical stack: phone input, code input, send-code button,
 * log-in button and two hotline buttons, each button bound to its own listener class. Those
 * listeners get the inputs, send-code button, handler and keyboard manager through the static
 * accessors. The constructor also sets the activity's header title.
 */
package cn.ralrotra.client59.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.EmptyDialogClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.LoginSendCodeClickListener;
import unnamed.PrimaryTelClickListener;
import unnamed.SecondaryTelClickListener;

/**
 * Log-in with a phone number and the code the server sends to it, and the service hotlines.
 */
public class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	private EditText phoneInput;
	private EditText codeInput;
	private TextView sendCodeButton;
	private Handler handler = new Handler();
	private InputMethodManager inputMethodManager;

	public WeShopLoginView(Context context) {
		super(context);
		// The context must be a BaseActivity, or this cast throws ClassCastException.
		activity = (BaseActivity) context;
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		setOrientation(VERTICAL);
		// The order of the addInput and addButton calls is the on-screen order from top to bottom.
		phoneInput = addInput(R.string.login_phone_hint, InputType.TYPE_CLASS_PHONE);
		codeInput = addInput(R.string.login_code_hint, InputType.TYPE_CLASS_NUMBER);
		// The only button kept in a field, so getSendCodeButton can hand it out.
		sendCodeButton = addButton(R.string.WsUserLogin_SendCode, new LoginSendCodeClickListener(this));
		addButton(R.string.btn_title_login, new PhoneLoginClickListener(this));
		addButton(R.string.login_primary_tel, new PrimaryTelClickListener(this));
		addButton(R.string.login_secondary_tel, new SecondaryTelClickListener(this));
		activity.setHeaderTitle(getResources().getString(R.string.loginTitle), null);
	}

	private EditText addInput(int hint, int type) {
		EditText input = new EditText(getContext());
		input.setHint(hint);
		input.setInputType(type);
		// Appended at the end of this layout with default layout params.
		addView(input);
		return input;
	}

	private TextView addButton(int text, View.OnClickListener listener) {
		Button button = new Button(getContext());
		button.setText(text);
		button.setOnClickListener(listener);
		addView(button);
		return button;
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static TextView getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}

	public static Handler getHandler(WeShopLoginView view) {
		return view.handler;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		return view.inputMethodManager;
	}

	/**
	 * A dialog with the message and one button that closes it.
	 */
	public static void showMessage(WeShopLoginView view, Context context, String message) {
		new AlertDialog.Builder(context).setTitle(R.string.prompt).setMessage(message)
				.setPositiveButton(R.string.confirm, new EmptyDialogClickListener(view)).show();
	}
}
