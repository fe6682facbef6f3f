/*
 * A centred label whose onDraw strokes a one-pixel-inset rectangle over the text. The border
 * colour is chosen on each draw from the enabled and checked states. setChecked stores the state
 * and asks for a redraw.
 */
package cn.ralrotra.client59.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;

/**
 * An option in a row of choices: a bordered label whose border is red while it is checked, and
 * which greys out while disabled.
 */
public class MyBorderTextView extends android.widget.TextView {
	private final Paint border = new Paint();
	private boolean checked;

	public MyBorderTextView(Context context) {
		super(context);
		// 8 dp in pixels. At density 2 this is 16 horizontally and 8 vertically.
		int pad = (int) (8 * getResources().getDisplayMetrics().density);
		setPadding(pad, pad / 2, pad, pad / 2);
		setGravity(Gravity.CENTER);
		// The first matching state wins, so a disabled view gets the pale colour and every other
		// state gets the dark one.
		setTextColor(new ColorStateList(new int[][] { { -android.R.attr.state_enabled }, {} }, new int[] { 0xffcccccc, 0xff333333 }));
		border.setStyle(Paint.Style.STROKE);
		// A quarter of the padding, which is 2 dp.
		border.setStrokeWidth(pad / 4);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Disabled takes precedence over checked, so a checked but disabled option is drawn pale.
		border.setColor(!isEnabled() ? 0xffdddddd : checked ? 0xffe4393c : 0xff999999);
		// Inset by one pixel so the stroke is not cut off at the view's edges.
		canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, border);
	}
}
