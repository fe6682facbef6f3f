/*
 * Touch handler for the content view. Unless showMode is 1, it hides the toolbar and shows the
 * menu and back controls. It keeps the touched view focused and decides whether the sliding view
 * may take the gesture. It returns false, so the touched view still handles every event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client59.view.ContentShowView;

/**
 * content show view touch listener
 * 内容显示界面触摸监听器
 */
public final class ContentShowTouchListener implements View.OnTouchListener {

	private ContentShowView view;
	private ActionItem actionItem;

	public ContentShowTouchListener(ContentShowView contentshowview,
			ActionItem actionitem) {
		this.view = contentshowview;
		this.actionItem = actionitem;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (this.actionItem.showMode != 1) {
			this.view.toolbar.setVisibility(View.GONE);
			this.view.menu.setVisibility(View.VISIBLE);
			this.view.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_DOWN:
			// The down position is saved so that later move events can measure the drag direction.
			view.x1 = event.getX();
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			view.x2 = event.getX();
			// A drag to the right (x2 greater than x1) with the view unscrolled lets the sliding
			// view take over. For example, down at 100 and move to 140 gives -40, which enables
			// it; any leftward move or any horizontal scroll disables it.
			if (v.getScrollX() == 0 && view.x1 - view.x2 < 0) {
				view.context.slidingView.setTouchable(true);	
			} else {
				view.context.slidingView.setTouchable(false);
			}
			break;
		}
		return false;
	}
}
