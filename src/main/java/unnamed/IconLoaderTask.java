/*
 * Loads the splash icon off the main thread and shows it in the splash image view. The background
 * step reads a scaled PNG from app-private storage if one exists for the URL, or else downloads,
 * scales and stores it. onPostExecute counts down the splash-shown latch whether or not a bitmap
 * arrived, so SplashAdTask is never left waiting on a failed load.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client59.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoaderTask extends AsyncTask<String, Void, Bitmap>
{	
	final PhoneGap gap;
	private Context context;
	private ImageView imageView;
	/**
	 * Kept so SplashIconClickListener can reach it through this task.
	 */
	ArrayList items;
	
	public IconLoaderTask(PhoneGap aGap, Context aContext, ImageView aImageView, ArrayList aItems)
	{
		super();
		gap = aGap;
		context = aContext;
		imageView = aImageView;
		items = aItems;
	}
	
	@Override
	protected Bitmap doInBackground(String... params) {
		return decodeIcon(params);
	}
	
	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			// 绑定点击，指向关联事件
			if (gap.splashConfig.splashType == 0) {
				// Only splash type 0 gets a click handler; type 1 shows the same icon with no
				// click action.
				imageView.setOnClickListener(new SplashIconClickListener(this));
			}
            PhoneGap.setSplashShown(gap, true);
		}
        // 等待闪屏展现动作完成，用于后处理
		PhoneGap.getSplashShownLatch().countDown();
	}
	
	// 解码图标
	private Bitmap decodeIcon(String... params) {
		Bitmap bitmap = null;
		
		try {
			String iconUrl = params[0];
			// The file name comes from the URL, so each icon URL maps to one stored file. Cached
			// files were scaled before saving and are decoded as they are.
			String fileName = "ZHUI_ICONCACHE_" + DisplayUtil.toCacheKey(iconUrl) + ".png";
			// 如果Cache存在，直接读取
			if (gap.getFileStreamPath(fileName).exists()) {
				bitmap = BitmapFactory.decodeFile(gap.getFileStreamPath(fileName).getAbsolutePath());
			}
			else {
				// 从网络读取图标
				Bitmap iconBitmap = HttpHelper.loadBitmap(context, iconUrl);
				
				// 调整尺寸到规定大小
				int height = iconBitmap.getHeight();
				int width = iconBitmap.getWidth();
				int screenWidth = gap.getWindowManager().getDefaultDisplay().getWidth();
				// The width becomes 60% of the screen width and the height keeps the aspect ratio.
				// For example, a 1080 screen and a 200x100 icon give 648 wide and 100*648/200 =
				// 324 high.
				int newWidth = screenWidth * 60 / 100;
				int newHeight = height * newWidth / width;
				
				bitmap = Bitmap.createScaledBitmap(iconBitmap, newWidth, newHeight, true);
				// 释放图标
				iconBitmap.recycle();
				// 本地化
				FileOutputStream out = gap.openFileOutput(fileName, Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception leaves this null, so no icon is shown. If only the save failed, the scaled
		// bitmap is still returned.
		return bitmap;
	}
}
