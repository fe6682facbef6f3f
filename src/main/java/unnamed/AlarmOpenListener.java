/*
 * Handles the open button of an alarm dialog. It starts the main screen with the push message's
 * fields attached as extras, then closes the alarm screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client59.AlarmAlert;
import cn.ralrotra.client59.main;

/**
 * 闹铃提醒(打开)
 */
public final class AlarmOpenListener implements DialogInterface.OnClickListener {
	private AlarmAlert alarm;
	private PushMessage info;
	
	public AlarmOpenListener(AlarmAlert alarm, PushMessage info) {
		this.alarm = alarm;
		this.info = info;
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
		Intent i = new Intent(alarm, main.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Each message field is copied under its own key, so the started screen can read the ids,
		// the last id and the content back from the intent.
		final Bundle extras = new Bundle();
		extras.putInt("SCID", info.scId);
		extras.putInt("SoftID", info.softId);
		extras.putLong("NewLastID", info.newLastId);
		extras.putString("NewContent", info.newContent);
		extras.putInt("ZhuiType", info.zhuiType);
		extras.putInt("ZhuiID", info.zhuiId);
		i.putExtras(extras);
		alarm.startActivity(i);
		// The alarm screen is finished only after the launch request has been made.
		alarm.finish();
	}
}
