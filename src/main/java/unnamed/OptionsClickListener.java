/*
 * Opens OptionListActivity from the adapter's activity when the adapter's "more" cell is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client59.OptionListActivity;
import cn.ralrotra.client59.main;

//更多选项
final class OptionsClickListener implements View.OnClickListener {
    private AppListAdapter adapter;
    
    OptionsClickListener(AppListAdapter appListAdapter) {
        adapter = appListAdapter;
    }

    public final void onClick(View view)
    {
        Intent optionlistintent = new Intent(adapter.activity, OptionListActivity.class);
        optionlistintent.putExtra("isExtends", true);
        // The account-hiding setting is read at click time and passed under "HideAccount".
        optionlistintent.putExtra("HideAccount", main.getSettings(adapter.activity).hideAccount);
        adapter.activity.startActivity(optionlistintent);
    }
}
