/*
 * Shows a loyalty program, passed in as JSON in the arguments, inside a fully expanded bottom
 * sheet, with one pager page per prize group tied to a tab row. onDataReady binds the parsed
 * program, sets up the tabs and builds the pager. Prize taps from the pages go to
 * PrizeSelectedHandler. observeViewModel watches the view model's cart; any new cart value closes
 * the sheet and hands the cart to onCartSelected when the request succeeded.
 */
package com.elmerio.controller.fragments.sub.loyaltyProgram

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.elmerio.bases.NewBaseBottomSheetFragment
import com.elmerio.model.CartModel
import com.elmerio.model.LoyaltyProgram
import databinding.BottomSheetFragmentLoyaltyProgramBinding
import loyalty.PrizeSelectedHandler
import loyalty.PrizeTabListener
import ui.ViewUtils
import util.JsonParser
import androidx.viewbinding.ViewBinding

class LoyaltyProgramBottomSheetFragment : NewBaseBottomSheetFragment() {
    var onCartSelected: ((CartModel) -> Unit)? = null

    /**
     * Parsed on first access and then reused; stays null when the argument is missing or parsing
     * yields null.
     */
    private val loyaltyProgram: LoyaltyProgram? by lazy {
        arguments?.getString("arg_loyalty_program")?.let { JsonParser.fromJson(LoyaltyProgram::class.java, it) as LoyaltyProgram?
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel as LoyaltyProgramViewModel) {
            loadingState.observe(this@LoyaltyProgramBottomSheetFragment, Observer { isLoading ->
                (binding as BottomSheetFragmentLoyaltyProgramBinding).apply {
                }
            })

            // The sheet is dismissed on every emission, failures included. The callback fires only
            // for a non-null cart with resultCode 0 and an empty or null errorMsg, as read at the
            // moment the cart arrives.
            cartLiveData.observe(this@LoyaltyProgramBottomSheetFragment, Observer {
                if (it != null && resultCode == 0 && errorMsg.isNullOrEmpty()) {
                    onCartSelected?.invoke(it)
                }

                this@LoyaltyProgramBottomSheetFragment.dismiss()
            })

        }
    }

    override fun onDataReady() {
        // The listener must be in place before the dialog is shown. It opens the sheet fully
        // expanded, and skipCollapsed makes a downward drag hide the sheet instead of stopping at
        // the collapsed height.
        dialog?.setOnShowListener { shownDialog ->
            shownDialog as BottomSheetDialog
            shownDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        (binding as BottomSheetFragmentLoyaltyProgramBinding).loyaltyProgram = loyaltyProgram


        with((binding as BottomSheetFragmentLoyaltyProgramBinding).tlCustom) {

            addOnTabSelectedListener(PrizeTabListener(this))
            setSelectedTabIndicatorColor(ViewUtils.themeColor())
        }

        // The pager is built only when the program has a prizes list, with one page per Prize.
        // Three offscreen pages are kept on each side. Swiping is disabled, so pages change only
        // through the tabs. Every tab gets empty text.
        loyaltyProgram?.prizes?.let {
            val adapter = SelectPrizeAdapter(this, loyaltyProgram?.prizes!!)
            adapter.onPrizeSelected = PrizeSelectedHandler(this)
            (binding as BottomSheetFragmentLoyaltyProgramBinding).vpPrize.adapter = adapter
            (binding as BottomSheetFragmentLoyaltyProgramBinding).vpPrize.offscreenPageLimit = 3
            (binding as BottomSheetFragmentLoyaltyProgramBinding).vpPrize.isSaveEnabled = true
            (binding as BottomSheetFragmentLoyaltyProgramBinding).vpPrize.isUserInputEnabled=false
            TabLayoutMediator(
                (binding as BottomSheetFragmentLoyaltyProgramBinding).tlCustom, (binding as BottomSheetFragmentLoyaltyProgramBinding).vpPrize
            ) { tab, _ ->
                 tab.text = ""
            }.attach()
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
     }

    override fun createBinding(): ViewBinding {
        return BottomSheetFragmentLoyaltyProgramBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@LoyaltyProgramBottomSheetFragment
             }
    }

    override fun getViewModelClass(): Class<LoyaltyProgramViewModel> = LoyaltyProgramViewModel::class.java
}
