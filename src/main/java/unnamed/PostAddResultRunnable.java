/*
 * Shows the message of a failed add response in the add view; SubmitAddressTask posts it to the
 * view's handler, so the message is shown there rather than on the worker thread.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopReceiverAddressAddView;

final class PostAddResultRunnable
  implements Runnable
{
  private ReceiverAddResponse response;
  private SubmitAddressTask task;

  PostAddResultRunnable(SubmitAddressTask paramSubmitAddressTask, ReceiverAddResponse paramResponse)
  {
    this.task = paramSubmitAddressTask;
    this.response = paramResponse;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showMessage(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.response.result.message);
  }
}
