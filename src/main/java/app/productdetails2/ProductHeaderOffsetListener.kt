/*
 * Reacts to app-bar scrolling on the product page by showing or fading the top like and share
 * buttons held by ProductHeaderController. With the new product-details design, reaching full
 * collapse reveals both buttons once and slides them in, guarded by the controller's isCollapsed
 * flag; any other offset hides them and re-arms the flag. Otherwise the buttons fade and shift in
 * proportion to how far the bar has scrolled.
 */
package app.productdetails2

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.elmerio.models.appArchitecture.ComponentsStyle
import kotlin.math.abs

class ProductHeaderOffsetListener(val holder:ProductHeaderController) :
    AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            holder.run {
                if (
                    appData.componentsStyle?.productDetails?.type == ComponentsStyle.ProductDetailsType.NewDesign
                ) {
                    // The bar counts as collapsed only when the offset's magnitude equals the
                    // whole scroll range, e.g. -300 against a range of 300.
                    if (abs(verticalOffset) == appBarLayout!!.totalScrollRange) {
                        if (isCollapsed) {
                            headerView.btnLikeProductTop.visibility = View.VISIBLE
                            headerView.btnShare.visibility = View.VISIBLE

                            // Start offsets are flipped for right-to-left layouts so the buttons
                            // always slide in from the trailing edge.
                            val direction =
                                if (headerView.root.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f


                            headerView.btnShare.translationX =
                                direction * (headerView.btnShare.width + headerView.btnLikeProductTop.width).toFloat()

                            headerView.btnLikeProductTop.translationX =
                                direction * headerView.btnLikeProductTop.width.toFloat()

                            headerView.btnShare
                                .animate()
                                .alpha(1.0f)
                                .translationX(direction * headerView.btnShare.width)
                                .setDuration(300)

                            headerView.btnLikeProductTop
                                .animate()
                                .alpha(1.0f)
                                .translationX(0f)
                                .setDuration(300)

                            headerView.subtitleView.invalidate()
                            isCollapsed = false
                        }
                    } else {
                        isCollapsed = true
                        if (headerView.btnLikeProductTop.visibility != View.GONE) {
                            headerView.btnLikeProductTop.visibility = View.GONE
                            headerView.btnShare.visibility = View.GONE
                        }
                    }
                } else {//old animation
                    // Scroll fraction from 0 to 1; for offset -150 with range 300 the like button
                    // sits at alpha 0.5 and stays disabled, since enabling needs more than 0.5.
                    val alphaValue = abs(verticalOffset.toFloat()) / appBarLayout!!.totalScrollRange
                    headerView.btnLikeProductTop.alpha = alphaValue
                    val isRTL = headerView.root.layoutDirection == View.LAYOUT_DIRECTION_RTL

                    val direction = if (isRTL) 1 else -1

                    headerView.btnShare.translationX =
                        (direction * (headerView.btnLikeProductTop.width - headerView.btnShare.width)).toFloat() * alphaValue

                    headerView.btnLikeProductTop.isEnabled = alphaValue > 0.5
                }
            }
        }
    }
