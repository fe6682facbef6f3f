/*
 * Shows one lottery panel chosen by list type and draws prizes on a worker thread. init inflates
 * shake_view and shows the panel for item.listType. It also builds the sound player, the shake
 * animation and the ShakeDetector, which becomes the activity's destroy callback, and then runs
 * ShakeStartListener. startShake sets loading and runs ShakeLoadTask on a new thread. The tasks
 * reach the panels, response, prize and handler through the static accessors, and ShakeUiUpdater
 * is the Runnable that getUiUpdater hands them. loading stays true from a draw's start until
 * setLoading or showLoadError clears it, and isLocked reports it.
 */
package cn.ralrotra.client59.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import unnamed.ActionItem;
import unnamed.DisplayUtil;
import unnamed.GridCellItem;
import unnamed.ListInfo;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeLoadTask;
import unnamed.ShakeSoundPlayer;
import unnamed.ShakeStartListener;
import unnamed.ShakeUiUpdater;

/**
 * The shake lottery: a shake of the phone plays the shake sound and draws a prize from the server,
 * which shows in the panel of the list's type (11 treasure, 12 gift, 18 quiz, 19 final picture);
 * a tap on the panel opens the prize's action, and shaking again draws anew.
 */
public final class CShakeView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item;
	/**
	 * Bound to the thread that creates the view; showLoadError posts to it so the error dialog
	 * shows there.
	 */
	private final Handler handler = new Handler();
	private ShakeDetector detector;
	private ShakeSoundPlayer soundPlayer;
	private ShakeUiUpdater uiUpdater;
	private Animation shakeAnimation;
	/**
	 * The last ListInfo set through setResponse; null before the first.
	 */
	private ListInfo response;
	private GridCellItem prize;
	private int imageSize;
	/**
	 * True from startShake until setLoading(false) or showLoadError; isLocked reads it.
	 */
	private boolean loading;

	public CShakeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		inflate(activity, R.layout.shake_view, this);
		// Prize pictures are half the screen width, 360 pixels on a 720 pixel screen.
		imageSize = activity.screenWidth / 2;
		uiUpdater = new ShakeUiUpdater(this);
		soundPlayer = new ShakeSoundPlayer(activity);
		// Slides 10 dp to the right and back; CycleInterpolator(3) repeats that three times over
		// 600 ms, about 200 ms per cycle.
		shakeAnimation = new TranslateAnimation(0, DisplayUtil.dipToPx(activity, 10), 0, 0);
		shakeAnimation.setInterpolator(new CycleInterpolator(3));
		shakeAnimation.setDuration(600);
		// Any type other than 11, 12 and 18 shows the final panel; only the chosen panel's
		// visibility is set, the others keep their layout's.
		int panel = item.listType == 11 ? R.id.shake_treasure : item.listType == 12 ? R.id.shake_gift : item.listType == 18 ? R.id.shake_quiz : R.id.shake_final;
		findViewById(panel).setVisibility(VISIBLE);
		detector = new ShakeDetector(this);
		// The detector replaces any destroy callback the activity had before.
		activity.destroyCallback = detector;
		new ShakeStartListener(this).execute();
	}

	/**
	 * Draws a prize: locked until it shows.
	 */
	public void startShake() {
		// loading is set before the thread starts, so isLocked reports the draw as running at
		// once.
		loading = true;
		new Thread(new ShakeLoadTask(this)).start();
	}

	/**
	 * Draws again; the prize shown stays until the new one comes.
	 */
	public void restartShake() {
		// Same as startShake: nothing is cleared first.
		startShake();
	}

	/**
	 * The draw failed (on the worker thread): unlocked, and the error dialog shows.
	 */
	public void showLoadError() {
		loading = false;
		// Called from the worker thread: the flag clears at once, while the dialog is posted to
		// the handler's thread.
		handler.post(new ShakeErrorDialogTask(this));
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CShakeView view) {
		return view.item;
	}

	public static int getImageSize(CShakeView view) {
		return view.imageSize;
	}

	public static Handler getHandler(CShakeView view) {
		return view.handler;
	}

	public static Runnable getUiUpdater(CShakeView view) {
		return view.uiUpdater;
	}

	public static ListInfo getResponse(CShakeView view) {
		return view.response;
	}

	public static void setResponse(CShakeView view, ListInfo response) {
		view.response = response;
	}

	public static GridCellItem getPrize(CShakeView view) {
		return view.prize;
	}

	public static void setPrize(CShakeView view, GridCellItem prize) {
		view.prize = prize;
	}

	public static int getPrizeType(CShakeView view) {
		// The prize type is the action's list type, which also chose the panel in init.
		return view.item.listType;
	}

	public static void setLoading(CShakeView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isLocked(CShakeView view) {
		return view.loading;
	}

	public static View getResultPanel(CShakeView view) {
		// Looked up with findViewById on every call, like the other panel accessors.
		return view.findViewById(R.id.shake_result);
	}

	public static View getHintView(CShakeView view) {
		return view.findViewById(R.id.shake_hint);
	}

	public static Animation getShakeAnimation(CShakeView view) {
		return view.shakeAnimation;
	}

	public static ShakeSoundPlayer getSoundPlayer(CShakeView view) {
		return view.soundPlayer;
	}

	public static ShakeDetector getShakeDetector(CShakeView view) {
		return view.detector;
	}

	public static View getTreasurePanel(CShakeView view) {
		return view.findViewById(R.id.shake_treasure);
	}

	public static ImageView getTreasureImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_treasure_image);
	}

	public static TextView getTreasureTitle(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_treasure_title);
	}

	public static TextView getTreasureStatus(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_treasure_status);
	}

	public static View getGiftPanel(CShakeView view) {
		return view.findViewById(R.id.shake_gift);
	}

	public static ImageView getGiftIcon(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_gift_icon);
	}

	public static TextView getGiftName(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_gift_name);
	}

	public static TextView getGiftValue(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_gift_value);
	}

	public static ImageView getGiftImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_gift_image);
	}

	public static View getQuizPanel(CShakeView view) {
		return view.findViewById(R.id.shake_quiz);
	}

	public static ImageView getQuizImage(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_quiz_image);
	}

	public static TextView getQuizQuestion(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_quiz_question);
	}

	public static ImageView getQuizSign(CShakeView view) {
		return (ImageView) view.findViewById(R.id.shake_quiz_sign);
	}

	public static TextView getQuizAnswer(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_quiz_answer);
	}

	public static TextView getQuizExplanation(CShakeView view) {
		return (TextView) view.findViewById(R.id.shake_quiz_explanation);
	}

	public static View getFinalPanel(CShakeView view) {
		return view.findViewById(R.id.shake_final);
	}

	public static ImageView getFinalImage(CShakeView view) {
		// The final panel itself is cast to the image, the same view getFinalPanel returns.
		return (ImageView) getFinalPanel(view);
	}
}
