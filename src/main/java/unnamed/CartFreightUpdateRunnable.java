/*
 * Applies a freight response to the cart on the handler's thread. On success it matches each cart
 * group's first row to the response entries by group id and fills that row's shipping title and
 * text. It then refreshes the list, adds each qualifying fee to the cart total and prints the
 * total with two decimals. On failure it shows the response's status message.
 */
package unnamed;

import cn.ralrotra.client59.R;

import java.util.ArrayList;

final class CartFreightUpdateRunnable implements Runnable {
	private CartFreightTask task;
	private FreightResponse response;
	CartFreightUpdateRunnable(CartFreightTask task,FreightResponse response) {
		this.task = task;
		this.response = response;
	}

	@Override
	public final void run() {
		if (response.status.success) {
            for (int i = 0; i < task.listener.view.cartGroups.size(); i++) {
                // Each group is an ArrayList whose element 0 is the CartItemRow that carries the
                // group's shipping fields.
                CartItemRow freightRow = (CartItemRow) ((ArrayList) task.listener.view.cartGroups.get(i)).get(0);
                for (int j = 0; j < response.entries.size(); j++) {
                    if (freightRow.groupId == ((FreightEntry) response.entries.get(j)).groupId) {
                        // Codes -1 and 0 show the fixed shipping title with the server text. Code
                        // 1 uses the server text as the title and the formatted fee as the value.
                        // Any other code leaves the row unchanged.
                        switch (((FreightEntry) response.entries.get(j)).shipping.code) {
                            case -1:
                            case 0:
                                freightRow.shippingTitle = task.listener.view.getActivity().getResources().getString(R.string.weshop_title_shipping);
                                freightRow.shippingText = ((FreightEntry) response.entries.get(j)).shipping.text;
                                break;
                            case 1:
                                freightRow.shippingTitle = ((FreightEntry) response.entries.get(j)).shipping.text;
                                freightRow.shippingText = ((FreightEntry) response.entries.get(j)).shipping.fee.format();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            task.listener.holder.notifyDataSetChanged();
            task.listener.view.setCartItems(task.listener.view.cartGroups);
            for (int i = 0; i < response.entries.size(); i++) {
                ShippingInfo ship = ((FreightEntry) response.entries.get(i)).shipping;
                // A fee counts only when its code is above 0 and its value is non-empty; for
                // example, value "8.5" adds 8.5 to the total. This includes codes the switch above
                // leaves unchanged.
                if (ship.code > 0 && ship.fee != null && ship.fee.value != null && !ship.fee.value.equals("")) {
                	task.listener.view.addToTotal(Double.parseDouble(ship.fee.value));
                }
            }
            // Always two decimals; for example, a total of 108.5 prints as the currency symbol
            // followed by "108.50".
            task.listener.view.getTotalView().setText(task.listener.view.getCurrencySymbol() + 
            		String.format("%.2f",task.listener.view.getTotalPrice()));
        } else {
            task.listener.view.showMessage(task.listener.view.getActivity(),response.status.message);
        }
	}
}
