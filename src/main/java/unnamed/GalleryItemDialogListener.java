/*
 * Handles a choice in a dialog whose entries are a result's actions followed by an optional retry
 * entry: picking an action launches it, and picking the retry entry reruns the gallery's loader on
 * a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client59.view.CListGalleryView;

public final class GalleryItemDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    private Context context;
    private CharSequence items[];
    private ActionResult result;
    private CListGalleryView gallery;

    public GalleryItemDialogListener(CListGalleryView gallery, ActionResult result, Context context, CharSequence items[])
    {
        this.gallery = gallery;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    public final void onClick(DialogInterface dialog, int item)
    {
        // With three actions, indices 0 to 2 launch those actions and index 3 is the retry entry.
        if(item < result.actions.size())
        {
        	ActivityLauncher.launch(context, (ActionItem)result.actions.get(item), null);
        	return;
        }
        // The entry after the actions retries loading
        if(item == result.actions.size() && !result.noRetry)
        {
        	(new Thread(CListGalleryView.getLoader(gallery))).start();
        }
    }
}
