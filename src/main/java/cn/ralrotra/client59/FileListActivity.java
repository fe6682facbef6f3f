/*
 * Shows a FileListView. showDirectory fills listView with a FileListAdapter over the path list for
 * one directory and writes that directory's path into the title.
 */
package cn.ralrotra.client59;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity {
    public ListView listView;
    private ArrayList paths = null;

    public static ArrayList getPaths(FileListActivity activity) {
        return activity.paths;
    }

    @Override // cn.ralrotra.client59.BaseActivity, android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.removeAllViews();
        contentLayout.addView(new FileListView(this, this));
    }

    public static void showDirectory(FileListActivity activity, String path, File[] files) {
        try {
            activity.titleText.setText(path);
            // The list is rebuilt on every call. Index 0 holds the directory path, and the entries
            // follow in the order of the files array. A null array makes the loop throw, and the
            // exception message appears as a toast.
            activity.paths = new ArrayList();
            activity.paths.add(path);
            for (File f : files) {
                activity.paths.add(f.getPath());
            }
            FileListAdapter fileAdapter = new FileListAdapter(activity, activity, activity.paths);
            activity.listView.setAdapter(fileAdapter);
        } catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
