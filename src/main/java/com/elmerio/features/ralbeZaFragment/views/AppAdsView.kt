/*
 * Renders one ad from an AdModel. setData applies optional style colours and an icon, writes the
 * description without line breaks, and routes taps on the root and the title to onAdClick. Then it
 * reveals the view with a height animation after 600 ms. The view is its own coroutine scope,
 * backed by a MainScope that is cancelled when the view leaves the window.
 */
package com.elmerio.features.ralbeZaFragment.views

import app.analytics2.AnalyticsTracker
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import base.BaseHomeView
import bindings.AdsBinding
import com.elmerio.models.AdModel
import dagger.hilt.android.AndroidEntryPoint
import app.datastore.AdRepository
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import app.util.animateViewHeight
import app.util.codePointToString
import app.util.setOnClick

/**
 * Here to show ads to the store user
 */

@AndroidEntryPoint
class AppAdsView(context: Context, attrs: AttributeSet?) : BaseHomeView(context, attrs),
    CoroutineScope {
    /**
     * Backs the CoroutineScope implementation; cancel() in onDetachedFromWindow cancels this
     * scope, stopping any coroutine launched on the view.
     */
    private val coroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    @Inject
    lateinit var appAdsDataStore: AdRepository

    @Inject
    lateinit var analyticsEvents: AnalyticsTracker



    internal val binding = AdsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assigned by the owner; while null, taps on the root or the title do nothing because of the
     * safe call.
     */
    internal var onAdClick: ((AdModel) -> Unit)? = null
    internal var onAdClosed: (() -> Unit)? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancel()
    }

    internal fun setData(adModel: AdModel) {
        binding.apply {
            adModel.style?.let { style ->
                style.backgroundColor?.let { root.setBackgroundColor(Color.parseColor(it)) }
                style.fontColor?.let {
                    tvAdTitle.setTextColor(Color.parseColor(it))
                    tvAdIcon.setTextColor(Color.parseColor(it))
                }
                // The icon value is turned into an Int code point and shown as the character for
                // that code point.
                style.icon?.let { tvAdIcon.text = codePointToString(it.toInt()) }
            }

            adModel.description?.let { text ->
                tvAdTitle.text = text.replace("\n", "").replace("\r", "")
                tvAdTitle.text = tvAdTitle.text.toString()
            }
            // An empty handler makes the icon clickable, so it takes taps itself and they do not
            // count as a click on the root.
            tvAdIcon.setOnClick { }
            root.setOnClick {
                onAdClick?.invoke(adModel)
            }
            tvAdTitle.setOnClick {
                onAdClick?.invoke(adModel)
            }

            // The reveal runs 600 ms after binding; each setData call posts its own delayed reveal
            // on the main looper.
            Handler(Looper.getMainLooper()).postDelayed({ fadeInContainer() }, 600)
        }
    }

    private fun fadeInContainer() {
        binding.root.animateViewHeight(true)
    }

    private companion object {
        const val DEFAULT_STYLE = 0


    }
}
