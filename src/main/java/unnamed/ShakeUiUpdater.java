/*
 * Fills a shake page's result area from the stored prize. ShakeLoadTask posts it to the handler
 * after a successful load. The prize type picks which panel is filled: 11 treasure, 12 gift, 18
 * quiz, 19 final. Each case loads its images, sets its texts and gives its panel a click listener
 * that launches the prize's first action. After the switch the result panel is shown and the
 * loading flag is cleared, for any type.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.CShakeView;

/**
 * 摇奖页摇奖后更新UI界面的后台处理工作线程
 */
public final class ShakeUiUpdater implements Runnable {
	/**
	 * 传入的父级摇奖页面视图实例
	 */
	final CShakeView shakeView;

	public ShakeUiUpdater(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void run() {
		// A null prize returns before the result panel is shown, and the loading flag stays set.
		if (CShakeView.getPrize(shakeView) == null)
			return;

		switch (CShakeView.getPrizeType(shakeView)) {
		case 11:
			// Treasure images are square at the view's image size, both in the URL request and as
			// the loader's bounds.
			CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView), ApiClient.getImageUrl(CShakeView.getActivity(shakeView),
					CShakeView.getPrize(shakeView).innerItem.treasure.imageUrl, CShakeView.getImageSize(shakeView),
					CShakeView.getImageSize(shakeView)), CShakeView.getTreasureImage(shakeView), CShakeView.getActivity(shakeView).defaultImage,
					CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView), null, 0);
			CShakeView.getTreasureTitle(shakeView).setText(CShakeView.getPrize(shakeView).innerItem.treasure.title);
			// The status line is the localized label followed directly by the status text.
			CShakeView.getTreasureStatus(shakeView).setText(CShakeView.getActivity(shakeView).getString(R.string.shake_lottery_winduobao_status)
					+ CShakeView.getPrize(shakeView).innerItem.treasure.status);
			CShakeView.getTreasurePanel(shakeView).setOnClickListener(new ShakeFirstItemClickListener(this));
			break;

		case 12:
			// The gift icon uses the pixel size for 32 dp as both width and height, with the
			// default icon as placeholder.
			int i = DisplayUtil.dipToPx(CShakeView.getActivity(shakeView), 32.0F);
			CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView), ApiClient.getImageUrl(CShakeView.getActivity(shakeView),
					CShakeView.getPrize(shakeView).innerItem.gift.iconUrl, i, i), CShakeView.getGiftIcon(shakeView), CShakeView.getActivity(shakeView).defaultIcon,
					i, i, null, 0);
			// A colon is appended, so a name "Coupon" shows as "Coupon:".
			CShakeView.getGiftName(shakeView).setText(CShakeView.getPrize(shakeView).innerItem.gift.name + ":");
			CShakeView.getGiftValue(shakeView).setText(CShakeView.getPrize(shakeView).innerItem.gift.value);
			// An empty imageUrl hides the gift image with GONE, so it takes no space; a null
			// imageUrl would throw here.
			if (!CShakeView.getPrize(shakeView).innerItem.gift.imageUrl.equals("")) {
				CShakeView.getGiftImage(shakeView).setVisibility(View.VISIBLE);
				CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView), ApiClient.getImageUrl(CShakeView.getActivity(shakeView),
						CShakeView.getPrize(shakeView).innerItem.gift.imageUrl, CShakeView.getImageSize(shakeView),
						CShakeView.getImageSize(shakeView)), CShakeView.getGiftImage(shakeView), CShakeView.getActivity(shakeView).defaultImage,
						CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView), null, 0);
			} else {
				CShakeView.getGiftImage(shakeView).setVisibility(View.GONE);
			}

			CShakeView.getGiftPanel(shakeView).setOnClickListener(new ShakeSecondItemClickListener(this));
			break;

		case 18:
			CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView), ApiClient.getImageUrl(CShakeView.getActivity(shakeView),
					CShakeView.getPrize(shakeView).innerItem.quiz.imageUrl, CShakeView.getImageSize(shakeView),
					CShakeView.getImageSize(shakeView)), CShakeView.getQuizImage(shakeView), CShakeView.getActivity(shakeView).defaultImage,
					CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView), null, 0);
			CShakeView.getQuizQuestion(shakeView).setText(CShakeView.getPrize(shakeView).innerItem.quiz.question);
			// The correct flag picks the right or wrong sign image.
			if (CShakeView.getPrize(shakeView).innerItem.quiz.correct)
				CShakeView.getQuizSign(shakeView).setImageResource(R.drawable.shake_right_sign);
			else
				CShakeView.getQuizSign(shakeView).setImageResource(R.drawable.shake_wrong_sign);
			CShakeView.getQuizAnswer(shakeView).setText(CShakeView.getPrize(shakeView).innerItem.quiz.answer);
			CShakeView.getQuizExplanation(shakeView).setText(CShakeView.getPrize(shakeView).innerItem.quiz.explanation);
			CShakeView.getQuizPanel(shakeView).setOnClickListener(new ShakeThirdItemClickListener(this));
			break;

		case 19:
			// The final panel shows the gift image URL from the inner item.
			CShakeView.getActivity(shakeView).imageLoader.loadImage(CShakeView.getActivity(shakeView), ApiClient.getImageUrl(CShakeView.getActivity(shakeView),
					CShakeView.getPrize(shakeView).innerItem.gift.imageUrl, CShakeView.getImageSize(shakeView),
					CShakeView.getImageSize(shakeView)), CShakeView.getFinalImage(shakeView), CShakeView.getActivity(shakeView).defaultImage,
					CShakeView.getImageSize(shakeView), CShakeView.getImageSize(shakeView), null, 0);
			CShakeView.getFinalPanel(shakeView).setOnClickListener(new ShakeFourthItemClickListener(this));
			break;

		// Unknown types fill nothing, yet the panel is still revealed and the flag cleared below.
		default:
			break;
		}

		// Showing the panel and clearing the flag come last, so they run after every case.
		CShakeView.getResultPanel(shakeView).setVisibility(View.VISIBLE);
		CShakeView.setLoading(shakeView, false);

	}
}
