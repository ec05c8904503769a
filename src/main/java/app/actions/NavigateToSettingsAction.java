/*
 * Action that passes its ActionType to BaseAction unchanged and prefixes BaseAction's toString
 * text with its own class name.
 */
package app.actions;

import app.base.BaseAction;
import app.model.ActionType;

public final class NavigateToSettingsAction extends BaseAction {
    @Override
    public final String toString() {
        return "NavigateToSettingsAction() " + super.toString();
    }

    public NavigateToSettingsAction(ActionType actionType) {
        super(actionType);
    }
}
