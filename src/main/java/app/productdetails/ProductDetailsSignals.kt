package app.productdetails

import app.blogs.BaseNavigationAction
import kotlinx.parcelize.Parcelize

/** A request of the product screen's view model succeeded (ProductDetailsResponseHandler kind 4). */
@Parcelize
object RequestSucceeded : BaseNavigationAction()

/** The view model's list rows arrived in listData (ProductDetailsResponseHandler's last kind). */
@Parcelize
object ListLoaded : BaseNavigationAction()
