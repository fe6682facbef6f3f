/*
 * Plays the url extra with a MediaPlayer shown on a SurfaceView. onCreate wires the controls and
 * starts an asynchronous prepare, and MediaPreparedListener takes over once the media is ready.
 * The listener classes reach the player, the scheduler, the handler and the views through the
 * static getters. onDestroy stops the timed work before releasing the player.
 */
package cn.ralrotra.client59;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaBackClickListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;

/**
 * Plays the media at the "url" extra: a loading view until it is ready, then it plays with its
 * time and position updated every second, a seek bar, play/pause and back.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
	/**
	 * Created with the activity and released only in onDestroy; it must not be used after that.
	 */
	private MediaPlayer player = new MediaPlayer();
	/**
	 * A single background thread for the periodic work. The handler, created on the main thread,
	 * is how that work can reach the views.
	 */
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private Handler handler = new Handler();
	private ImageView playButton;
	private View loadingView;
	private TextView timeView;
	private TextView titleView;
	private SeekBar seekBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.media_player);
		playButton = (ImageView) findViewById(R.id.media_play);
		loadingView = findViewById(R.id.media_loading);
		timeView = (TextView) findViewById(R.id.media_time);
		titleView = (TextView) findViewById(R.id.media_title);
		seekBar = (SeekBar) findViewById(R.id.media_seek);
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		playButton.setOnClickListener(new MediaPlayPauseListener(this));
		findViewById(R.id.media_back).setOnClickListener(new MediaBackClickListener(this));
		((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
		player.setOnPreparedListener(new MediaPreparedListener(this));
		// A bad or missing url fails here: the error's text is shown as a toast and the player is
		// left unprepared.
		try {
			player.setDataSource(getIntent().getStringExtra("url"));
			player.prepareAsync();
		} catch (Exception e) {
			Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the timer first, then drops queued UI messages, and only then releases the player,
		// so no late tick or message reaches a released player.
		scheduler.shutdownNow();
		handler.removeCallbacksAndMessages(null);
		player.release();
		super.onDestroy();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		player.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Detaches the display so that the player does not keep a surface that is gone.
		player.setDisplay(null);
	}

	/**
	 * Milliseconds as "mm:ss".
	 */
	public static String formatTime(int ms) {
		// Minutes are not capped at 59: 125000 ms gives 02:05 and 3725000 ms gives 62:05.
		return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
	}

	public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity activity) {
		return activity.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity activity) {
		return activity.titleView;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}
}
