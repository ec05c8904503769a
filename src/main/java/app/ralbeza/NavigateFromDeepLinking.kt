package app.ralbeza

import com.elmerio.models.DeepLinking
import kotlinx.parcelize.Parcelize
import app.blogs.BaseNavigationAction

/**
 * Asks the host screen to open the target of a parsed deep link.
 */
@Parcelize
data class NavigateFromDeepLinking(val deepLinking: DeepLinking) : BaseNavigationAction()
