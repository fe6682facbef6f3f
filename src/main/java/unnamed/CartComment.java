/*
 * Keeps one seller's buyer note in step with its text box. Registered as the box's TextWatcher, it
 * copies the whole box text into comment after every change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The buyer's note to one seller of the cart, kept as its box is typed in.
 */
public final class CartComment implements TextWatcher {
	public final long sellerId;
	/**
	 * Stays empty until the box's text first changes.
	 */
	public String comment = "";

	public CartComment(long sellerId) {
		this.sellerId = sellerId;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		comment = s.toString();
	}
}
