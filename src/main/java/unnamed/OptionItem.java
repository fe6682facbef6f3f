/*
 * Holds an option row's title and the type code that picks its click handler.
 */
package unnamed;

import cn.ralrotra.client59.OptionListActivity;

public final class OptionItem {

    public OptionItem(OptionListActivity optionlistActivity, String s, int i) {
        title = "";
        type = 0;
        title = s;
        type = i;
    }

    String title;
    int type;
}
