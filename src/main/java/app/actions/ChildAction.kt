package app.actions

import app.data.UiAction

/** An action a parent screen hands down to its child under the "child_cation" result key. */
typealias ChildAction = UiAction
