/*
 * Handles a click by returning to the main activity. CLEAR_TOP together with SINGLE_TOP reuses an
 * existing main instance on the back stack and closes the activities above it instead of stacking
 * a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.main;
import cn.ralrotra.client59.view.WeShopMyOrderView;

public final class MyOrderHomeClickListener implements View.OnClickListener {
    private WeShopMyOrderView view;

    public MyOrderHomeClickListener(WeShopMyOrderView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
        Intent intent = new Intent(view.getActivity(), main.class);
        // setFlags is followed by addFlags so that both flags end up on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); 
        view.getActivity().startActivity(intent);
    }
}
