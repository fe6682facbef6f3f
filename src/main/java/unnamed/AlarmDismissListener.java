/*
 * Closes the alarm alert screen when the dialog button bound to this listener is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.AlarmAlert;

/**
 * 闹铃提醒(关闭)
 */
public final class AlarmDismissListener implements DialogInterface.OnClickListener {
	private AlarmAlert alarm;
	
	public AlarmDismissListener(AlarmAlert alarm) {
		this.alarm = alarm;
	}
	
	/**
	 * 点击事件
	 * 
	 * @param dialog
	 *            点击的对话框
	 * @param which
	 *            点击项
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The button index is not checked, so any button wired to this listener finishes the alarm
		// screen.
		alarm.finish();
	}
}
