/*
 * Shows a dialog for one push message passed in the intent extras. onCreate rebuilds a PushMessage
 * from the same six keys that BootReceiver writes and hands it to the open listener; the cancel
 * listener gets only the activity. onResume and onPause start and stop an analytics session:
 * NdAnalytics when the analytics_backend string is "1", ApiClient when it is "2", and nothing for
 * any other value.
 */
package cn.ralrotra.client59;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;
import unnamed.ApiClient;
import unnamed.PushMessage;

public class AlarmAlert extends Activity {
    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.instance.addActivity(this);
        // getExtras returns null when the intent carries no extras, and the first getInt would
        // then throw. A missing key reads as 0, 0L or null.
        Bundle bundle = getIntent().getExtras();
        PushMessage message = new PushMessage();
        message.scId = bundle.getInt("SCID");
        message.softId = bundle.getInt("SoftID");
        message.newLastId = bundle.getLong("NewLastID");
        message.newContent = bundle.getString("NewContent");
        message.zhuiType = bundle.getInt("ZhuiType");
        message.zhuiId = bundle.getInt("ZhuiID");
        ApiClient.log("ZhuiDebug", "Alam:PushType:" + 0 + ":PushID0");
        new AlertDialog.Builder(this).setIcon(R.drawable.dialog_icon).setTitle(R.string.push_alert_title).setMessage(message.newContent).setPositiveButton(R.string.push_alert_open, new AlarmOpenListener(this, message)).setNegativeButton(R.string.cancel, new AlarmDismissListener(this)).show();
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        if (getString(R.string.analytics_backend).equals("1")) {
            NdAnalytics.onStartSession(this);
        } else if (getString(R.string.analytics_backend).equals("2")) {
            ApiClient.startSession(this);
        }
    }

    @Override // android.app.Activity
    protected void onPause() {
        super.onPause();
        if (getString(R.string.analytics_backend).equals("1")) {
            NdAnalytics.onStopSession(this);
        } else if (getString(R.string.analytics_backend).equals("2")) {
            ApiClient.stopSession(this);
        }
    }
}
