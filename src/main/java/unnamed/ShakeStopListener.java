/*
 * Shake callback. It stops the view's shake detector when a shake is reported.
 */
package unnamed;

import cn.ralrotra.client59.view.CShakeView;

/**
 * 处理摇奖页摇奖结束时的事件
 */
public final class ShakeStopListener implements ShakeCallback {
	private CShakeView shakeView;

	public ShakeStopListener(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void onShake() {
		CShakeView.getShakeDetector(shakeView).stop();
	}
}
