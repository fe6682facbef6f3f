package unnamed;

import cn.ralrotra.client59.component.MyRange;

/**
 * Hears the order's count as the quantity stepper (MyRange) changes it.
 */
public interface OrderQuantityCallback extends MyRange.OnValueChangeListener {
	void onValueChanged(int value);

	@Override
	default void onValueChange(int value) {
		onValueChanged(value);
	}
}
