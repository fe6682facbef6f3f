/*
 * Panel that inflates roller_display into itself and exposes the MyRoller found there as the
 * public roller field for callers to configure.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client59.component.ModulePageLayout;
import cn.ralrotra.client59.component.MyRoller;

public final class RollerPanel extends LinearLayout {
    public MyRoller roller;

    public RollerPanel(ModulePageLayout pagelayout, Context context) {
        super(context);

        inflate(context, R.layout.roller_display, this);
        roller = (MyRoller) findViewById(R.id.roller);
    }
}
