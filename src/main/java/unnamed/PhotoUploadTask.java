/*
 * Uploads one photo of the evaluation grid, identified by its index in the view's current photo
 * adapter. The constructor clears the item's failure mark and progress; doInBackground reads the
 * file and posts it; onPostExecute, on the main thread, records the result and sets progress to
 * 100. On an error the item is marked failed through MarkUploadFailedRunnable, and the null result
 * makes onPostExecute return early.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopEvaluationView;

public final class PhotoUploadTask extends AsyncTask
{

	protected final Object doInBackground(Object as[])
	{
		return uploadPic();
	}

	protected final void onPostExecute(Object obj)
	{
		UploadResult uploadresult = (UploadResult)obj;
		// A failed upload has no result: the item stays marked failed for its retry.
		if (uploadresult == null)
			return;
		// Results are appended as tasks finish, so their order follows completion, not grid
		// position; SubmitClickListener reads them in this order.
		WeShopEvaluationView.getUploadResults(owner).add(uploadresult);
		WeShopEvaluationView.getPhotoAdapter(owner).getItemAt(index).progress = 100;
		WeShopEvaluationView.getPhotoAdapter(owner).notifyDataSetChanged();
	}

	public PhotoUploadTask(WeShopEvaluationView target, int i)
	{
		super();
		owner = target;
		index = i;
		WeShopEvaluationView.getPhotoAdapter(target).getItemAt(index).failed = 0;
		WeShopEvaluationView.getPhotoAdapter(target).getItemAt(index).progress = 0;
		WeShopEvaluationView.getPhotoAdapter(target).notifyDataSetChanged();
	}

	private UploadResult uploadPic()
	{
		try
		{
			// Only type 1 items are read from a file and compressed; any other type sends null
			// data.
			byte[] photoBytes = WeShopEvaluationView.getPhotoAdapter(owner).getItemAt(index).type == 1
					? DisplayUtil.bitmapToBytes(BitmapFactory.decodeFile(WeShopEvaluationView.getFilePath(owner, WeShopEvaluationView.getPhotoAdapter(owner).getItemAt(index).source)), false)
					: null;
			// The part is named "Camera.jpg" with type image/jpeg whatever the file's own name;
			// the item's source string goes with it.
			FilePart filepart = new FilePart("Camera.jpg", photoBytes, (new StringBuilder()).append(WeShopEvaluationView.getPhotoAdapter(owner).getItemAt(index).source).append("").toString(), "image/jpeg");
			BaseActivity baseactivity = WeShopEvaluationView.getActivity(owner);
			FilePart afilepart[] = new FilePart[1];
			afilepart[0] = filepart;
			// The request goes to the server URL plus "/api/PicUpload." and the page suffix, with
			// itemId=0, picType=2 and the common parameters; the handler, adapter and item are
			// handed to the upload call as well.
			result = new UploadResult(HttpHelper.upload(baseactivity, (new StringBuilder()).append(AppConfig.getServerUrl(baseactivity, "")).append("/api/PicUpload.").append(AppConfig.pageSuffix).toString(), (new StringBuilder()).append("itemId=0&picType=2").append(AppConfig.getCommonParams(baseactivity)).toString(), afilepart, WeShopEvaluationView.getHandler(owner), WeShopEvaluationView.getPhotoAdapter(owner), WeShopEvaluationView.getPhotoAdapter(owner).getItemAt(index)));
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			// The failure mark is posted to the UI thread; onPostExecute then gets no result.
			WeShopEvaluationView.getHandler(owner).post(new MarkUploadFailedRunnable(this));
		}
		return result;
	}

	/**
	 * Stays null unless both the upload and the UploadResult wrapping succeed.
	 */
	private UploadResult result;
	/**
	 * Package-visible so MarkUploadFailedRunnable can find the item.
	 */
	int index;
	final WeShopEvaluationView owner;
}
