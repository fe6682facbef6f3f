/*
 * Switches a view's background between the pressed and normal grid colors as it gains or loses
 * focus.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.component.MyGridImageTextItem;

public final class FocusHighlightListener implements View.OnFocusChangeListener
{   // Highlights the focused grid item.
    
    /**
     * The argument is ignored and no state is kept, so one instance works for any view.
     */
    public FocusHighlightListener(MyGridImageTextItem myGridImageTextItem)
    {
    }
    
    
    public final void onFocusChange(View view, boolean focused)
    {
        if (focused){
            view.setBackgroundColor(view.getResources().getColor(R.color.timelinegridviewitembackgroundPush));
        }else{
            view.setBackgroundColor(view.getResources().getColor(R.color.timelinegridviewitembackground));
        }
    }
}
