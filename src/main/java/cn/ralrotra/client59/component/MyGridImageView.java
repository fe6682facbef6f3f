/*
 * An ImageView that, when square, measures its height with the width's spec.
 */
package cn.ralrotra.client59.component;

import android.content.Context;
import android.widget.ImageView;

/**
 * A grid cell's image; a square one is as tall as it is wide.
 */
public class MyGridImageView extends ImageView {
	private final boolean square;

	public MyGridImageView(Context context, boolean square) {
		super(context);
		this.square = square;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Using the width spec for both dimensions makes the height equal the width.
		super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
	}
}
