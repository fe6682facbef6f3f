/*
 * Shake start action. It starts the view's shake detector.
 */
package unnamed;

import cn.ralrotra.client59.view.CShakeView;

/**
 * 处理摇奖页摇奖开始时的事件
 */
public final class ShakeStartListener implements Action {
	private CShakeView shakeView;

	public ShakeStartListener(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void execute() {
		CShakeView.getShakeDetector(shakeView).start();
	}
}
