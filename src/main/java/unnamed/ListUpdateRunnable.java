/*
 * Runs on the UI thread after a successful page load and appends that page to whichever of the
 * view's two lists is active. It reads the list type and the list result that
 * WeiboListLoadRunnable stored on the view. It replaces the trailing load-more row with the new
 * items. Only when a next page exists does it add a fresh load-more row and advance that list's
 * page counter. It then refreshes the adapter, resizes the list view and dismisses the progress
 * dialog.
 */
package unnamed;

import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeiboDetailPageView;

import java.util.ArrayList;

final class ListUpdateRunnable implements Runnable {
    private WeiboListLoadRunnable loader;

    ListUpdateRunnable(WeiboListLoadRunnable loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // A list type other than 1 or 2 changes no list and only dismisses the dialog.
        switch (WeiboDetailPageView.getListType(loader.weiboView)) {
            case 1:
                // An empty page leaves the rows, the load-more row and the page counter unchanged.
                if (WeiboDetailPageView.getListResult(loader.weiboView).data.itemList.items.size() > 0) {
                    try {
                        // Drops the adapter's last row, which is where the previous update placed
                        // its load-more row. Any exception in this block is caught and printed,
                        // and the dialog is still dismissed.
                        WeiboDetailPageView.getFirstAdapter(loader.weiboView).items.remove(
                                WeiboDetailPageView.getFirstAdapter(loader.weiboView).getCount() - 1);
                        for (WeiboItem w : (ArrayList<WeiboItem>) WeiboDetailPageView.getListResult(loader.weiboView).data.itemList.items) {
                            WeiboDetailPageView.getFirstAdapter(loader.weiboView).items.add(w);
                        }
                        if (WeiboDetailPageView.getListResult(loader.weiboView).data.itemList.next != null) {
                            WeiboDetailPageView.getFirstAdapter(loader.weiboView).items
                                    .add(new LoadMoreItem(WeiboDetailPageView.getActivity(loader.weiboView).getString(R.string.loadmore_less_pulldown)));
                            // Example: a result for page 2 makes the next request for this list
                            // ask for page 3.
                            WeiboDetailPageView.setFirstListPage(loader.weiboView,
                                    WeiboDetailPageView.getListResult(loader.weiboView).pageInfo.page + 1);
                        }
                        WeiboDetailPageView.getFirstAdapter(loader.weiboView).notifyDataSetChanged();
                        // The height is recomputed after notifyDataSetChanged so that it counts
                        // the rows just added.
                        loader.weiboView.setListViewHeightBasedOnChildren(
                                WeiboDetailPageView.getListView(loader.weiboView));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Same steps as case 1, applied to the second adapter and the second page counter.
            case 2:
                if (WeiboDetailPageView.getListResult(loader.weiboView).data.itemList.items.size() > 0) {
                    try {
                        WeiboDetailPageView.getSecondAdapter(loader.weiboView).items.remove(
                                WeiboDetailPageView.getSecondAdapter(loader.weiboView).getCount() - 1);
                        for (WeiboItem w : (ArrayList<WeiboItem>) WeiboDetailPageView.getListResult(loader.weiboView).data.itemList.items) {
                            WeiboDetailPageView.getSecondAdapter(loader.weiboView).items.add(w);
                        }
                        if (WeiboDetailPageView.getListResult(loader.weiboView).data.itemList.next != null) {
                            WeiboDetailPageView.getSecondAdapter(loader.weiboView).items
                                    .add(new LoadMoreItem(WeiboDetailPageView.getActivity(loader.weiboView).getString(R.string.loadmore_less_pulldown)));
                            WeiboDetailPageView.setSecondListPage(loader.weiboView,
                                    WeiboDetailPageView.getListResult(loader.weiboView).pageInfo.page + 1);
                        }
                        WeiboDetailPageView.getSecondAdapter(loader.weiboView).notifyDataSetChanged();
                        loader.weiboView.setListViewHeightBasedOnChildren(
                                WeiboDetailPageView.getListView(loader.weiboView));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        WeiboDetailPageView.getProgressDialog(loader.weiboView).dismiss();
    }
}
