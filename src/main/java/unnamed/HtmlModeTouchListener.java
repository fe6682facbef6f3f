/*
 * Lets a floating view be dragged vertically together with the activity's menu button, and treats
 * a tap without dragging as back navigation. ACTION_DOWN records the finger's raw Y and clears the
 * moved flag. Each ACTION_MOVE shifts both views by the change since the last recorded Y.
 * ACTION_UP uses the moved flag to choose between going back in the WebView, asking to exit, or
 * ending the drag. The drag state lives on the activity and is read and written through its static
 * accessors.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client59.HtmlModeActivity;
import cn.ralrotra.client59.R;

final class HtmlModeTouchListener implements View.OnTouchListener {

	final HtmlModeHolder holder;
	
	HtmlModeTouchListener(HtmlModeHolder holder) {
		this.holder = holder;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setDragY(holder.parent.activity, (int)event.getRawY());
			HtmlModeActivity.setDragging(holder.parent.activity, true);
			HtmlModeActivity.setMoved(holder.parent.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// y is the change since the last recorded position, not since the touch began, because
			// the recorded Y is refreshed after each applied move.
			int y = (int)event.getRawY() - HtmlModeActivity.getDragY(holder.parent.activity);
			int l = v.getLeft();
			int ll = HtmlModeActivity.getMenuButton(holder.parent.activity).getLeft();
			int t = v.getTop() + y;
			int r = v.getRight();
			int rr = HtmlModeActivity.getMenuButton(holder.parent.activity).getRight();
			int b = v.getBottom() + y;
			// Both tests reduce to |y| > 5, so a shift of five pixels or less neither moves the
			// views nor counts as a drag.
			if(HtmlModeActivity.isDragging(holder.parent.activity) && (Math.abs(t - v.getTop()) > 5 || Math.abs(b - v.getBottom()) > 5)) {
				// Clamping keeps the view on screen. With top 200, height 80 and y = -250, t
				// becomes -50 and is reset to 0, and b to 80.
				if(t < 0) {
					t = 0;
					b = t + v.getHeight();
				}
				if(b > HtmlModeActivity.getScreenHeight(holder.parent.activity)) {
					b = HtmlModeActivity.getScreenHeight(holder.parent.activity);
					t = b - v.getHeight();
				}
				v.layout(l, t, r, b);
				// The menu button keeps its own left and right but takes the same top and bottom,
				// so the two stay level.
				HtmlModeActivity.getMenuButton(holder.parent.activity).layout(ll, t, rr, b);
				HtmlModeActivity.setDragY(holder.parent.activity, (int)event.getRawY());
				HtmlModeActivity.setMoved(holder.parent.activity, true);				
			}
			return false;
		case MotionEvent.ACTION_UP:
			// A tap with no applied move first steps back through the WebView history and consumes
			// the event. Only when there is no history does it ask to exit.
			if(!HtmlModeActivity.isMoved(holder.parent.activity)){
				if (holder.parent.activity.webView.canGoBack()) {
					holder.parent.activity.webView.goBack(); //goBack()表示返回WebView的上一页面
					return true;
				}
				AlertDialog.Builder ExitDlg = new AlertDialog.Builder(holder.parent.activity);
				ExitDlg.setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.main_exit_title)
			    .setMessage(R.string.main_exit_message)
				.setPositiveButton(R.string.main_exit_confirm, new ExitConfirmListener(this))
				.setNegativeButton(R.string.main_exit_cancel, new ExitCancelListener(this))
				.show();
			} else {
				HtmlModeActivity.setDragging(holder.parent.activity, false);
			}
			break;
		default:
			break;
		}
		return false;
	}
}
