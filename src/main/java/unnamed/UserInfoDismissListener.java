/*
 * Used with the user-info view's dialogs; which button was pressed makes no difference, because
 * which is never read.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client59.view.WeShopUserInfoView;

/**
 * Dialog button listener that only dismisses the dialog. The constructor argument is ignored.
 */
public final class UserInfoDismissListener implements
        DialogInterface.OnClickListener {
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public UserInfoDismissListener(WeShopUserInfoView userInfoView) {
    }
}
