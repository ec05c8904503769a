package events

/** An action a view model posts to its screen. */
typealias ViewEvent = app.data.UiAction
