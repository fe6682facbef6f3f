/*
 * Serves as both listeners of the comment delete flow. The row click opens a confirm dialog on the
 * page's activity with this same object as the OK handler. OK then starts DeleteCommentTask with
 * this listener, so the task can read its adapter, comment and position fields.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopDetailPageView;

/**
 * Asks before a comment is deleted; on yes the delete runs in the background.
 */
public final class DeleteClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final DetailCommentAdapter adapter;
	final CommentItem comment;
	final int position;

	public DeleteClickListener(DetailCommentAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(WeShopDetailPageView.getActivity(adapter.pageView)).setMessage(R.string.comment_delete_confirm)
				.setPositiveButton(R.string.ok, this).setNegativeButton(R.string.cancel, new DialogDismissListener(adapter.pageView)).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Runs the delete on a new thread, off the UI thread; which is ignored because only the
		// positive button uses this listener.
		new Thread(new DeleteCommentTask(this)).start();
	}
}
