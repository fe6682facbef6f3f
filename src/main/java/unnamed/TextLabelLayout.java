/*
 * Inflates the text label layout and exposes its container and label as public fields so callers
 * can change them directly; the activity argument is not used.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client59.BaseActivity;
import cn.ralrotra.client59.R;

public final class TextLabelLayout extends LinearLayout {
	
	public View	  	container;
	public TextView	label;

	public TextLabelLayout(BaseActivity activity, Context context) {
		super(context);
		inflate(context, R.layout.textlabel_layout, this);
		this.container 	= findViewById(R.id.container);
		this.label		= (TextView) findViewById(R.id.label);
	}
}
