/*
 * Draws count dots centred in a row, filling the one at index. setPageCount resets to the first
 * page, and setPageIndex updates the content description and redraws.
 */
package cn.ralrotra.client59.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots under a gallery, the current page's dot filled.
 */
public class PointPageView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int count;
	private int index;

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		this.count = count;
		// A new count always starts from the first dot.
		setPageIndex(0);
	}

	public void setPageIndex(int index) {
		this.index = index;
		// For example, index 0 of 5 reads "1/5".
		setContentDescription((index + 1) + "/" + count);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is a quarter of the height and the dot centres are four radii apart, so the
		// gap between dots equals their diameter.
		float radius = getHeight() / 4f;
		// Centres the row. With width 200, height 20 and 3 dots, the radius is 5, left is
		// (200-40)/2 = 80 and the dots sit at 80, 100 and 120.
		float left = (getWidth() - radius * 4 * (count - 1)) / 2;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == index ? 0xffffffff : 0x80000000);
			canvas.drawCircle(left + i * radius * 4, getHeight() / 2f, radius, paint);
		}
	}
}
