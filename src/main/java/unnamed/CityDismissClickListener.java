/*
 * A dialog button handler that only dismisses its dialog; the LoadCitiesTask passed in is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog about the region list that failed to load.
 */
final class CityDismissClickListener implements DialogInterface.OnClickListener {
	CityDismissClickListener(LoadCitiesTask owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
