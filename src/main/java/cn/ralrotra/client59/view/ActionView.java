/*
 * Builds the form from R.layout.action_form and wires its controls. Each text field gets its own
 * editor listener, the camera and attach buttons go through listener classes, and the OK button
 * runs the PendingActionRunnable built from the ActionInfo. The constructor makes this view the
 * activity's resultListener, so camera and file results come back through onActivityResult. That
 * method fills the preview or the attachment label and keeps the chosen Uris. The static accessors
 * let the listener classes reach the activity, the photo holder, the attach controls and the
 * stored Uris.
 */
package cn.ralrotra.client59.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.ActionInfo;
import unnamed.ActivityResultListener;
import unnamed.CameraClickListener;
import unnamed.FilePickClickListener;
import unnamed.MuteEditorListener;
import unnamed.PendingActionRunnable;
import unnamed.QuietEditorListener;
import unnamed.RemovePhotoClickListener;
import unnamed.ResetPhotoClickListener;
import unnamed.SilentEditorListener;

/**
 * The form that an action's answer opens (type 3, the "ApiFormShowList" payload): three text
 * fields, a photo from the camera with its preview, a file attached through the file picker, and
 * the button that goes on to the answer's next action.
 */
public class ActionView extends LinearLayout implements ActivityResultListener, View.OnClickListener {
	/**
	 * The camera photo's preview and the panel that holds it.
	 */
	public static class PhotoHolder {
		public ImageView preview;
		public View previewPanel;
	}

	private final BaseActivity activity;
	private final PendingActionRunnable pendingAction;
	private final PhotoHolder photoHolder = new PhotoHolder();
	private final View attachButton;
	private final TextView attachmentView;
	/**
	 * Set when the camera returns a photo, or through setPhotoUri; null until one of them runs.
	 */
	private Uri photoUri;
	/**
	 * Set when the file picker returns, or through setAttachmentUri; null until then.
	 */
	private Uri attachmentUri;

	public ActionView(BaseActivity activity, ActionInfo info) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.action_form, this);
		((TextView) findViewById(R.id.form_field1)).setOnEditorActionListener(new SilentEditorListener(this));
		((TextView) findViewById(R.id.form_field2)).setOnEditorActionListener(new QuietEditorListener(this));
		((TextView) findViewById(R.id.form_field3)).setOnEditorActionListener(new MuteEditorListener(this));
		findViewById(R.id.form_camera).setOnClickListener(new CameraClickListener(this));
		attachButton = findViewById(R.id.form_attach);
		attachButton.setOnClickListener(new FilePickClickListener(this));
		photoHolder.preview = (ImageView) findViewById(R.id.form_preview);
		photoHolder.previewPanel = findViewById(R.id.form_preview_panel);
		findViewById(R.id.form_remove).setOnClickListener(new RemovePhotoClickListener(this));
		attachmentView = (TextView) findViewById(R.id.form_attachment);
		attachmentView.setOnClickListener(new ResetPhotoClickListener(this));
		pendingAction = new PendingActionRunnable(this, info);
		findViewById(R.id.form_ok).setOnClickListener(this);
		// A plain field assignment, so only the latest ActionView built for an activity receives
		// its results; building another replaces this one.
		activity.resultListener = this;
	}

	/**
	 * The form's button goes on to the next action.
	 */
	@Override
	public void onClick(View v) {
		pendingAction.perform();
	}

	/**
	 * The camera's photo (request 1) shows scaled down in the preview; the picked file (request 3)
	 * takes the attach button's place.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed result changes nothing, whichever request it answers.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 1) {
			// The photo is read from a fixed path under the app's external files folder, not from
			// the result data, so the camera must have written there for the preview to show.
			File photo = new File(Environment.getExternalStorageDirectory(), "Android/data/" + activity.getPackageName() + "/files/camera.jpg");
			photoUri = Uri.fromFile(photo);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// inSampleSize 4 decodes a quarter of the width and of the height: a 2000 by 1600
			// photo becomes 500 by 400, a sixteenth of the pixels.
			options.inSampleSize = 4;
			photoHolder.preview.setImageBitmap(BitmapFactory.decodeFile(photo.getPath(), options));
			photoHolder.previewPanel.setVisibility(VISIBLE);
		} else if (requestCode == 3) {
			// The picked Uri's path is taken as a file path, and the label shows its last segment,
			// so a path ending in /docs/a.pdf shows as a.pdf.
			File file = new File(data.getData().getPath());
			attachmentUri = Uri.fromFile(file);
			attachmentView.setText(file.getName());
			// The attach button gives way to the label, whose click listener was set in the
			// constructor.
			attachButton.setVisibility(GONE);
			attachmentView.setVisibility(VISIBLE);
		}
	}

	public static BaseActivity getActivity(ActionView v) {
		return v.activity;
	}

	public static void setPhotoUri(ActionView v, Uri uri) {
		v.photoUri = uri;
	}

	public static PhotoHolder getPhotoHolder(ActionView v) {
		return v.photoHolder;
	}

	public static void setAttachmentUri(ActionView v, Uri uri) {
		v.attachmentUri = uri;
	}

	public static View getAttachButton(ActionView v) {
		return v.attachButton;
	}

	public static View getAttachmentView(ActionView v) {
		return v.attachmentView;
	}
}
