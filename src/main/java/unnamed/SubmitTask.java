/*
 * Sends the evaluation on a background thread and reports back only by posting runnables to the
 * view's handler. When the action item's isComment is set it calls ApiClient.postComment;
 * otherwise it builds an order-finish URL and reads the "StatusInfo" object of the response.
 * Success and failure each post their own runnable, and any exception posts ShowExceptionRunnable.
 */
package unnamed;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitTask
	implements Runnable
{

	SubmitTask(SubmitClickListener target, String ids)
	{
		super();
		listener = target;
		picIds = ids;
	}

	public final void run()
	{
		try
		{
			String message = WeShopEvaluationView.getMessageInput(listener.evaluationView).getText().toString();
			// Empty text with pictures gets the default text resource; with no text and no
			// pictures the empty string is sent.
			if (message.equals("") && !picIds.equals(""))
			{
				message = WeShopEvaluationView.getActivity(listener.evaluationView).getString(R.string.evaluation_default_text);
			}
			System.out.println((new StringBuilder()).append("picid = ").append(picIds).toString());
			if (listener.actionItem.isComment)
			{
				// The numeric arguments are all zero here; the text, picture ids and order
				// parameters carry the content.
				SubmitResult submitresult = ApiClient.postComment(WeShopEvaluationView.getActivity(listener.evaluationView), 0L, message, 0L, 0L, 0L, picIds, WeShopEvaluationView.getOrderParams(listener.evaluationView));
				if (!submitresult.status.success)
				{
					WeShopEvaluationView.getHandler(listener.evaluationView).post(new ShowResultMessageRunnable(this, submitresult));
				} else
				{
					WeShopEvaluationView.getHandler(listener.evaluationView).post(new SubmitSuccessRunnable(this));
				}
			} else
			{
				BaseActivity baseactivity = WeShopEvaluationView.getActivity(listener.evaluationView);
				// Text and picture ids are URL-encoded with the one-argument URLEncoder.encode,
				// which uses the platform's default charset; the order parameters and common
				// parameters are added as they are.
				String url = (new StringBuilder()).append(AppConfig.getServerUrl(baseactivity, "")).append("/weshop/order/WsOrderFinish.").append(AppConfig.pageSuffix).append("?").append(WeShopEvaluationView.getOrderParams(listener.evaluationView)).append("&msg=").append(URLEncoder.encode(message)).append("&PicIds=").append(URLEncoder.encode(picIds)).append(AppConfig.getCommonParams(baseactivity)).toString();
				ActionResult actionresult = new ActionResult(HttpHelper.request(baseactivity, url, 0, true, false).getObject("StatusInfo"));
				if (!actionresult.success)
				{
					WeShopEvaluationView.getHandler(listener.evaluationView).post(new ShowErrorMessageRunnable(this, actionresult));
				} else
				{
					WeShopEvaluationView.getHandler(listener.evaluationView).post(new FinishAfterSubmitRunnable(this));
				}
			}
		}
		catch (Exception exception)
		{
			WeShopEvaluationView.getHandler(listener.evaluationView).post(new ShowExceptionRunnable(this, exception));
		}
	}

	/**
	 * The comma-joined picture ids from SubmitClickListener, possibly empty.
	 */
	private String picIds;
	/**
	 * Package-visible so the posted runnables can reach the view through it.
	 */
	final SubmitClickListener listener;
}
