package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.ActionView;

public final class ResetPhotoClickListener
    implements android.view.View.OnClickListener
{

    public ResetPhotoClickListener(ActionView actionview)
    {
        view = actionview;
    }

    public final void onClick(View v)
    {
        // Clears the attachment, shows the attach button again and hides the
        // attachment view.
        ActionView.setAttachmentUri(view, null);
        ActionView.getAttachButton(view).setVisibility(View.VISIBLE);
        ActionView.getAttachmentView(view).setVisibility(View.GONE);
    }

    private ActionView view;
}
