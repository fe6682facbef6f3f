/*
 * A "-", number field, "+" row. The buttons' listeners are built with this view and reach its
 * field, maximum and listener through the static accessors. getValue parses the field's text, and
 * setMax lowers the shown count to fit.
 */
package cn.ralrotra.client59.component;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.DecrementClickListener;
import unnamed.IncrementClickListener;

/**
 * A count between 1 and a maximum: "-", the count, "+". Its listener hears each step.
 */
public class MyRange extends LinearLayout {
	/**
	 * Hears the count after a step of the buttons.
	 */
	public interface OnValueChangeListener {
		void onValueChange(int value);
	}

	private final EditText input;
	/**
	 * The default maximum until setMax is called.
	 */
	private int max = 99999;
	private OnValueChangeListener listener;

	public MyRange(Context context) {
		super(context);
		Button minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(new DecrementClickListener(this));
		addView(minus);
		input = new EditText(context);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setGravity(Gravity.CENTER);
		// Starts at 1, which is the lowest count.
		input.setText("1");
		// Zero width with weight 1 gives the field all the space between the two buttons.
		addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(new IncrementClickListener(this));
		addView(plus);
	}

	/**
	 * The count shown; 1 when the text is not a number.
	 */
	public int getValue() {
		try {
			// Returns the text exactly as typed, so a typed 0 or a count above max is returned
			// unchanged. Empty text or a number beyond int gives 1.
			return Integer.parseInt(input.getText().toString());
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	/**
	 * Sets the maximum, and lowers a count above it.
	 */
	public void setMax(int max) {
		this.max = max;
		if (getValue() > max) {
			// With max 10 and a count of 25 the field shows 10. With max 0 it shows 1, which is
			// never below the minimum.
			input.setText(String.valueOf(Math.max(1, max)));
		}
	}

	public void setOnValueChangeListener(OnValueChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * Static accessors for the helpers built with this view.
	 */
	public static EditText getInput(MyRange r) {
		return r.input;
	}

	public static int getMax(MyRange r) {
		return r.max;
	}

	public static OnValueChangeListener getListener(MyRange r) {
		return r.listener;
	}
}
