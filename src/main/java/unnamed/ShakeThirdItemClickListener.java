/*
 * Handles a click on the quiz panel, which is prize type 18. It launches the prize's first action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.view.CShakeView;

/**
 * 摇奖页摇奖后第三区域被点击时的事件
 */
final class ShakeThirdItemClickListener implements View.OnClickListener {
	private ShakeUiUpdater updater;

	ShakeThirdItemClickListener(ShakeUiUpdater updater)
	{
		this.updater = updater;
	}

	@Override
	public final void onClick(View v)
	{
		// The prize's actions must hold at least one ActionItem.
		ActivityLauncher.launch(CShakeView.getActivity(updater.shakeView), (ActionItem) CShakeView.getPrize(updater.shakeView).actions.get(0), null);
	}
}
