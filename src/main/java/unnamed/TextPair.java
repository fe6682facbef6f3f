/*
 * Holds two public strings, label and text, which start as null.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopOrderSubmitView;

public final class TextPair {
    public String label;
    public String text;

    public TextPair(WeShopOrderSubmitView view) {
    }
}
