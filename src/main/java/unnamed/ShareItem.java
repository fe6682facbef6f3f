/*
 * Holds one share option: its icon resource, its label, and the shareType number sent to the
 * server.
 */
package unnamed;

import cn.ralrotra.client59.ShareActivity;

// 分享列表的项
public final class ShareItem {   
	Integer iconRes;
	String label;
	int shareType;

	public ShareItem(ShareActivity activity, Integer icon, String label, int shareType) {
		iconRes = icon;
		this.label = label;
		this.shareType = shareType;
	}
}
