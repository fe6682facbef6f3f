/*
 * Deletes a comment in two steps. The link's tap opens a confirm dialog, and its yes button starts
 * a thread running CommentActionTask, which reads the adapter, comment and position kept here.
 * Cancel goes to an EmptyDismissListener built on the adapter's view.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.ralrotra.client59.R;

/**
 * The comment's action link: asks before the comment is deleted; on yes the action runs in the
 * background.
 */
final class CommentActionClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem comment;
	final int position;

	CommentActionClickListener(CommentAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(adapter.activity).setMessage(R.string.comment_delete_confirm).setPositiveButton(R.string.ok, this)
				.setNegativeButton(R.string.cancel, new EmptyDismissListener(adapter.view)).show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The which argument is not checked, because only the yes button is given this listener.
		new Thread(new CommentActionTask(this)).start();
	}
}
