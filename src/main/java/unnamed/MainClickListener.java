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
        // Clear-top plus single-top returns to an existing main screen, dropping activities above
        // it, instead of stacking another.
        intent.setFlags(0x4000000);
        intent.addFlags(0x20000000);
        adapter.context.startActivity(intent);
    }

    private ImageListAdapter adapter;
}
