package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** A pull-to-refresh listener. */
typealias RefreshListener = SwipeRefreshLayout.OnRefreshListener
