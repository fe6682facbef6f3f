package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.WeShopOrderSubmitView;

/**
 * Dialog button listener that only closes the dialog, whichever button was pressed.
 */
public final class DialogDismissListener2
        implements DialogInterface.OnClickListener {
    public DialogDismissListener2(WeShopOrderSubmitView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
