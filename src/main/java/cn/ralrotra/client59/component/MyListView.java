/*
 * A ListView that reuses MyGridView's unbounded height spec and so measures all of its rows.
 */
package cn.ralrotra.client59.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list inside the module page's scroll view: as tall as all its rows.
 */
public class MyListView extends ListView {
	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height the parent passes in is ignored.
		super.onMeasure(widthMeasureSpec, MyGridView.FULL_HEIGHT);
	}
}
