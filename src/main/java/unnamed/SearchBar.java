/*
 * Search bar that inflates the searchbar layout into itself and exposes its text input and the
 * search icon view as public fields. SearchClickListener reads the text from the input.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client59.component.ModulePageLayout;

public final class SearchBar extends LinearLayout {
    public EditText input;
    public TextView button;

    public SearchBar(ModulePageLayout pagelayout, Context context) {
        super(context);

        inflate(context, R.layout.searchbar, this);
        input = (EditText) findViewById(R.id.searchedit);
        button = (TextView) findViewById(R.id.searchicon);
    }
}
