package app.loyalty

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import app.loyalty2.LoyaltyPointAdapter
import com.elmerio.R
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment
import com.elmerio.features.store.loyaltyProgram.isSarSymbolEnabled
import com.elmerio.models.LoyaltyProgram

/**
 * Shows the program's ways to earn points and all its prizes: a point's action opens how to earn
 * it, a prize's action opens its details and a tap on a prize its product.
 */
internal fun LoyaltyProgramFragment.showPointsAndPrizes(program: LoyaltyProgram) {
    val root = binding?.root ?: return
    // As loadLoyaltyProgram has it: kept points mean a signed-in customer, who sees the points and
    // no sign-in card; without them the card shows instead.
    lifecycleScope.launch {
        val points = userDataStore.loyaltyCollectingFlow().firstOrNull()
        binding?.apply {
            footerLayout.visibility = if (points != null) View.VISIBLE else View.GONE
            loginView.visibility = if (points != null) View.GONE else View.VISIBLE
            points?.let { emptyView.text = it.points.toString() }
            loginView.setOnClickListener { LoyaltyProgramClickListener(this@showPointsAndPrizes, 0)(it) }
        }
    }
    val pointsList = root.findViewById<RecyclerView>(R.id.loyaltyPointsList) ?: return
    if (pointsList.layoutManager == null) pointsList.layoutManager = LinearLayoutManager(root.context)
    val points = pointsList.adapter as? LoyaltyPointAdapter ?: LoyaltyPointAdapter().also { pointsList.adapter = it }
    points.currency = dataSource.sarFlowA.value
    points.languageWords = languageWords
    points.onPointClicked = { LoyaltyProgramClickListener(this, 1)(it) }
    points.onPointActionClicked = { LoyaltyProgramClickListener(this, 2)(it) }
    points.items.clear()
    program.points?.onEach { it.initializeComputedFields() }?.let { points.items.addAll(it) }
    points.notifyDataSetChanged()

    val prizesList = binding?.secondaryList ?: return
    if (prizesList.layoutManager == null) prizesList.layoutManager = LinearLayoutManager(root.context)
    secondaryAdapter.onPrizeActionClicked = { LoyaltyProgramClickListener(this, 4)(it) }
    secondaryAdapter.onPrizeClicked = { LoyaltyProgramClickListener(this, 5)(it) }
    val items = ArrayList(program.prizes.orEmpty().flatMap { it.items.orEmpty() })
    secondaryAdapter.updatePrizes(languageWords, items, settingsManager.isSarSymbolEnabled())
}
