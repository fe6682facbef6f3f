package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client59.view.ActionView;

public final class ResetPhotoClickListener
    implements android.view.View.OnClickListener
{

    public ResetPhotoClickListener(ActionView actionview)
    {
        view = actionview;
    }

    public final void onClick(View view1)
    {
        // Clears the attachment, shows the attach button again (0 is VISIBLE) and hides the
        // attachment view (8 is GONE).
        ActionView.setAttachmentUri(view, (Uri) null);
        ActionView.getAttachButton(view).setVisibility(0);
        ActionView.getAttachmentView(view).setVisibility(8);
    }

    private ActionView view;
}
