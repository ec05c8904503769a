/*
 * Action that forwards its ActionType to BaseAction and prefixes the base toString text with its
 * name.
 */
package app.actions;

import app.base.BaseAction;
import app.model.ActionType;

public final class DismissAction extends BaseAction {
    @Override
    public final String toString() {
        return "DismissAction() " + super.toString();
    }

    public DismissAction(ActionType actionType) {
        super(actionType);
    }
}
