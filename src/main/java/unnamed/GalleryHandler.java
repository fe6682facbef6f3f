/*
 * Handler subclass that adds no message handling of its own, passing every message on to the base
 * Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client59.view.CListGalleryView;

public final class GalleryHandler
    extends Handler
{

    public GalleryHandler(CListGalleryView gallery)
    {
    }

    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
    }
}
