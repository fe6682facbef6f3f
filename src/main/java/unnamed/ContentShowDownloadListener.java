package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client59.view.ContentShowView;

public final class ContentShowDownloadListener implements
		DownloadListener {

	final ContentShowView view;

	public ContentShowDownloadListener(ContentShowView contentshowview) {
		this.view = contentshowview;
	}

	@Override
	public final void onDownloadStart(String s, String s1, String s2,
			String s3, long l) {
		// Every download asks for confirmation first; only the URL argument reaches the confirm
		// listener, and the other download details are not used.
		new AlertDialog.Builder(this.view.context)
				.setIcon(0x7f02009e).setTitle(0x7f070028)
				.setMessage(this.view.context.getString(0x7f0700ba))
				.setPositiveButton(0x7f070025, new DownloadConfirmListener(this, s))
				.setNegativeButton(0x7f070026, new DownloadCancelListener(this)).show();

	}
	
}
