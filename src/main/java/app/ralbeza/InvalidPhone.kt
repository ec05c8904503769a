package app.ralbeza

import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * The signed-in customer has no usable mobile number; the host asks for one.
 */
@Parcelize
object InvalidPhone : BaseNavigationAction()
