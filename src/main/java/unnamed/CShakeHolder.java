/*
 * Keeps a shake view and starts its shake detector, which it gets through CShakeView's static
 * accessor.
 */
package unnamed;

import cn.ralrotra.client59.view.CShakeView;

public class CShakeHolder {
	public final CShakeView shakeView;

	public CShakeHolder(CShakeView cShakeView){
		shakeView = cShakeView;
	}
	
	public void startShake (){
		CShakeView.getShakeDetector(shakeView).start();
	}
	
}
