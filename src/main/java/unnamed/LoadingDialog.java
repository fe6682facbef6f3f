/*
 * A dialog with no title bar whose only content is a spinning ProgressBar. It cannot be cancelled,
 * so the back key leaves it open and the caller must dismiss it. create is the only way to build
 * one, since the constructor is private.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * An undecorated spinner shown while a screen loads.
 */
public final class LoadingDialog extends Dialog {
	private LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new ProgressBar(context));
		setCancelable(false);
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}
}
