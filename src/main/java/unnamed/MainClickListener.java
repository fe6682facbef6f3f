/*
 * Returns to the main activity on click. CLEAR_TOP with SINGLE_TOP removes any activities above an
 * existing main instance and reuses that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.main;

final class MainClickListener implements android.view.View.OnClickListener {

    MainClickListener(ImageListAdapter imagelistadapter) {
        adapter = imagelistadapter;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }

    private ImageListAdapter adapter;
}
