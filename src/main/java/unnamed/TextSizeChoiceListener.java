/*
 * Maps the chosen index to a text appearance and stores it under txtSize in the htmlshow
 * preferences. It then closes the view's dialog and starts loadContent on a new thread from page
 * 1.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Keeps the text size chosen and reloads the article from its first page.
 */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	/**
	 * Indexed by which, so the dialog must list its choices as small, medium, large; a fourth
	 * choice would be out of range.
	 */
	private static final int[] SIZES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
			android.R.style.TextAppearance_Large };
	private ContentShowTextSizeMenuListener listener;

	TextSizeChoiceListener(ContentShowTextSizeMenuListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// commit() writes synchronously, so the new size is stored before loadContent starts.
		listener.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
		listener.view.dialog.dismiss();
		listener.view.CurrentPage = 1;
		new Thread(listener.view.loadContent).start();
	}
}
