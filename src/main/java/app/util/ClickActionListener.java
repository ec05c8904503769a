/*
 * Click listener that runs a stored Kotlin action; every click calls the action exactly once,
 * whatever the kind.
 */
package app.util;

import android.view.View;

import com.elmerio.views.NetworkStateView;
import com.elmerio.views.NewEmptyStateView;

import kotlin.jvm.functions.Function0;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Function0 action;

    public ClickActionListener(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Function0 action = this.action;
        // kind only picks which view class's DEFAULT_VALUE is read before the call: 0 reads none,
        // 1 reads NetworkStateView, and 2 or any other value reads NewEmptyStateView.
        switch (this.kind) {
            case 0: {
                action.invoke();
                return;
            }
            case 1: {
                int stateValue = NetworkStateView.DEFAULT_VALUE;
                action.invoke();
                return;
            }
            case 2: {
                int stateValue = NewEmptyStateView.DEFAULT_VALUE;
                action.invoke();
                return;
            }
            default: {
                int stateValue = NewEmptyStateView.DEFAULT_VALUE;
                action.invoke();
                return;
            }
        }
    }
}
