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

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	public final void afterTextChanged(Editable editable)
	{
		// characters left of the 140 allowed
		int i = 140 - editable.length();
		// The "#" in the string is replaced by the count left, so 150 typed characters show -10.
		WeShopEvaluationView.getCountView(evaluationView).setText((WeShopEvaluationView.getActivity(evaluationView).getString(R.string.evaluation_count)).replace("#", String.valueOf(i)));
	}

	private WeShopEvaluationView evaluationView;
}
