/*
 * Shows the store's loyalty program. onDataReady styles the layout, attaches the two prize
 * adapters, and asks the view model to refresh the cart and load the program. Answers come back as
 * UiActions in onActionReceived: ShowLoaderEvent drives the pull-to-refresh spinner, and
 * LoyaltyProgramSuccess binds the program to the layout and hands it to loadLoyaltyProgram.
 * Pull-to-refresh and a "user_login_successful" result both go to a LoyaltyProgramRefreshListener.
 * When shouldNotifyLogin is set, the fragment passes that result on to its own parent when it
 * stops. The companion builds tab labels and picks icon glyphs for prize types.
 */
package com.elmerio.features.store.loyaltyProgram

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import app.data.SetTitleEvent
import app.data.ShowLoaderEvent
import app.data.UiAction
import adapters.PrizeAdapter
import app.loyalty2.PrizeListAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.StoreSettingsBaseBinding
import app.datastore.CurrencyPrefsWriter
import app.datastore.UserPreferencesRepository
import decoration.SpacingDecoration
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.loyalty.LoyaltyProgramSuccess
import app.loyalty.LoyaltyProgramRefreshListener
import app.loyalty.loadLoyaltyProgram
import app.util.DimensionUnit
import app.util.StoreSettingsReader
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.getThemeColor
import widgets.createTextView

@AndroidEntryPoint
class LoyaltyProgramFragment : Hilt_LoyaltyProgramFragment<StoreSettingsBaseBinding, LoyaltyProgramViewModel>() {
    val viewModel: LoyaltyProgramViewModel by viewModels()
    override fun createViewModel(): LoyaltyProgramViewModel = viewModel
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = StoreSettingsBaseBinding.inflate(inflater, container, false)
    private val primaryColor by lazy { getPrimaryColor() }
    val adapter : PrizeAdapter = PrizeAdapter()
    val secondaryAdapter : PrizeListAdapter = PrizeListAdapter()
    @Inject lateinit var settingsManager : StoreSettingsReader
    @Inject lateinit var userDataStore : UserPreferencesRepository
    @Inject lateinit var languageWords : LanguageWords
    @Inject lateinit var dataSource : CurrencyPrefsWriter
    var shouldNotifyLogin = false
    var prizes : List<LoyaltyProgram.Prize> = emptyList()
    lateinit var allPrize : LoyaltyProgram.Prize
    var items : List<LoyaltyProgram.PrizeItem> = emptyList()
    var scrollPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered on the activity's fragment manager, so a login result posted
        // there reaches this fragment. Delivery waits until the fragment is at least started.
        requireActivity().supportFragmentManager.setFragmentResultListener("user_login_successful", this, LoyaltyProgramRefreshListener(this))
    }

    override fun onDataReady() {
        // A synthetic entry with id -1 and type All, labelled with the "all" word. Because it is
        // lateinit, reading it before onDataReady throws.
        allPrize = LoyaltyProgram.Prize(-1L, languageWords.common.elements["all"], type = LoyaltyProgram.PrizeType.All)
        binding?.apply {
            refreshLayout.setOnRefreshListener(LoyaltyProgramRefreshListener(this@LoyaltyProgramFragment))
            mainLayout.background = UiFactory.createRoundedDrawable(
                fillColor = getThemeColor(mainLayout, R.color.surface),
                radius = applyDimensionUnit(12f, DimensionUnit.DP)
            )
            // Unlike the main card, the footer gets a 1dp stroke in the layer color around its
            // 12dp rounded fill.
            footerLayout.background = UiFactory.createRoundedDrawable(
                fillColor = getThemeColor(footerLayout, R.color.border),
                radius = applyDimensionUnit(12f, DimensionUnit.DP),
                strokeWidth = dpToPx(1f),
                strokeColor = getThemeColor(footerLayout, R.color.layer)
            )
            firstTabs.setBackgroundColor(getThemeColor(firstTabs, R.color.surface))
            coverImage.imageTintList = ColorStateList.valueOf(Color.WHITE)
            coverImage.setBackgroundColor(getPrimaryColor())
            primaryList.adapter = adapter
            val primarySpacing = dpToPx(6f)
            primaryList.addItemDecoration(
                SpacingDecoration(0, 0, primarySpacing, primarySpacing)
            )
            secondaryList.adapter = secondaryAdapter
            val secondarySpacing = dpToPx(6f)
            secondaryList.addItemDecoration(
                SpacingDecoration(0, 0, secondarySpacing, secondarySpacing)
            )
            // programRequest launches its own coroutine on the view model's scope and returns at
            // once, so the fetch is not tied to this lifecycleScope coroutine.
            createViewModel().refreshCart()

            lifecycleScope.launch {
                createViewModel().programRequest()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The title is set on every start, so it is restored each time the screen becomes visible
        // again.
        dispatchActionToParent(SetTitleEvent(languageWords.common.titles["loyalty_program"]), false)
    }

    override fun onStop() {
        super.onStop()
        // The empty bundle means only the key carries meaning. The setFragmentResult extension
        // posts it to this fragment's parent manager.
        if (shouldNotifyLogin) {
            setFragmentResult("user_login_successful", Bundle())
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> binding?.refreshLayout?.isRefreshing = action.showLoader
            is LoyaltyProgramSuccess -> {
                // invalidateAll makes every binding expression re-read the new program and words
                // at once, rather than waiting for individual change notifications.
                binding?.let {loyaltyProgramBinding ->
                    loyaltyProgramBinding.refreshLayout.isRefreshing = false
                    loyaltyProgramBinding.loyaltyProgram = action.loyaltyProgram
                    loyaltyProgramBinding.languageWords = languageWords
                    loyaltyProgramBinding.invalidateAll()
                }
                // This runs even when no view exists, because it sits outside the binding null
                // check.
                lifecycleScope.launch {
                    loadLoyaltyProgram(action, this@LoyaltyProgramFragment)
                }

            }
            else -> Unit
        }
    }

    companion object {
        @JvmStatic
        fun createTab(text: String?, tabLayout: TabLayout): ElmerioTextView {
            val fontTypeface = FontTypeface.MEDIUM
            val context = tabLayout.context
            // Each tab label gets a freshly generated view id, so any number of tabs can coexist
            // in one layout.
            return createTextView(
                context,
                text,
                View.generateViewId(),
                getThemeColor(tabLayout, R.color.text),
                dpToPx(8f),
                dpToPx(16f),
                fontTypeface
            )
        }

        // glyphs of the icon font
        @JvmStatic
        fun getPrizeIcon(prize: LoyaltyProgram.Prize): String {
            // A prize with a null type gets the same glyph as the All entry. Together with null,
            // the when covers every PrizeType, so there is no else branch.
            return when(prize.type) {
                LoyaltyProgram.PrizeType.All, null -> "\uea42"
                LoyaltyProgram.PrizeType.FreeShipping -> "\uf231"
                LoyaltyProgram.PrizeType.FreeProduct -> "\uf120"
                LoyaltyProgram.PrizeType.CouponDiscount -> "\uefe6"
            }
        }
    }
}
