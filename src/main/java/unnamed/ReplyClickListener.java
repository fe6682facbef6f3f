/*
 * Starts a reply to a comment. Built with a CommentAdapter, it hands the comment to
 * WeShopCommentListView.reply. Built with a DetailCommentAdapter, it fills the page's input with
 * an "@nickname:" prefix, raises the soft keyboard and stores the reply target's user and comment
 * ids on the page view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client59.view.WeShopCommentListView;
import cn.ralrotra.client59.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener
{

	private DetailCommentAdapter adapter;
	private CommentItem item;
	private int position;
	/**
	 * Set only by the second constructor. onClick uses it to pick the branch, so adapter is read
	 * only when this is null.
	 */
	private CommentAdapter listAdapter;

	ReplyClickListener(DetailCommentAdapter adapter, CommentItem item, int position)
	{
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	ReplyClickListener(CommentAdapter listAdapter, CommentItem item, int position)
	{
		this.listAdapter = listAdapter;
		this.item = item;
		this.position = position;
	}


	@Override
	public final void onClick(View v)
	{
		if (listAdapter != null) {
			WeShopCommentListView.reply(listAdapter.view, item);
			return;
		}
		WeShopDetailPageView.getCommentInput(adapter.pageView).setBackgroundResource(R.drawable.comment_input_reply_bg);
		WeShopDetailPageView.getCommentInput(adapter.pageView).requestFocus();
		WeShopDetailPageView.setReplyText(adapter.pageView, "@" + item.nickname + ":");
		WeShopDetailPageView.getCommentInput(adapter.pageView).setText(WeShopDetailPageView.getReplyText(adapter.pageView));
		// The +2 counts the "@" and ":". For example, nickname "amy" gives "@amy:" with the caret
		// at 5, the end.
		WeShopDetailPageView.getCommentInput(adapter.pageView).setSelection(item.nickname.length() + 2);
		((InputMethodManager)WeShopDetailPageView.getCommentInput(adapter.pageView).getContext().getSystemService("input_method")).showSoftInput(WeShopDetailPageView.getCommentInput(adapter.pageView), 0);
		// These ids come from adapter.items at the stored position rather than from item, so
		// position must still index the same comment.
		WeShopDetailPageView.setReplyUserId(adapter.pageView,((CommentItem)adapter.items.get(this.position)).userId);
		WeShopDetailPageView.setReplyCommentId(adapter.pageView,((CommentItem)adapter.items.get(this.position)).commentId);
	}
}
