/*
 * Handles a click by preparing a fixed camera.jpg file under the app's folder on external storage,
 * then asking a camera app through an IMAGE_CAPTURE intent to write its photo to that file. The
 * result comes back to the ActionView's activity with request code 1. If external storage is not
 * mounted, a cancelable dialog shows the storage message with the current state string appended.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener
    implements android.view.View.OnClickListener
{
    public CameraClickListener(ActionView actionview)
    {
        view = actionview;
    }

    public final void onClick(View v)
    {
        String s = Environment.getExternalStorageState();
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        if(s.equals("mounted"))
        {
            // Gives a path of the form external-root/Android/data/package/files/camera.jpg, and
            // the same path is used for every capture.
            String s1 = (new StringBuilder()).append(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separatorChar).append("Android/data/").append(ActionView.getActivity(view).getPackageName()).append("/files/").append("camera.jpg").toString();
            File file1 = new File(s1);
            // A failure to create the file is only logged, and the intent is still sent.
            try
            {
                if(!file1.exists())
                {
                    file1.getParentFile().mkdirs();
                    file1.createNewFile();
                }
            }
            catch(IOException ioexception)
            {
                ApiClient.logError("ZhuiDebug", "Could not create file.", ioexception);
            }
            ApiClient.logDebug("ZhuiDebug", s1);
            Uri uri = Uri.fromFile(file1);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is the MediaStore.EXTRA_OUTPUT key, which tells the camera app where to
            // write the image.
            intent.putExtra("output", uri);
            ActionView.getActivity(view).startActivityForResult(intent, 1);
        } else
        {
            (new AlertDialog.Builder(ActionView.getActivity(view))).setMessage((new StringBuilder()).append(ActionView.getActivity(view).getString(R.string.sdcardcannotaccess)).append(s).toString()).setCancelable(true).create().show();
        }
    }

    private ActionView view;
}
