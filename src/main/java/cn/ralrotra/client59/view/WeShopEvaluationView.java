/*
 * Collects an evaluation's text and photos: the constructor wires helper listeners, installs a
 * photo-result handler and a resume callback on the activity, then scans the camera folder for
 * albums. Scanning fills coverInfos with Album objects; picked photos sit in selectedPics as
 * UploadItem entries whose upload state isReadyToSubmit checks. Helpers reach the fields only
 * through the static accessors.
 */
package cn.ralrotra.client59.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.ActionItem;
import unnamed.Album;
import unnamed.CharCountWatcher;
import unnamed.DismissDialogListener;
import unnamed.EvaluationRefreshCallback;
import unnamed.PhotoGridAdapter;
import unnamed.PhotoPickClickListener;
import unnamed.PhotoResultHandler;
import unnamed.SubmitClickListener;
import unnamed.UploadItem;

/**
 * An evaluation (type 220): its text with the characters left of 140, and photos picked from the
 * device's albums, each uploaded once picked. It is sent as a comment when the action says so,
 * else it finishes the order that the action's params name.
 */
public class WeShopEvaluationView extends RelativeLayout {
	private final BaseActivity activity;
	private final ActionItem actionItem;
	private final Handler handler = new Handler();
	private final ArrayList coverInfos = new ArrayList();
	private final ArrayList uploadResults = new ArrayList();
	/**
	 * Not final: setSelectedPics swaps the whole list, so anyone holding the old list keeps seeing
	 * the old contents.
	 */
	private ArrayList selectedPics = new ArrayList();
	private PhotoGridAdapter photoAdapter;
	private final View singlePhotoView;
	private final GridView photoGrid;
	private final View inputContainer;
	private final EditText messageInput;
	private final TextView countView;

	public WeShopEvaluationView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		actionItem = item;
		inflate(activity, R.layout.weshop_evaluation, this);
		singlePhotoView = findViewById(R.id.evaluation_photo);
		photoGrid = (GridView) findViewById(R.id.gvPhotos);
		inputContainer = findViewById(R.id.evaluation_input);
		messageInput = (EditText) findViewById(R.id.evaluation_text);
		countView = (TextView) findViewById(R.id.evaluation_count);
		singlePhotoView.setOnClickListener(new PhotoPickClickListener(this));
		CharCountWatcher counter = new CharCountWatcher(this);
		messageInput.addTextChangedListener(counter);
		// Run once by hand so the count shows for the initial empty text before any typing.
		counter.afterTextChanged(messageInput.getText());
		findViewById(R.id.evaluation_submit).setOnClickListener(new SubmitClickListener(this, item));
		// Both replace whatever listener and callback the activity held before.
		activity.resultListener = new PhotoResultHandler(this);
		activity.resumeAction = new EvaluationRefreshCallback(this);
		// The album scan runs synchronously on the constructing thread.
		loadData(this, getDataSource(this));
	}

	/**
	 * Where the device keeps its photos: the camera folder.
	 */
	public static File getDataSource(WeShopEvaluationView v) {
		return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
	}

	/**
	 * The albums to pick from: one for the folder and each folder in it that holds photos.
	 */
	public static void loadData(WeShopEvaluationView v, File folder) {
		// Cleared first so a reload does not add the same albums twice.
		v.coverInfos.clear();
		addAlbums(v, folder);
	}

	/**
	 * An album's images are the folder's path, then its photos.
	 */
	private static void addAlbums(WeShopEvaluationView v, File folder) {
		File[] files = folder == null ? null : folder.listFiles();
		// A null folder, or one listFiles cannot read, adds no album.
		if (files == null) {
			return;
		}
		// Files sort by pathname, giving a stable album and image order.
		Arrays.sort(files);
		Album album = new Album();
		album.name = folder.getName();
		// The folder's own path is the first entry, so an album with no photos has size 1.
		album.images.add(folder.getPath());
		for (File file : files) {
			if (file.isDirectory()) {
				// Subfolders are scanned depth first and their albums are added before this
				// folder's, which is added after the loop.
				addAlbums(v, file);
			} else if (file.getName().matches("(?i).+\\.(jpe?g|png)")) {
				album.images.add(file.getPath());
			}
		}
		// Only albums with at least one photo beyond the folder path are kept.
		if (album.images.size() > 1) {
			v.coverInfos.add(album);
		}
	}

	/**
	 * Ready once every picked photo is uploaded.
	 */
	public static boolean isReadyToSubmit(WeShopEvaluationView v) {
		// An empty list counts as ready; entries of type 3 are skipped, and every other entry
		// needs progress exactly 100 and failed 0.
		for (Object pic : v.selectedPics) {
			UploadItem item = (UploadItem) pic;
			if (item.type != 3 && (item.progress != 100 || item.failed != 0)) {
				return false;
			}
		}
		return true;
	}

	public static void showMessage(WeShopEvaluationView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DismissDialogListener(v)).show();
	}

	/**
	 * The picked photos' sources are file paths.
	 */
	public static String getFilePath(WeShopEvaluationView v, String source) {
		return source;
	}

	/**
	 * The order's params from the action, such as "&itemid=1&OID=2".
	 */
	public static String getOrderParams(WeShopEvaluationView v) {
		return v.actionItem.actionParam;
	}

	public static BaseActivity getActivity(WeShopEvaluationView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopEvaluationView v) {
		return v.handler;
	}

	public static ArrayList getCoverInfos(WeShopEvaluationView v) {
		return v.coverInfos;
	}

	public static ArrayList getSelectedPics(WeShopEvaluationView v) {
		return v.selectedPics;
	}

	public static void setSelectedPics(WeShopEvaluationView v, ArrayList pics) {
		v.selectedPics = pics;
	}

	public static PhotoGridAdapter getPhotoAdapter(WeShopEvaluationView v) {
		return v.photoAdapter;
	}

	public static void setPhotoAdapter(WeShopEvaluationView v, PhotoGridAdapter adapter) {
		v.photoAdapter = adapter;
	}

	public static GridView getPhotoGrid(WeShopEvaluationView v) {
		return v.photoGrid;
	}

	public static View getSinglePhotoView(WeShopEvaluationView v) {
		return v.singlePhotoView;
	}

	public static View getInputContainer(WeShopEvaluationView v) {
		return v.inputContainer;
	}

	public static ArrayList getUploadResults(WeShopEvaluationView v) {
		return v.uploadResults;
	}

	public static EditText getMessageInput(WeShopEvaluationView v) {
		return v.messageInput;
	}

	public static TextView getCountView(WeShopEvaluationView v) {
		return v.countView;
	}

	public static InputMethodManager getInputMethodManager(WeShopEvaluationView v) {
		// Looked up from the activity on every call rather than cached.
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
