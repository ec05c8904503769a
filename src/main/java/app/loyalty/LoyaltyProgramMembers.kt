package app.loyalty

import android.view.View
import app.databinding2.StoreSettingsBaseBinding
import app.datastore.UserPreferencesRepository
import app.remote.StoreRepository
import app.util.UiFactory
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel
import kotlinx.coroutines.flow.filterNotNull

// Members the loyalty screen's pieces (loadLoyaltyProgram, the tab listener, the response handler)
// call under the names they use.

/** The banner image, the points card, the prize tabs, the points and prizes lists, the section text. */
val StoreSettingsBaseBinding.ivBanner get() = coverImage
val StoreSettingsBaseBinding.pointsContainer get() = footerLayout
val StoreSettingsBaseBinding.tbPrizes get() = secondTabs
val StoreSettingsBaseBinding.rvPoints get() = primaryList
val StoreSettingsBaseBinding.rvPrizes get() = secondaryList
val StoreSettingsBaseBinding.tvSectionTitle get() = hintView

/** The store's currency as the points adapter writes it. */
val LoyaltyProgramFragment.binding2 get() = dataSource.sarFlowA

/** The customer's kept loyalty points; none for a guest. */
fun UserPreferencesRepository.loyaltyPointsFlow() = loyaltyCollectingFlow()

/** The customer's points afresh from the store. */
fun StoreRepository.fetchLoyaltyPoints(forceRefresh: Boolean) = getLoyaltyPoints(forceRefresh).filterNotNull()

/** A rounded rectangle filled with [pressedTintRes] (a colour). */
fun UiFactory.createRoundedDrawable(radiusPx: Float, pressedTintRes: Int) = createRoundedDrawable(radius = radiusPx, fillColor = pressedTintRes)

/** The sign-in card's click goes to the screen's click listener (kind 0). */
internal fun View.setOnClick(listener: LoyaltyProgramClickListener) = setOnClickListener { listener(it) }

/** A loaded program reaches the screen. */
internal suspend fun processLoyaltyProgram(viewModel: LoyaltyProgramViewModel, loyaltyProgram: com.elmerio.models.LoyaltyProgram) =
    viewModel.sendAction(LoyaltyProgramSuccess(loyaltyProgram))
