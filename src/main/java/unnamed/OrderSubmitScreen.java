/*
 * Builds the quantity dialog and, as a click listener, opens it. createDialog must run before
 * onClick, because onClick writes into the range it creates; OK and Cancel each get their own
 * listener, which receives this screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.component.MyRange;
import cn.ralrotra.client59.view.WeShopOrderSubmitView;

/**
 * The order's quantity dialog: the stepper, OK to quote the new count, Cancel. A tap on the
 * quantity row opens it at the current count.
 */
public final class OrderSubmitScreen implements View.OnClickListener {
	final WeShopOrderSubmitView view;
	private MyRange range;

	public OrderSubmitScreen(WeShopOrderSubmitView view) {
		this.view = view;
	}

	public Dialog createDialog(Context context) {
		Dialog dialog = new Dialog(context);
		dialog.setTitle(R.string.order_quantity);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		// Kept in a field because onClick reuses it to reset the input each time the dialog opens.
		range = new MyRange(context);
		range.setOnValueChangeListener(new OrderQuantityListener(this));
		content.addView(range);
		LinearLayout buttons = new LinearLayout(context);
		addButton(buttons, R.string.btn_title_ok, new OrderSubmitClickListener(this));
		addButton(buttons, R.string.btn_title_cancel, new OrderSubmitDismissListener(this));
		content.addView(buttons);
		dialog.setContentView(content);
		return dialog;
	}

	private static void addButton(LinearLayout parent, int text, View.OnClickListener listener) {
		Button button = new Button(parent.getContext());
		button.setText(text);
		button.setOnClickListener(listener);
		// Width 0 with weight 1 makes the two buttons share the row equally.
		parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
	}

	@Override
	public void onClick(View v) {
		// The submit view's current count overwrites whatever was typed before, so an edit that
		// was never confirmed does not carry into the next opening.
		MyRange.getInput(range).setText(String.valueOf(WeShopOrderSubmitView.getQuantity(view)));
		WeShopOrderSubmitView.getQuantityDialog(view).show();
	}
}
