/*
 * Returns false for every editor action, so the default behavior of the text view applies.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client59.view.ActionView;

public final class QuietEditorListener
    implements android.widget.TextView.OnEditorActionListener
{
    public QuietEditorListener(ActionView actionview)
    {
    }

    public final boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        return false;
    }
}
