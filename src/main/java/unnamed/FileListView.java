/*
 * Builds the ListView, stores it in the activity's listView field and listens for its clicks. It
 * fills the list through FileListActivity.showDirectory with a folder's path and its listFiles
 * result. Clicks read back the activity's path list by position, so row order must match what
 * showDirectory stored, with the folder itself at index 0.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client59.FileListActivity;

import java.io.File;

/**
 * The file picker's list, starting at the external storage folder. The first row, the folder
 * itself, goes up to its parent; a folder opens; a file is returned to the caller as the result's
 * data (a file: Uri) and the picker closes.
 */
public final class FileListView extends LinearLayout implements AdapterView.OnItemClickListener {
	private FileListActivity activity;

	public FileListView(FileListActivity activity, Context context) {
		super(context);
		this.activity = activity;
		activity.listView = new ListView(context);
		activity.listView.setOnItemClickListener(this);
		addView(activity.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		show(Environment.getExternalStorageDirectory());
	}

	private void show(File folder) {
		// listFiles returns null for a folder that cannot be read, and that null is passed on as
		// it is.
		FileListActivity.showDirectory(activity, folder.getPath(), folder.listFiles());
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		File file = new File((String) FileListActivity.getPaths(activity).get(position));
		if (position == 0) {
			// A root folder has no parent, so tapping its first row does nothing.
			if (file.getParentFile() != null) {
				show(file.getParentFile());
			}
		} else if (file.isDirectory()) {
			show(file);
		} else {
			// The result carries only the file: Uri as data, with no extras, and finish delivers
			// it to the caller that started the picker for a result.
			activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
			activity.finish();
		}
	}
}
