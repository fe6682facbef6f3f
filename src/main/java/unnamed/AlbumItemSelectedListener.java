/*
 * Reacts to gallery selection changes. Touch on the sliding view is on only while the first
 * picture is selected, and the title shows the position as current/total.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client59.AlbumActivity;

/**
 * 相册滑动监听
 * 
 * @模块 应用
 */
final class AlbumItemSelectedListener implements AdapterView.OnItemSelectedListener {
	/**
	 * 当前布局
	 */
	private AlbumLayout owner;
	
	AlbumItemSelectedListener(AlbumLayout owner, AlbumActivity activity) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemSelected(AdapterView parent, View v, int position, long id) {
		// Position 0 is the first picture, and any later position turns the sliding view's touch
		// handling off.
		if (position != 0) {
			owner.activity.slidingView.setTouchable(false);
		} else {
			owner.activity.slidingView.setTouchable(true);
		}
		// Positions are zero-based, so selecting index 2 of 5 pictures shows 3/5.
		AlbumActivity.getTitleView(owner.activity).setText(position + 1 + "/" + AlbumActivity.getItems(owner.activity).length);
	}
	
	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
