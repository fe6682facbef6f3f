/*
 * Adapter over a list of path strings for the file picker, drawing each path as a one-line
 * platform text row. The list is held by reference, so changes made by its owner show on the next
 * refresh.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client59.FileListActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * One row a path: the folder's own path first, then each entry by name, a folder's with "/".
 */
public final class FileListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList paths;

	public FileListAdapter(FileListActivity activity, Context context, ArrayList paths) {
		this.paths = paths;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return paths.size();
	}

	@Override
	public final Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is, since every row is the same simple_list_item_1 TextView.
		// Inflating with the parent but without attaching gives the row the parent's layout
		// parameters.
		TextView row = (TextView) (convertView != null ? convertView : inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
		File file = new File((String) paths.get(position));
		// For example, row 0 holding /sdcard/Download shows that whole path, and a later folder
		// row /sdcard/Download/music shows music/; isDirectory asks the file system on every bind.
		row.setText(position == 0 ? file.getPath() : file.getName() + (file.isDirectory() ? "/" : ""));
		return row;
	}
}
