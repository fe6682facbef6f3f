/*
 * Chrome client for the HTML mode web view. It answers page file-upload requests with a system
 * chooser and shows JavaScript alerts as the app's own dialog. Each chooser request stores the
 * page's ValueCallback in the owning activity and starts the picker with request code 1. That
 * activity's result handling must therefore pick up code 1 and deliver the result to the stored
 * callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client59.HtmlModeActivity;
import cn.ralrotra.client59.MyWebChromeClient;

final class HtmlFileChooserClient extends MyWebChromeClient {

    HtmlFileChooserClient(HtmlModeHolder htmlmodeholder, WebChromeClient webchromeclient) {
        super(webchromeclient);
        owner = htmlmodeholder;
    }

    /**
     * The two overloads that take an accept type ignore it and always ask for images. They also
     * replace any callback already stored.
     */
    public final void openFileChooser(ValueCallback callback, String acceptType, String capture) {
        HtmlModeActivity.setUploadCallback(owner.parent.activity, callback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        owner.parent.activity.startActivityForResult(Intent.createChooser(intent, owner.parent.activity.getString(R.string.chooser_image_title)), 1);
    }

    public final void openFileChooser(ValueCallback callback, String acceptType) {
        HtmlModeActivity.setUploadCallback(owner.parent.activity, callback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        owner.parent.activity.startActivityForResult(Intent.createChooser(intent, owner.parent.activity.getString(R.string.chooser_image_title)), 1);
    }

    /**
     * This overload starts a chooser only when no callback is pending, and then for any file type.
     * A second request while one is open is dropped.
     */
    public final void openFileChooser(ValueCallback callback) {
        if (HtmlModeActivity.getUploadCallback(owner.parent.activity) == null) {
            HtmlModeActivity.setUploadCallback(owner.parent.activity, callback);
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            owner.parent.activity.startActivityForResult(Intent.createChooser(intent, owner.parent.activity.getString(R.string.chooser_file_title)), 1);
        }
    }

    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = (new AlertDialog.Builder(owner.parent.activity)).setTitle(R.string.dialog_title).setMessage(message).setNegativeButton(R.string.ok, new AlertDismissListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // Cancelling the result returns control to the page's script straight away rather than
        // when the dialog closes. Returning true tells the web view the alert was handled here.
        result.cancel();
        return true;
    }

    private HtmlModeHolder owner;
}
