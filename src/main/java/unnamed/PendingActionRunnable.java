/*
 * Defers an ActionInfo as an Action, whose perform passes its data to the ActionView's activity
 * handleAction.
 */
package unnamed;

import cn.ralrotra.client59.view.ActionView;

public final class PendingActionRunnable
    implements Action
{
    public PendingActionRunnable(ActionView actionview, ActionInfo actioninfo){
        view = actionview;
        action = actioninfo;
    }

    @Override
    public final void perform()
    {
        // Nothing happens when the action has no data.
        if(action.data != null)
            ActionView.getActivity(view).handleAction(action.data, null);
    }

    private ActionView view;
    private ActionInfo action;
}
