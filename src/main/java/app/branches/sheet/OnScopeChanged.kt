/*
 * A parcelable UI action that carries whether a scope change succeeded.
 */
package app.branches.sheet

import app.data.UiAction
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnScopeChanged(val success: Boolean) : UiAction()
