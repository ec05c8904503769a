package veldevo

import app.data.UiAction
import kotlinx.parcelize.Parcelize

/** Loads the menu theme's cart: a guest cart waiting to be assigned goes to the signed-in customer. */
@Parcelize
object LoadCartAction : UiAction()

/** Loads the customer's current cart again. */
@Parcelize
object LoadCurrentCartAction : UiAction()

/** The customer picked another branch: the stored branch is reset and the branches open again. */
@Parcelize
object BranchChangedAction : UiAction()
