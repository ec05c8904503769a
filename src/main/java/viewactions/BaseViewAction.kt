package viewactions

/** An action a view model sends to its screen; the same type as UiAction. */
typealias BaseViewAction = app.data.UiAction
