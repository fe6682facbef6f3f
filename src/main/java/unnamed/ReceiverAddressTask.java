/*
 * Loads the user's receiver addresses in the background, behind a loading dialog that is shown as
 * soon as the task is built. On success, a mode of 0 starts BaseActivity with the addresses and
 * the action item's fields as extras, and a mode of 1 starts it for a result. A negative mode
 * instead builds an address management view into the given layout. A failed or missing result
 * opens the error page, and the dialog is dismissed afterwards in each case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.component.LayoutRelative;
import cn.ralrotra.client59.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressTask extends AsyncTask {
	private AddressInfo receiverInfo;private Intent intent;private LoadingDialog dialog;private ActionItem item;private Context context;private int mode;private InnerItem innerItem;private LayoutRelative layout;private RelativeLayout.LayoutParams layoutParams;
	public ReceiverAddressTask(Context context,ActionItem item,int mode,InnerItem innerItem,LayoutRelative layout,RelativeLayout.LayoutParams layoutParams){
		this.context=context;this.item=item;this.mode=mode;this.innerItem=innerItem;this.layout=layout;this.layoutParams=layoutParams;
		dialog = LoadingDialog.create(context);dialog.show();
	}
	
	/**
	 * Exceptions are printed and swallowed, so on failure this returns whatever receiverInfo
	 * already held, which is null the first time, and onPostExecute then shows the
	 * unexpected-error page.
	 */
	private AddressInfo loadReceiverInfo(){try{receiverInfo=ApiClient.loadAddresses(context);
	
    }catch(Exception err){err.printStackTrace();}
return receiverInfo;}
	
	@Override
	protected final Object doInBackground(Object[] params){return loadReceiverInfo();}

	@Override
	protected final void onPostExecute(Object result){
		 AddressInfo obtained=(AddressInfo)result; 
		 if(obtained!=null){
			 if(obtained.result.success){
				if(mode>=0){	
	                intent=new Intent(context,BaseActivity.class);
					intent.putExtra("ReceiverInfo",receiverInfo);
					intent.putExtra("ActionItem",item);
					intent.putExtra("ZID",item.zid);
					intent.putExtra("ActionID",item.actionId);
					intent.putExtra("SourceID",item.sourceId);
					intent.putExtra("ActionParam",item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory the started activity is flagged not to stay in the back
					// stack.
					if(!item.keepHistory)intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if(mode==0){
						context.startActivity(intent);
					}else if(mode==1){
						((Activity)context).startActivityForResult(intent, BaseActivity.REQUEST_ACTION);
					}
				}else{
	                // The context must be a BaseActivity on this path, and an Activity for mode 1
	                // and for the error pages.
	                WeShopReceiverAddressMgtView view=new WeShopReceiverAddressMgtView(context);
					view.setLayoutParams(layoutParams);
					view.bind((BaseActivity)context,receiverInfo);
					layout.addView(view);
				}
			 }else{				
				ActivityLauncher.showErrorPage((Activity)context,obtained.result.message,obtained.result);
			 }			
		 }else{
			ActivityLauncher.showErrorPage((Activity)context,context.getString(R.string.err_unexpected),null);
		 }
		 dialog.dismiss();
         super.onPostExecute(result);
	}

	
}
