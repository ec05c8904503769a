package com.elmerio.controller.activities.mainActivity

import android.content.Intent
import android.net.Uri
import checkout.openCheckout
import com.elmerio.bases.BaseActivity
import com.elmerio.batonia.R
import com.elmerio.controller.bottomSheet.PaymentBottomSheetFragment
import com.elmerio.controller.fragments.sub.pageInfo.PageInfoFragment
import com.elmerio.model.enums.FragmentFunctionType
import com.elmerio.model.singleton.AppSettingsHolder
import kotlinx.coroutines.delay
import app.util.isNumeric

class MainActivity : BaseActivity() {

    /**
     * Checks run in order and each matching branch returns, so a checkout link never reaches slug
     * handling even if it carries utm parameters.
     */
    private suspend fun handleDeepLinking(intent: Intent, appLinkData: Uri) {

        // Open checkout
        if (intent.dataString?.contains("checkout") == true){
            // The last path segment is passed as the checkout id alongside the full link string.
            openCheckout(appLinkData.pathSegments.last(), intent.dataString.toString())
            return
        }

        // handle utm_campaign
        if (appLinkData.queryParameterNames.contains("utm_source") && (appLinkData.queryParameterNames.contains("utm_campaign"))){
            // Both utm values are stored only when both parameters are present, and the link then
            // opens nothing else.
            AppSettingsHolder.getInstance().utmSource = appLinkData.getQueryParameter("utm_source")
            AppSettingsHolder.getInstance().utmCampaign = appLinkData.getQueryParameter("utm_campaign")
            return
        }

        //Check Rating Details
        if (appLinkData.pathSegments.contains("check_rating")){
            // Without a "c" parameter the rating link is ignored.
            appLinkData.getQueryParameter("c")?.let {code->
                loadProducts(type = "rating_details", code = code)
            }
            return
        }
        //Navigate To Rating Details
        if (appLinkData.pathSegments.contains("rating")){
            val ratingId = appLinkData.pathSegments.last()
            // Non-numeric rating ids are dropped silently.
            if (ratingId.isNumeric()) navigateToRatingDetails(ratingId.toLong())
            return
        }

        //Handle deep linking
        val origins = ArrayList(appLinkData.pathSegments)
        // The first of "category", "p" or "tags" found in the path picks the load type.
        val requiredSlug = origins.firstOrNull { it == "category" || it == "p" || it == "tags" }
        // A single segment, or two segments whose first has at most three characters, goes to the
        // slug branch even when no slug type matched, so requiredSlug can be null there.
        if (!(origins.size == 1 || (origins.size == 2 && origins[0].length <= 3)) && requiredSlug == null) { // no slug type and not a short path
            if (origins.contains("brands")){// handle brand
                onDoFunction(FragmentFunctionType.ShowLoader, null)
                // The loader is shown for a fixed 800 ms before navigating; this suspends the
                // caller.
                delay(800)
                onDoFunction(FragmentFunctionType.HideLoader, null)

                // Brand navigation happens only when the last segment parses as a Long.
                origins.lastOrNull()?.toLongOrNull()?.run {
                    navigateToBrandDetails(this)
                }

            }
            else if (origins.contains("redirect") && origins.contains("cart")){  // handle open cart
                loadProducts(type = "cart",code = origins.last())
            }
            else {

                // Offers, or by the first letter of the last segment
                origins.lastOrNull()?.let { it ->
                    if (it == "offers") {
                        onDoFunction(FragmentFunctionType.ShowLoader, null)
                        delay(800)
                        onDoFunction(FragmentFunctionType.HideLoader, null)

                        navigateToProducts("offers")
                    }
                    else {
                        // With no "offers" match, the first letter of the last segment picks the
                        // target and the rest is cut at a fixed offset; a segment starting with
                        // any other letter does nothing.
                        when(it[0].lowercaseChar().toString()){
                            "c"->{
                                onDoFunction(FragmentFunctionType.ShowLoader, null)
                                delay(800)
                                onDoFunction(FragmentFunctionType.HideLoader, null)
                                it.substring(1).let {code->
                                    navigateToProducts(code)
                                }

                            }

                            "b"-> {
                                onDoFunction(FragmentFunctionType.ShowLoader, null)
                                delay(800)
                                onDoFunction(FragmentFunctionType.HideLoader, null)
                                // Drops the first six characters, e.g. "brand-42" gives 42;
                                // shorter segments make substring throw.
                                it.substring(6).toLongOrNull()?.run {
                                    navigateToBrandDetails(this)
                                }

                            }
                            "p"-> {
                                if(it.contains("page")){
                                    onDoFunction(FragmentFunctionType.ShowLoader, null)
                                    delay(800)
                                    onDoFunction(FragmentFunctionType.HideLoader, null)
                                    // Drops the first five characters, e.g. "page-7" gives "7".
                                    it.substring(5).let {
                                        navController.navigate(R.id.action_global_pageInfoFragment, PageInfoFragment.PageInfoArguments.newArguments("", it))
                                    }

                                }
                                else{
                                    // Drops the leading letter, e.g. "p123" opens product 123.
                                    it.substring(1).toLongOrNull()?.run {
                                        openProductDetails(this)
                                    }
                                }

                            }

                            "t"->{
                                onDoFunction(FragmentFunctionType.ShowLoader, null)
                                delay(800)
                                onDoFunction(FragmentFunctionType.HideLoader, null)
                                // Drops the first four characters, e.g. "tag-5" gives tag 5; a
                                // non-numeric rest passes a null tag id.
                                it.substring(4).let {code->
                                    navigateToProducts(tagId = code.toLongOrNull())
                                }
                            }
                        }
                    }

                }

            }

        }
        else{ // load by slug type
            // Uses the last path segment as the code for the matched slug type.
            loadProducts(type = requiredSlug, code = origins.last())
        }
    }

    /**
     * The sheet is dismissed before navigating to the order so it does not stay over the details
     * screen.
     */
    class OrderDetailsCallback(private val fragment: PaymentBottomSheetFragment, private val activity: MainActivity) : Function1<Long, Unit> {
        override fun invoke(id: Long) {
            fragment.dismiss()
            activity.navigateToOrderDetails(id)
        }

    }
}
