/*
 * Handles one shake on a CShakeView. A locked view ignores it. If the result panel is gone, a
 * shake starts; otherwise the panel for the current prize type is animated and the shake restarts.
 * Unless locked, it then hides the hint and plays the shake sound.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.ralrotra.client59.view.CShakeView;

public class ShakeEffect {
	 public final CShakeView view;
	 public ShakeEffect(CShakeView view){
		 this.view = view;
	 }
	 
	 public void shake(){
			if (CShakeView.isLocked(view)) {
				 return;
			 }
			 if (CShakeView.getResultPanel(view).getVisibility() == View.GONE) {
				 view.startShake();
			 }
			 else{
				 // Prize types 11, 12, 18 and 19 each animate their own panel with the shared
				 // shake animation. Any other type skips the animation but still restarts.
				 switch (CShakeView.getPrizeType(view)) {					
					 case 11:
							CShakeView.getTreasurePanel(view).startAnimation(CShakeView.getShakeAnimation(view));
							break;
					 case 12:
							CShakeView.getGiftPanel(view).startAnimation(CShakeView.getShakeAnimation(view));
							break;
					 case 18:
							CShakeView.getQuizPanel(view).startAnimation(CShakeView.getShakeAnimation(view));
						break;
					case 19:
							CShakeView.getFinalPanel(view).startAnimation(CShakeView.getShakeAnimation(view));
							break;
					default:
						break;
				}
				 view.restartShake();
		 	 }
			 
			 CShakeView.getHintView(view).setVisibility(View.INVISIBLE);
			 // play the shake sound at the current music stream volume
			 ShakeSoundPlayer player = CShakeView.getSoundPlayer(view);
			 // The cast before dividing avoids integer division. For example, volume 7 of 15 gives
			 // about 0.47, where int division would give 0.
			 float volume = (float) player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / player.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			 // Plays the sound stored at 1 in soundIds, at priority 1, with no loop and at normal
			 // rate.
			 player.soundPool.play(player.soundIds.get(1), volume, volume, 1, 0, 1.0F);
	}
}
