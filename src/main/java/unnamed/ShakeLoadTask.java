/*
 * Fetches a shake page's prize on a worker thread. It sets the loading flag and requests the list.
 * On success it stores the first item as the prize and posts the view's UI updater to its handler.
 * A failed result or a thrown exception calls showLoadError.
 */
package unnamed;

import cn.ralrotra.client59.view.CShakeView;

/**
 * 处理摇奖页加载时摇奖的加载操作后台执行线程类
 */
public final class ShakeLoadTask implements Runnable {
	/**
	 * 传入的父级摇奖页面视图实例
	 */
	private CShakeView shakeView;

	public ShakeLoadTask(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void run() {
		try {
			// The flag is set before the request; only ShakeUiUpdater clears it, and neither error
			// path here does.
			CShakeView.setLoading(shakeView, true);
			CShakeView.setResponse(shakeView, ApiClient.loadList(CShakeView.getActivity(shakeView),
					CShakeView.getActionItem(shakeView), "", 0, CShakeView.getImageSize(shakeView), false));
			if (CShakeView.getResponse(shakeView).result.success) {
				// A successful response with no items throws here and falls into the error path.
				CShakeView.setPrize(shakeView, (GridCellItem) CShakeView.getResponse(shakeView).items.get(0));
				CShakeView.getHandler(shakeView).post(CShakeView.getUiUpdater(shakeView));
			} else {
				shakeView.showLoadError();
			}
		} catch (Exception localException) {
			localException.printStackTrace();
			shakeView.showLoadError();
		}

	}
}
