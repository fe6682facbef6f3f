package unnamed;

import cn.ralrotra.client59.view.WeShopPersonalCenterView;

/**
 * Fetches one page of list kid=2, 20 items per page, off the UI thread.
 */
public final class PersonalCenterList2Task implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterList2Task(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            String url = WeShopPersonalCenterView.getRequestConfig(this.view).url + "&kid=2";
            PersonalListResult result = ApiClient.fetchPersonalList(WeShopPersonalCenterView.getContext(this.view), url, WeShopPersonalCenterView.getPageIndex2(this.view), 20);
            if (result.status.success) {
                // Unlike lists 3 and 4, page count, index and reachedEnd are written here, before
                // the result is posted, so they already hold when PersonalCenterList2ResultTask
                // runs.
                WeShopPersonalCenterView.setPageCount2(this.view, result.page.count);
                WeShopPersonalCenterView.setPageIndex2(this.view, result.page.index);
                // The end is reached when the index equals the count, e.g. page 3 of 3.
                if (WeShopPersonalCenterView.getPageIndex2(this.view) == WeShopPersonalCenterView.getPageCount2(this.view)) {
                    WeShopPersonalCenterView.getListView(this.view).reachedEnd = true;
                } else {
                    WeShopPersonalCenterView.getListView(this.view).reachedEnd = false;
                }
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterList2ResultTask(this, result));
            }
        } catch (Exception e) {
            // Exceptions post the error task so the progress dialog still closes. An unsuccessful
            // status posts nothing.
            WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterList2ErrorTask(this));
            e.printStackTrace();
        }
    }
}
