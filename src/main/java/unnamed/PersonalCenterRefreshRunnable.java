/*
 * Fetches home-page data for the personal-center view's action, with the view's mode in the slot
 * where HomePageLoadTask passes 1, and 20 entries. On success it posts a
 * PersonalCenterUpdateRunnable with the data to the view's handler. A failed status posts nothing,
 * and an exception posts PersonalCenterErrorRunnable.
 */
package unnamed;

import cn.ralrotra.client59.view.WeShopPersonalCenterView;

/**
 * PersonalCenterRefreshRunnable.java
 * 个人中心的数据获取并刷新
 */
public final class PersonalCenterRefreshRunnable implements Runnable {
	final WeShopPersonalCenterView view;
	
	public PersonalCenterRefreshRunnable(final WeShopPersonalCenterView view){
		this.view = view;
	}
	
	@Override
	public final void run() {
        try {

        	//去取用户item的数据
        	final HomePageData homePageData = ApiClient.getHomePage(view.getActivity(), view.getActionItem().actionParam, view.getMode(),20);
            if (homePageData.status.success) {//若返回的数据是顺畅的
            	//通过handler更新item数据
                view.getHandler().post(new PersonalCenterUpdateRunnable(this,homePageData));
            }
        } catch (Exception e) {
        	//出错处理
        	view.getHandler().post(new PersonalCenterErrorRunnable(this));
            e.printStackTrace();
        }
    }
}
