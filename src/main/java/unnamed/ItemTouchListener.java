/*
 * Gives pressed feedback to a row of ModuleEntryAdapter. ACTION_DOWN paints a grey pressed color
 * and ACTION_MOVE keeps it. Any other action restores the row's look from the adapter's
 * compactMode, config.style and layout colors. For styles 8 and 9, the row's position picks the
 * even or odd stripe color.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.component.ModulePageLayout;

final class ItemTouchListener implements View.OnTouchListener {
    private ModuleEntryAdapter adapter;
    /**
     * Fixed when the listener is built, and used only for the even/odd stripe choice.
     */
    private int position;
    
    ItemTouchListener(ModuleEntryAdapter moduleItemAdapter, int position) {
        adapter = moduleItemAdapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            view.setBackgroundColor(view.getResources().getColor(R.color.d1d1d1));
        } else {
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE){
                //Keep the pressed color while moving.
            }else{
                // In compact mode the row always goes back to plain white, whatever the style.
                if (adapter.compactMode == true){
                    view.setBackgroundColor(view.getResources().getColor(R.color.ffffff));
                }else{
                    // Style 0 skips the white fill and leaves the background to applyItemStyle.
                    if (adapter.config.style != 0){
                        view.setBackgroundColor(view.getResources().getColor(R.color.ffffff));
                    }
                    // In non-compact mode this runs for every style, so the stripe colors below
                    // override whatever it sets.
                    ModulePageLayout.applyItemStyle(adapter.layout, view, adapter.config.style);
                    
                    //Styles 8 and 9 alternate the row background colors.
                    if (adapter.config.style > 7){
                        if (adapter.config.style == 8){
                            // Example: with style 8, position 3 is odd and gets oddRowColor, while
                            // position 4 gets evenRowColor.
                            if (position % 2 == 0){
                                view.setBackgroundColor(ModulePageLayout.getColors(adapter.layout).evenRowColor);
                            }else{
                                view.setBackgroundColor(ModulePageLayout.getColors(adapter.layout).oddRowColor);
                            }
                        }else if (adapter.config.style == 9){
                            if (position % 2 == 0){
                                view.setBackgroundColor(ModulePageLayout.getColors(adapter.layout).evenRowColorAlt);
                            }else{
                                view.setBackgroundColor(ModulePageLayout.getColors(adapter.layout).oddRowColorAlt);
                            }
                        }
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
