/*
 * A bottom sheet that explains how one loyalty point type is earned, driven by the
 * LoyaltyProgram.Point passed as "point_item". onFirstViewCreated fills the headers from localized
 * words and hands the steps adapter two groups: the point's steps, then its sorted conditions. It
 * also builds one table row per branch, with a name cell and a tappable address cell, and styles
 * the action button by completion state. Tapping an address calls openGoogleMaps when a location
 * permission is already held. Otherwise the tap stores the coordinates in location, and the
 * permission callback reads them back. onActionClick is the single callback shared by the close
 * button, the action button and the adapter's listener.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers

import com.elmerio.R
import adapters.LoyaltyStepsAdapter
import android.Manifest
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.model.LatLng
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import app.datastore.CurrencyPrefsWriter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.DetailsBinding
import decorations.SpacingDecoration
import app.util.DimensionUnit
import app.util.applyDimensionUnit
import helpers.applyRowBackground
import app.util.codePointToString
import app.util.TableDividers.addDividersBetweenRows
import helpers.createRoundedDrawable
import helpers.createVerticalDivider
import app.util.darkenColor
import app.util.dpToPx
import app.util.formatPointsLabel
import app.util.getPrimaryColor
import app.util.getRemixIconFont
import app.util.getThemeColor
import app.util.setDrawableByLocale
import app.util.setFontTypeface
import app.util.setOnClick
import app.util.toPixels
import app.util.underlineText
import javax.inject.Inject
import resources.ResourceColors

@AndroidEntryPoint
class HowToEarnPointsSheetFragment:
        Hilt_HowToEarnPointsSheetFragment<DetailsBinding, EmptyViewModel>() {
    val viewModel by viewModels<EmptyViewModel>()
    override fun createViewModel() = viewModel

    @Inject lateinit var languageWords: LanguageWords

    @Inject lateinit var currencyPrefsWriter: CurrencyPrefsWriter

    /**
     * A Lazy read through .value: the first read takes sarFlowA's value at that moment, and every
     * later read returns that same symbol.
     */
    private val currencySymbol = lazy { currencyPrefsWriter.sarFlowA.value }

    var onActionClick: (() -> Unit)? = null

    /**
     * One adapter instance; it receives both groups at once through setItems.
     */
    private val steps = LoyaltyStepsAdapter()

    private val point by lazy {
        // Requires the "point_item" argument its callers pass; a missing one throws on first access.
        requireArguments().getSerializable("point_item") as LoyaltyProgram.Point
    }
    /**
     * The same pair is used both to request permissions and to check them, so holding either one
     * counts as granted.
     */
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Registered in a property initializer, which runs while the fragment is constructed;
     * registerForActivityResult must be called before the fragment is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Ignores the returned map and rechecks every permission; maps open if either
            // coarse or fine is granted.
            val result =
                permissions.any {
                    requireContext().checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
                }
            // The address click handler assigns location just before the only launch of this
            // launcher, so location is set when this callback runs.
            if (result) {
                openGoogleMaps(
                    location!!.latitude,
                    location!!.longitude
                )
            }
        }
    /**
     * Holds the tapped branch's coordinates while the permission request is pending.
     */
    private var location: LatLng? = null

    override fun onFirstViewCreated() {
        binding?.executePendingBindings() // the binding's own first pass, so the colours set below stand
        handleSheetVisibility()
        binding
            ?.run {
                // All four headers come from the loyaltyProgram word map, looked up by key.
                startTV.text = languageWords.pages.loyaltyProgram["start"]
                pointsHeader.text = languageWords.pages.loyaltyProgram["encourage"]
                branchesHeader.text = languageWords.pages.loyaltyProgram["pos_branches"]
                descHeader.text = languageWords.pages.loyaltyProgram["pos_desc"]

                closeBtn.setOnClickListener { onActionClick?.invoke() }

                rvExchangePoints.adapter = steps
                rvExchangePoints.setItemViewCacheSize(5)
                // Tells the RecyclerView that adapter content changes do not change its own size.
                rvExchangePoints.setHasFixedSize(true)

                // Adds 12dp of space below each item.
                rvExchangePoints.addItemDecoration(SpacingDecoration(bottom = dpToPx(12f)))
                // Uses the same symbol snapshot that is later passed to setItems, so the label and
                // the list show the same currency.
                val formattedPoints = point.formatPointsLabel(currencySymbol.value, languageWords)
                pointsTV.apply {
                    title = formattedPoints
                    val color = getThemeColor(2131099695)
                    background = createRoundedDrawable(
                            radius = 4f.applyDimensionUnit(DimensionUnit.DP),
                            color = color
                    )
                }

                // A section is hidden when its list is null or empty.
                layoutInstructions.isVisible = !point.steps.isNullOrEmpty()
                layoutBranches.isVisible = !point.branches.isNullOrEmpty()

                binding?.apply {
                    rvExchangePoints.isVisible = true

                    // stepsies always ends up holding exactly two lists: index 0 holds the steps
                    // and index 1 holds the conditions. When steps is null, an empty list still
                    // fills index 0, so the adapter can rely on the positions.
                    var stepsies = ArrayList<Any>()

                    var conditionsSteps = ArrayList<Any>()

                    // Step entries carry no points value.
                    point.steps?.forEach {
                        conditionsSteps.add(
                                LoyaltyProgram.CombinedConditionsAndSteps(
                                        title = it.name,
                                        itemLabel = it.key,
                                        points = null
                                )
                        )
                    }

                    stepsies.add(conditionsSteps)

                    // A new list is created rather than clearing the old one, because stepsies
                    // still holds the steps list and clear() would empty it.
                    conditionsSteps = ArrayList()

                    // Conditions keep the order of sortedConditions and carry their points and
                    // condition settings into the combined item.
                    point.sortedConditions.forEach {
                        conditionsSteps.add(
                                LoyaltyProgram.CombinedConditionsAndSteps(
                                        title = it.name,
                                        points = it.points,
                                        itemLabel = it.key,
                                        conditions = it.conditionValue,
                                        conditionsCustomizable = it.isConditionCustomizable,
                                        condition = it.condition,
                                )
                        )
                    }

                    stepsies.add(conditionsSteps)

                    steps.setItems(
                            stepsies,
                            languageWords,
                            currencySymbol.value
                    )
                }

                // Any click the adapter reports goes to the same onActionClick as the sheet's
                // buttons.
                steps.listener = { onActionClick?.invoke() }

                // Pins the name to the fragment's property; inside the binding's run block, a bare
                // name would be resolved against the binding receiver first.
                val point = this@HowToEarnPointsSheetFragment.point
                binding?.branchesTable?.apply {
                    isVisible = !point.branches.isNullOrEmpty()
                    point.branches?.let { branches ->
                        branches.forEach { branch ->
                            val totalItems = branches.size

                            val row =
                                    TableRow(
                                            binding?.branchesTable?.context
                                    ).apply {
                                        layoutParams =
                                                TableLayout.LayoutParams(
                                                        TableLayout.LayoutParams.MATCH_PARENT,
                                                        TableLayout.LayoutParams.WRAP_CONTENT
                                                )
                                        gravity = Gravity.CENTER
                                    }

                            // With no name, no name cell is added, and the row starts with the
                            // divider.
                            branch.name?.let { branchName ->
                                TextView(
                                                binding?.branchesTable?.context
                                        )
                                        .apply {
                                            // Zero width with weight 1 makes the name and address
                                            // cells split the row's remaining width equally.
                                            layoutParams =
                                                    TableRow.LayoutParams(
                                                            0,
                                                            TableRow.LayoutParams.WRAP_CONTENT,
                                                            1f
                                                    )
                                            maxLines = 2
                                            ellipsize = TextUtils.TruncateAt.END
                                            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                                            gravity = Gravity.CENTER
                                            setPadding(
                                                    dpToPx(12f),
                                                    dpToPx(8f),
                                                    dpToPx(12f),
                                                    dpToPx(8f)
                                            )
                                            setTextColor(
                                                    ResourceColors.getColor(requireContext(), 2131099754)
                                            )
                                            textSize = 14f
                                            setFontTypeface(FontTypeface.NORMAL)
                                        }
                                        .apply {
                                            text = branchName
                                            row.addView(this)
                                        }
                            }

                            // Falls back to the fragment's context if the table or the binding is
                            // gone.
                            val divider =
                                    createVerticalDivider(
                                            binding?.branchesTable?.context ?: requireContext()
                                    )

                            // The divider is added to every row, even when a name or an address is
                            // missing.
                            row.addView(divider)

                            // With no address, the row has only the name cell and the divider, and
                            // there is no map link.
                            branch.address?.let { address ->
                                val location =
                                        LatLng(
                                                branch.location?.lat ?: 0.0,
                                                branch.location?.lon ?: 0.0
                                        )

                                ElmerioTextView(
                                                binding?.branchesTable?.context ?: requireContext(),
                                                null
                                        )
                                        .apply {
                                            // Each address cell gets a fresh, unique id.
                                            id = View.generateViewId()
                                            layoutParams =
                                                    TableRow.LayoutParams(
                                                            0,
                                                            TableRow.LayoutParams.WRAP_CONTENT,
                                                            1f
                                                    )
                                            maxLines = 2
                                            textSize = 14f
                                            ellipsize = TextUtils.TruncateAt.END
                                            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                                            gravity = Gravity.CENTER
                                            setTextColor(getThemeColor(2131099754))
                                            setFontTypeface(FontTypeface.MEDIUM)
                                            setPadding(
                                                    dpToPx(12f),
                                                    dpToPx(8f),
                                                    dpToPx(12f),
                                                    dpToPx(8f)
                                            )
                                            // The icon drawable is built at 14dp from the first
                                            // code point of the escape string and placed through
                                            // setDrawableByLocale.
                                            setDrawableByLocale(
                                                    drawable =
                                                            context.getRemixIconFont(
                                                                    "\uef0a".codePointAt(0),
                                                                    ResourceColors.getColor(requireContext(), 2131099754),
                                                                    14f.applyDimensionUnit(DimensionUnit.DP)
                                                            )
                                            )
                                            compoundDrawablePadding = toPixels(8f).toInt()
                                            text = address
                                            underlineText(address)
                                            // Permissions are checked at tap time, not when the
                                            // row is built, so a grant made after the sheet opened
                                            // is seen.
                                            setOnClickListener {

                                                // Either coarse or fine location is enough here,
                                                // as in the launcher callback.
                                                if (permissions.any { p ->
                                                                this@HowToEarnPointsSheetFragment
                                                                        .requireContext()
                                                                        .checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED
                                                        }
                                                ) {
                                                    // location here is this row's own local value, so
                                                    // each address opens its own branch's coordinates.
                                                    openGoogleMaps(
                                                            location.latitude,
                                                            location.longitude
                                                    )
                                                } else {
                                                    // The qualified name writes the fragment's field,
                                                    // which the local location shadows, so the launcher
                                                    // callback can read the coordinates after the grant.
                                                    this@HowToEarnPointsSheetFragment.location =
                                                            location
                                                    permissionLauncher.launch(permissions)
                                                }
                                            }
                                        }
                                        .apply { row.addView(this) }
                            }

                            // Gets the row count and two colour ids so the row's background can
                            // depend on its place in the table.
                            row.applyRowBackground(
                                    totalItems,
                                    this@HowToEarnPointsSheetFragment.requireContext(),
                                    binding?.branchesTable,
                                    2131100976,
                                    2131099886
                            )

                            // Rows are appended in the order of branches.
                            binding?.branchesTable?.addView(row)
                        }
                        // Runs after every row has been added, so the dividers cover the full set
                        // of rows; it is skipped when branches is null.
                        addDividersBetweenRows(this)
                    }
                }

                // A null icon leaves continueBtn with null text.
                val code = point.icon?.codePointToString()

                continueBtn.apply {
                    text = code
                    val color = getThemeColor(2131099695)
                    background = createRoundedDrawable(
                            radius = 250f.applyDimensionUnit(DimensionUnit.DP),
                            color = color
                    )
                }

                // The same reward text is set for every point; only the two types checked below
                // make it visible.
                val str = languageWords.pages.loyaltyProgram["first_order_reward_desc"]

                rewardDescTV.apply {
                    text = str
                    isVisible =
                            point.key == LoyaltyProgram.PointType.FirstOrder ||
                                    point.key ==
                                            LoyaltyProgram.PointType.CompletePersonalInformation
                }

                name.text = point.name.toString()

                btnAction.setOnClickListener { onActionClick?.invoke() }

                // A null isCompleted takes the not-completed branch, like false.
                if (point.isCompleted == true) {
                    btnAction.background = createRoundedDrawable(
                            radius = 8f.applyDimensionUnit(DimensionUnit.DP),
                            color = ResourceColors.getColor(requireContext(), R.color.loyalty_point_completed_background)
                    )
                    tvAction.text = languageWords.pages.loyaltyProgram["completed"]

                    // A disabled view does not deliver clicks, so the listener set above stays
                    // silent for completed points.
                    btnAction.isEnabled = false
                    tvAction.setTextColor(btnAction.getThemeColor(2131099726))
                } else {
                    btnAction.apply {

                        background = createRoundedDrawable(
                                radius = 8f.applyDimensionUnit(DimensionUnit.DP),
                                color = getPrimaryColor()
                        )
                        // For points that are not completed, the button text is the point's
                        // description.
                        tvAction.text = point.description
                        tvAction.setTextColor(
                                darkenColor(
                                        0.6f,
                                        getPrimaryColor()
                                )
                        )
                        tvAction.setTextColor(getThemeColor(2131100976))
                    }

                    root.setOnClick { }
                }
            }
    }

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): DetailsBinding {
        // attachToRoot is false, so the returned root is not added to container here.
        return DetailsBinding.inflate(inflater, container, false)
    }
}
