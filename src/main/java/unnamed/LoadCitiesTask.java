/*
 * Background step of city selection. It loads the child list of the city tapped in the adapter and
 * acts on the reply. A failed status, or a city with no sub-cities, builds a tips dialog and
 * queues it on the UI thread. Otherwise it opens the next selection level through BaseActivity for
 * a result. The view's progress dialog is dismissed when the work ends.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;
import cn.ralrotra.client59.view.WeShopSelectCityView;

import java.util.ArrayList;

final class LoadCitiesTask implements Runnable {

    LoadCitiesTask(CityClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Any exception, including one thrown while starting the activity, only dismisses the
        // progress dialog and prints the trace. The dialogs show on the UI thread.
        try {
            // The tapped city is found at holder.position in the adapter's city list, and its id
            // chooses which child list is fetched.
            CityListResult cityListResult = ApiClient.loadCityList(
                    WeShopSelectCityView.getActivity(holder.adapter.view),
                    holder.adapter.cities.get(holder.position).id);
            if (!cityListResult.status.success) {
                // Do dialogue
                AlertDialog.Builder dialog = new AlertDialog.Builder(WeShopSelectCityView.getActivity(holder.adapter.view))
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.dialog_tips)
                        .setMessage(cityListResult.status.message)
                        .setNeutralButton(R.string.double_box_neutral_button_text,
                                new CityDismissClickListener(this));
                WeShopSelectCityView.getActivity(holder.adapter.view).runOnUiThread(dialog::show);
            } else if (!cityListResult.hasSubCities) {
                // Do dialogue
                AlertDialog.Builder dialog = new AlertDialog.Builder(WeShopSelectCityView.getActivity(holder.adapter.view))
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(R.string.dialog_tips)
                        .setMessage(R.string.city_no_children)
                        .setNeutralButton(R.string.double_box_neutral_button_text,
                                new CityNoChildrenClickListener(this));
                WeShopSelectCityView.getActivity(holder.adapter.view).runOnUiThread(dialog::show);
            } else {
                // This is not the last level city list; switch to the next level
                WeShopSelectCityView.getSelectedCities(holder.adapter.view).add(holder.adapter.cities
                        .get(holder.position));
                Intent intent = new Intent(
                        WeShopSelectCityView.getActivity(holder.adapter.view),
                        BaseActivity.class);
                Bundle extras = new Bundle();
                // The ancestor path, including the tapped city, is put in front of the children.
                // Example: path [A] plus tapped B makes the list start A, B, followed by B's
                // children.
                cityListResult.cities.addAll(0, WeShopSelectCityView.getSelectedCities(holder.adapter.view));
                extras.putSerializable("cityListInfo", cityListResult);
                // The new screen is one level deeper. Example: level 1 here opens level 2.
                extras.putInt("level", WeShopSelectCityView.getLevel(holder.adapter.view) + 1);
                // A clone is stored so that the pop just below does not change the list held in
                // the extras.
                extras.putParcelableArrayList("preCity",
                        (ArrayList<? extends Parcelable>) WeShopSelectCityView.getSelectedCities(holder.adapter.view).clone());
                WeShopSelectCityView.getSelectedCities(holder.adapter.view).remove(
                        WeShopSelectCityView.getSelectedCities(holder.adapter.view).size() - 1);
                intent.putExtras(extras);
                ActionItem actionItem = new ActionItem();
                actionItem.actionType = ActivityLauncher.TYPE_SELECT_CITY;
                intent.putExtra("ActionItem", actionItem);
                WeShopSelectCityView.getActivity(holder.adapter.view).startActivityForResult(intent,
                        BaseActivity.REQUEST_ACTION);
            }
            // Dismissed right away, even though a dialog queued above may not be shown yet.
            WeShopSelectCityView.getProgressDialog(holder.adapter.view).dismiss();
        } catch (Exception e) {
            WeShopSelectCityView.getProgressDialog(holder.adapter.view).dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Supplies the adapter, the adapter's view and the tapped position. The dialog listeners
     * receive this task.
     */
    private CityClickListener holder;

}
