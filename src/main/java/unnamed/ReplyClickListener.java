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
	private CommentAdapter listAdapter;

	ReplyClickListener(DetailCommentAdapter a, CommentItem i, int p)
	{
		this.adapter = a;
		this.item = i;
		this.position = p;
	}

	ReplyClickListener(CommentAdapter a, CommentItem i, int p)
	{
		this.listAdapter = a;
		this.item = i;
		this.position = p;
	}


	@Override
	public final void onClick(View v)
	{
		if (listAdapter != null) {
			WeShopCommentListView.reply(listAdapter.view, item);
			return;
		}
		WeShopDetailPageView.getCommentInput(adapter.pageView).setBackgroundResource(2130837578);
		WeShopDetailPageView.getCommentInput(adapter.pageView).requestFocus();
		// Prefills the input with "@nickname:" so the reply addresses that user.
		WeShopDetailPageView.setReplyText(adapter.pageView, "@" + item.nickname + ":");
		WeShopDetailPageView.getCommentInput(adapter.pageView).setText(WeShopDetailPageView.getReplyText(adapter.pageView));
		// Places the cursor after "@", the nickname and ":". For example, nickname "abc" gives
		// "@abc:" with the cursor at 5.
		WeShopDetailPageView.getCommentInput(adapter.pageView).setSelection(item.nickname.length() + 2);
		((InputMethodManager)WeShopDetailPageView.getCommentInput(adapter.pageView).getContext().getSystemService("input_method")).showSoftInput(WeShopDetailPageView.getCommentInput(adapter.pageView), 0);
		// The ids are read from the list by the stored position, so they match the item only while
		// the list is unchanged since binding.
		WeShopDetailPageView.setReplyUserId(adapter.pageView,((CommentItem)adapter.items.get(this.position)).userId);
		WeShopDetailPageView.setReplyCommentId(adapter.pageView,((CommentItem)adapter.items.get(this.position)).commentId);
	}
}
