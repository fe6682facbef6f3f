/*
 * Gives any dialog button plain close behaviour, so a message shown from the order submit view
 * closes from whichever button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.WeShopOrderSubmitView;

/**
 * Dialog button listener that only closes the dialog, whichever button was pressed.
 */
public final class OrderMessageDismissListener
        implements DialogInterface.OnClickListener {
    public OrderMessageDismissListener(WeShopOrderSubmitView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
