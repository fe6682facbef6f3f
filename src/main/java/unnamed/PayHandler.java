/*
 * Handles payment results posted to the payment list activity. Only what == 1 is processed, and
 * msg.obj must hold the raw result string.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client59.PaylistActivity;
import cn.ralrotra.client59.R;

public final class PayHandler extends Handler {
	
	private PaylistActivity activity;
	
	public PayHandler(PaylistActivity aActivity) {
		super();
		
		activity = aActivity;
	}
	
	public final void handleMessage(Message msg) {
		try {
			String strRet = (String) msg.obj;
			switch (msg.what) {
			// 支付宝支付
			case 1: {
				activity.closeProgress();
				// The status is the text after resultStatus= up to and including the next closing
				// brace; for example, "resultStatus={123};memo=" gives {123}.
				String strErrMsgLable = "resultStatus=";
				String errMsgValue = "";
				try {
					int errMsgLablePos = strRet.indexOf(strErrMsgLable);
					errMsgLablePos += strErrMsgLable.length();
					errMsgValue = strRet.substring(errMsgLablePos, strRet.indexOf("}", errMsgLablePos) + 1);
					PayResult payResult = new PayResult(strRet);
					// 验证签名并显示响应结果
					if (payResult.checkSign(PaylistActivity.getPayInfo(activity).publicKey) == 1) {
						AlertHelper.show(activity,
								activity.getString(R.string.btn_title_tips),
								activity.getResources().getString(R.string.alipay_rsa_custom_error),
								android.R.drawable.ic_dialog_alert);
					}
					else {
						// Only {9000} finishes the activity with payInfo.resultCode. Any other
						// status looks up the string resource named alpay_error_ plus the text
						// inside the braces, for example alpay_error_123.
						if (errMsgValue.equals("{9000}")) {					
							activity.setResult(activity.payInfo.resultCode);
							activity.finish();
						} 
						else {
							AlertHelper.show(activity,
									activity.getString(R.string.btn_title_tips),
									activity.getString(activity.getResources().getIdentifier("alpay_error_" + errMsgValue.substring(1, errMsgValue.length() - 1), "string", activity.getPackageName())),
									R.drawable.pay_alert_icon);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A missing status label or a status with no matching alpay_error_ resource
					// ends up here, and the raw result string is shown instead.
					AlertHelper.show(activity,
							activity.getString(R.string.btn_title_tips),
							strRet,
							R.drawable.pay_alert_icon);
				}
				break;
			}
			default:
				break;
			}
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
