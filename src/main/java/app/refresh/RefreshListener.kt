package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The pull-to-refresh callback of a SwipeRefreshLayout. */
typealias RefreshListener = SwipeRefreshLayout.OnRefreshListener
