/*
 * Loads the shake sound into a SoundPool that plays one stream at a time and stores the returned
 * sound id under key 1 in soundIds. The audio manager is only stored, for callers to use.
 * SoundPool loads the sound in the background, so a play right after construction may find it not
 * yet ready.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

import cn.ralrotra.client59.R;

/**
 * The shake lottery's sounds on the music stream: 1 is the shake.
 */
public final class ShakeSoundPlayer {
	public AudioManager audioManager;
	public SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	public HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

	public ShakeSoundPlayer(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		soundIds.put(1, soundPool.load(context, R.raw.shake, 1));
	}
}
