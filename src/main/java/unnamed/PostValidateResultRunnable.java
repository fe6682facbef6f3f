/*
 * Shows the message of a failed modify result in the add view; SubmitAddressTask posts it to the
 * view's handler instead of running it on the worker thread.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopReceiverAddressAddView;

final class PostValidateResultRunnable
  implements Runnable
{
  private ActionResult result;
  private SubmitAddressTask task;

  PostValidateResultRunnable(SubmitAddressTask paramSubmitAddressTask, ActionResult paramActionResult)
  {
    this.task = paramSubmitAddressTask;
    this.result = paramActionResult;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.result.message);
  }
}
