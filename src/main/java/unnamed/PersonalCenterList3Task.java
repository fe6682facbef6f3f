/*
 * Fetches one page of kind 3 personal list entries on a worker thread, posting
 * PersonalCenterList3ResultTask on success and PersonalCenterList3ErrorTask otherwise.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopPersonalCenterView;

public final class PersonalCenterList3Task
        implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterList3Task(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // Appending kid=3 to the configured URL selects this list kind; the other list tasks
            // differ only in this value and their page index.
            String url = WeShopPersonalCenterView.getRequestConfig(this.view).url + "&kid=3";
            // Requests the page stored in page index 3, 20 entries per page; the result task later
            // overwrites that index with the page the server returns.
            PersonalListResult result = ApiClient.fetchPersonalList(WeShopPersonalCenterView.getContext(this.view), url, WeShopPersonalCenterView.getPageIndex3(this.view), 20);
            // An unsuccessful status posts the error task, so the progress dialog still closes.
            if (result.status.success) {
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterList3ResultTask(this, result));
            } else {
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterList3ErrorTask(this));
            }
        }
        catch (Exception e) {
            // Exceptions post the error task too.
            WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterList3ErrorTask(this));
            e.printStackTrace();
        }
    }
}
