/*
 * Runnable that reports an ActionResult on an activity. When the result carries action items, it
 * opens AlertDialogActivity for a result with the first item's details. Otherwise it shows a plain
 * alert dialog with the given message.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultDialogTask implements Runnable {
    private ActionResult result;

    private Activity activity;

    private String message;

    ResultDialogTask(ActionResult result, Activity activity, String message) {
        this.result = result;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        // A null result or an empty action list falls through to the simple dialog, whose text is
        // message.
        if (result != null && result.actionItems != null && result.actionItems.size() > 0) {
            Intent intent = new Intent(activity, AlertDialogActivity.class);
            intent.putExtra("ReturnCode", result.returnCode);
            intent.putExtra("Status", result.status);
            // Only the first action item is passed on. Its uiControl travels as a separate extra
            // beside the serialized item, and the cast requires that item to be Serializable at
            // runtime.
            intent.putExtra("UIControl", ((ActionItem) result.actionItems.get(0)).uiControl);
            intent.putExtra("ActionItem", (Serializable) result.actionItems.get(0));
            // The request code lets the activity identify this response when the result comes
            // back.
            activity.startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
        } else {
            // The dialog's only button is a negative button labelled R.string.confirm, handled by
            // ResultDialogButtonListener.
            new AlertDialog.Builder(activity).setIcon(R.drawable.alert)
                    .setTitle(R.string.prompt).setMessage(message)
                    .setNegativeButton(R.string.confirm,
                            new ResultDialogButtonListener(this)).show();
        }
    }
}
