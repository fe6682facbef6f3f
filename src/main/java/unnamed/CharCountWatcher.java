/*
 * Keeps a remaining-character counter in step with the text box, updating it after each edit; the
 * other two TextWatcher callbacks are left empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client59.view.WeShopEvaluationView;

public final class CharCountWatcher
	implements TextWatcher
{

	public CharCountWatcher(WeShopEvaluationView target)
	{
		super();
		evaluationView = target;
	}

	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	public final void afterTextChanged(Editable editable)
	{
		// characters left of the 140 allowed
		int left = 140 - editable.length();
		// The "#" in the count string resource is replaced by the number left, e.g. 25 typed
		// characters give 115; past 140 characters the number goes negative, e.g. 150 gives -10.
		WeShopEvaluationView.getCountView(evaluationView).setText((WeShopEvaluationView.getActivity(evaluationView).getString(R.string.evaluation_count)).replace("#", String.valueOf(left)));
	}

	private WeShopEvaluationView evaluationView;
}
