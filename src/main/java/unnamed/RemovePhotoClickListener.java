package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.ActionView;

public final class RemovePhotoClickListener
    implements android.view.View.OnClickListener
{

    public RemovePhotoClickListener(ActionView actionview)
    {
        view = actionview;
    }

    public final void onClick(View v)
    {
        // Clears the photo uri and the preview bitmap, then hides the preview panel.
        ActionView.setPhotoUri(view, null);
        ActionView.getPhotoHolder(view).preview.setImageBitmap(null);
        ActionView.getPhotoHolder(view).previewPanel.setVisibility(View.GONE);
    }

    private ActionView view;
}
