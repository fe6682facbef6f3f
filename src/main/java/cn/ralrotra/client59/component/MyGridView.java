/*
 * A GridView measured with an effectively unbounded height, so it reports the full height of all
 * its rows.
 */
package cn.ralrotra.client59.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid inside the module page's scroll view: as tall as all its rows.
 */
public class MyGridView extends GridView {
	/**
	 * AT_MOST with a huge size lets every row be measured. The size is shifted right by 2 because
	 * a measure spec's top two bits hold the mode.
	 */
	static final int FULL_HEIGHT = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, FULL_HEIGHT);
	}
}
