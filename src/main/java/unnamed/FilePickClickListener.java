/*
 * Opens FileListActivity with isExtends set to true and expects its result back in the
 * ActionView's activity under request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.FileListActivity;
import cn.ralrotra.client59.view.ActionView;

public final class FilePickClickListener
    implements android.view.View.OnClickListener
{
    public FilePickClickListener(ActionView actionview)
    {
        view = actionview;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent(v.getContext(), FileListActivity.class);
        intent.putExtra("isExtends", true);
        // The launch goes through the ActionView's activity, so the result returns there and not
        // to the clicked view's context.
        ActionView.getActivity(view).startActivityForResult(intent, 3);
    }

    private ActionView view;
}
