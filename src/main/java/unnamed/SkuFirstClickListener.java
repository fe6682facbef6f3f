/*
 * On a click, rebuilds the first-level selection, stores the chosen index in the page view, then
 * recomputes everything that depends on the pair of indices. The cell is looked up in the item's
 * flat skus array at first * secondCount + second. The stock text, count limit, unit price and sku
 * id all come from that cell, or from defaults when there is none. onValueChange is then called
 * with the current count, so the total uses the new price.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.component.MyBorderTextView;
import cn.ralrotra.client59.view.WeShopDetailPageView;

/**
 * Handles clicks on the first-level SKU options, as SkuSelectClickListener does the second level:
 * one option checked at a time, second-level options not sold with it disabled, and with both
 * levels chosen the stock, count limit, price and sku id of that cell, else the item's price.
 */
public final class SkuFirstClickListener implements View.OnClickListener {
	private final WeShopDetailPageView pageView;

	public SkuFirstClickListener(WeShopDetailPageView view) {
		pageView = view;
	}

	@Override
	public final void onClick(View v) {
		// Clicking a checked option unchecks it. Clicking any other option checks it and unchecks
		// the rest, because only the clicked view can end up checked.
		boolean check = !((MyBorderTextView) v).isChecked();
		MyBorderTextView[] firsts = WeShopDetailPageView.getFirstSkuViews(pageView);
		// Stays -1 when the click cleared the selection.
		int first = -1;
		for (int i = 0; i < firsts.length; i++) {
			firsts[i].setChecked(check && firsts[i] == v);
			if (firsts[i].isChecked()) {
				first = i;
			}
		}
		WeShopDetailPageView.setFirstSkuIndex(pageView, first);
		ShopItem item = WeShopDetailPageView.getDetail(pageView).item;
		int size = item.secondSkuValues.size();
		MyBorderTextView[] seconds = WeShopDetailPageView.getSecondSkuViews(pageView);
		for (int j = 0; j < seconds.length; j++) {
			// With no first value, every second value is enabled. With three second values and
			// first 1, button j is enabled only when skus[3 + j] is not null.
			seconds[j].setEnabled(first == -1 || item.skus[first * size + j] != null);
		}
		int second = WeShopDetailPageView.getSecondSkuIndex(pageView);
		// A chosen second value whose cell is unsold also gives a null sku, the same as no choice.
		Sku sku = first == -1 || second == -1 ? null : item.skus[first * size + second];
		WeShopDetailPageView.getStockTextView(pageView).setText(sku == null ? ""
				: WeShopDetailPageView.getActivity(pageView).getString(R.string.stock_format).replace("#", String.valueOf(sku.stock)));
		// Without a sku the limit falls back to 99999, and the price below falls back to the
		// item's own.
		WeShopDetailPageView.getCountView(pageView).setMax(sku == null ? 99999 : sku.stock);
		WeShopDetailPageView.setUnitPrice(pageView, Double.parseDouble(sku == null ? item.priceInfo.price : sku.price));
		WeShopDetailPageView.setSkuId(pageView, sku == null ? -1L : sku.skuId);
		// Called last so the total is computed with the limit and price just set.
		pageView.onValueChange(WeShopDetailPageView.getCountView(pageView).getValue());
	}
}
