/*
 * Loads and pays one or more trades. onCreate builds a subject line and a disabled pay button,
 * shows a loading dialog and starts a PayInfoTask with this screen, the trade ids and the "toUID"
 * extra. showPayInfo closes that dialog and stores the result in payInfo. If the result succeeded
 * it fills the text and enables the button; otherwise it shows a dialog that cannot be dismissed.
 * onClick passes payInfo's order to MobileSecurePayer together with a PayHandler for this screen.
 */
package cn.ralrotra.client59;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.MobileSecurePayer;

import unnamed.JsonNode;
import unnamed.LoadingDialog;
import unnamed.PayDialogClickListener;
import unnamed.PayHandler;
import unnamed.PayInfo;
import unnamed.PayInfoTask;

/**
 * Pays trades: those of "TIDs" ("1001,1002") or the one of "TID". It shows what is paid and its
 * amount, and its button hands the order to the payment service; paid, the screen finishes with
 * "ResultCode". A trade that cannot be paid is reported, and the screen closes.
 */
public class PaylistActivity extends Activity implements View.OnClickListener {
	/**
	 * Never null once showPayInfo has run, because a missing result is replaced by an empty one.
	 */
	public PayInfo payInfo;
	private LoadingDialog progress;
	private TextView subjectView;
	private Button payButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.pay_title);
		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		subjectView = new TextView(this);
		subjectView.setPadding(12, 12, 12, 12);
		content.addView(subjectView);
		payButton = new Button(this);
		payButton.setText(R.string.pay_alipay);
		payButton.setEnabled(false);
		payButton.setOnClickListener(this);
		content.addView(payButton);
		setContentView(content);
		// A non-null "TIDs" extra wins. For example, "1001,1002" is sent as it is, and only
		// without it is the single "TID" used.
		String tradeIds = getIntent().getStringExtra("TIDs");
		progress = LoadingDialog.create(this);
		progress.show();
		// Without "TID" the long defaults to 0, so the task receives "0". A TID of 1001 becomes
		// "1001".
		new PayInfoTask(this, tradeIds != null ? tradeIds : String.valueOf(getIntent().getLongExtra("TID", 0)),
				getIntent().getLongExtra("toUID", 0)).execute();
	}

	/**
	 * What the server says of the trades: their subject and amount, or why they cannot be paid.
	 */
	public void showPayInfo(PayInfo info) {
		closeProgress();
		// A null result is swapped for a PayInfo built on an empty JsonNode, so later readers of
		// payInfo need no null check.
		payInfo = info != null ? info : new PayInfo(new JsonNode(null));
		// The code falls back to RESULT_OK when the opener set no "ResultCode".
		payInfo.resultCode = getIntent().getIntExtra("ResultCode", RESULT_OK);
		if (info != null && info.status.success) {
			subjectView.setText(info.subject + "\n" + getString(R.string.pay_amount) + info.amount);
			payButton.setEnabled(true);
		} else {
			// Because the dialog is not cancelable, the only way out is its confirm button and the
			// PayDialogClickListener behind it.
			new AlertDialog.Builder(this).setTitle(R.string.btn_title_tips)
					.setMessage(info == null ? getString(R.string.error_exception) : info.status.message)
					.setPositiveButton(R.string.confirm, new PayDialogClickListener(this)).setCancelable(false).show();
		}
	}

	@Override
	public void onClick(View v) {
		progress.show();
		// This runs only after a successful showPayInfo has enabled the button, so orderInfo comes
		// from a real result.
		new MobileSecurePayer().pay(payInfo.orderInfo, new PayHandler(this), 1, this);
	}

	public void closeProgress() {
		progress.dismiss();
	}

	/**
	 * A static accessor, so that helpers holding this screen can read its payInfo.
	 */
	public static PayInfo getPayInfo(PaylistActivity activity) {
		return activity.payInfo;
	}
}
