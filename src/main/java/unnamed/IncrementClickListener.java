/*
 * Raises the number in a MyRange input by one, up to the smaller of 99999 and the range's maximum,
 * then moves the cursor to the end and reports the value to the range's listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.component.MyRange;

public final class IncrementClickListener implements android.view.View.OnClickListener
{
    public IncrementClickListener(MyRange range)
    {
        this.range = range;
    }

    public final void onClick(View view)
    {
        try
        {
            // Example: with a maximum of 10, "9" becomes "10" and "10" stays "10".
            if(Integer.parseInt(MyRange.getInput(range).getText().toString()) < 99999 && Integer.parseInt(MyRange.getInput(range).getText().toString()) < MyRange.getMax(range))
                MyRange.getInput(range).setText((new StringBuilder()).append(Integer.parseInt(MyRange.getInput(range).getText().toString()) + 1).toString());
            MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
            // The listener is called on every click, even when the value did not change.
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
