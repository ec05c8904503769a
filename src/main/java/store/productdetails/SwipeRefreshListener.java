/*
 * Listens for refresh gestures on an ElmerioSwipeToRefreshLayout. The type code is stored, but
 * every value leads to the same call, so the type passed in changes nothing.
 */
package store.productdetails;

import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

// Ends the refresh indicator as soon as a refresh is triggered
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int type;
    public final ElmerioSwipeToRefreshLayout layout;

    public SwipeRefreshListener(ElmerioSwipeToRefreshLayout elmerioSwipeToRefreshLayout, int type) {
        this.type = type;
        this.layout = elmerioSwipeToRefreshLayout;
    }

    @Override
    public final void onRefresh() {
        switch (this.type) {
            case 0:
                // setRefreshing(false) hides the spinner; no reload or other work starts from this
                // listener.
                this.layout.setRefreshing(false);
                return;
            default:
                this.layout.setRefreshing(false);
                return;
        }
    }
}
