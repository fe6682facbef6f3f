/*
 * Plain holder for one logistic row's day, time and content labels and its container;
 * LogisticAdapter fills it and keeps it as the row's tag.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client59.view.WeShopLogisticView;

/** 
 * 物流信息ListView中列表项结构holder
 */
public final class LogisticViewHolder {
	TextView dayLabel;
	TextView timeLabel;
	TextView contentLabel;
	
	RelativeLayout container;

	LogisticViewHolder(WeShopLogisticView view) {
	}
}
