/*
 * Lowers the number in a MyRange input by one, never below 1, moves the cursor to the end and
 * reports the value to the range's listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.component.MyRange;

public final class DecrementClickListener implements android.view.View.OnClickListener
{
    public DecrementClickListener(MyRange range)
    {
        this.range = range;
    }

    public final void onClick(View view)
    {
        try
        {
            // Example: "5" becomes "4", while "1" stays "1".
            if(Integer.parseInt(MyRange.getInput(range).getText().toString()) > 1)
            {
                MyRange.getInput(range).setText((new StringBuilder()).append(-1 + Integer.parseInt(MyRange.getInput(range).getText().toString())).toString());
                MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
            }
            // The listener is told even when the value stayed at 1.
            if(MyRange.getListener(range) != null)
            {
                MyRange.getListener(range).onValueChange(Integer.parseInt(MyRange.getInput(range).getText().toString()));
            }
        } catch(NumberFormatException e)
        {
            // Empty or non-numeric text is reset to "1", and the listener is not called in this
            // case.
            MyRange.getInput(range).setText("1");
            MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
        }
    }

    private final MyRange range;
}
