/*
 * Paints a grid item in the pressed color when a touch starts and restores the normal color when
 * the touch ends, is cancelled or happens outside.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.component.MyGridImageTextItem;

public final class TouchHighlightListener implements View.OnTouchListener
{  // Highlights the touched grid item.
    
    /**
     * The argument is ignored, so one instance can serve any view.
     */
    public TouchHighlightListener(MyGridImageTextItem myGridImageTextItem)
    {
    }


    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        // Other actions, such as ACTION_MOVE, leave the current color as it is.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            view.setBackgroundColor(view.getResources().getColor(R.color.timelinegridviewitembackgroundPush));
        }else if((motionEvent.getAction() == MotionEvent.ACTION_UP) 
                || (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) || (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE)){
            view.setBackgroundColor(view.getResources().getColor(R.color.timelinegridviewitembackground));
        }
        // Returning false lets the view still receive its click and other touch handling.
        return false;
    }

}
