package toast

/** The kind of a toast message (its icon and colour); the same enum as ActionType. */
typealias ToastType = app.views.listeners.ActionType
