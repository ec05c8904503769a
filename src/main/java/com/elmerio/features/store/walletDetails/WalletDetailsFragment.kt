/*
 * Shows the details of one wallet transaction passed in the "transaction" argument. When the base
 * class reports data ready, bindTransactionDetails fills the ID, a signed and colored amount with
 * the formatted currency, and the optional order number. It then shows the creation and expiry
 * dates and styles the icon and colors by transaction type. Finally, and whether or not a
 * transaction was passed, it sends the parent a SetTitleEvent with the localized "details" word.
 */
package com.elmerio.features.store.walletDetails

import app.data.SetTitleEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.wishList.WishListViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.Wallet
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.WalletTransactionBinding as PointsBinding
import app.datastore.CurrencyPrefsWriter
import java.util.Locale
import javax.inject.Inject
import language.LanguageWordResolver
import util.*
import app.util.DateFormatter
import app.util.dpToPx
import app.util.getThemeColor
import app.util.isRtlLanguage

@AndroidEntryPoint
class WalletDetailsFragment : Hilt_WalletDetailsFragment<PointsBinding, WishListViewModel>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PointsBinding = PointsBinding.inflate(inflater, container, false).apply {
        words = languageWords
    }

    private val wishListViewModel by viewModels<WishListViewModel>()
    override fun createViewModel() = wishListViewModel


    @Inject
    lateinit var languageWords:  LanguageWords



    @Inject
    lateinit var formatter: CurrencyPrefsWriter

    /**
     * Computed on first use and then reused for every amount shown.
     */
    private val currency by lazy {
        formatter.getFormattedCurrency()
    }

    /**
     * Null when there are no arguments or no "transaction" entry. In that case every view below
     * keeps its layout state and only the title is set.
     */
    private val transactionData by lazy {
        arguments?.getParcelable<Wallet.WalletTransactionData>("transaction")
    }

    override fun onDataReady() = bindTransactionDetails()

    fun bindTransactionDetails() {
        binding?.apply {
            transactionData?.let { value ->
                transactionIdText.text = "ID #${value.id}"

                // Show the amount followed by the currency
                val isNegative = value.amount?.startsWith("-")!!

                if (!isNegative) {
                    // The plus sign is stripped in place on the argument object, so "+25" becomes
                    // "25", and a later call finds no sign left to strip.
                    value.amount = value.amount?.replace("+", "")

                    amountText.apply {
                        if (isRtlLanguage()) {
                            // In right-to-left languages the "+" is wrapped in the U+202B
                            // embedding and U+202C pop marks. This keeps it placed between the
                            // number and the currency, e.g. "25 +" followed by the currency,
                            // instead of being moved by bidirectional reordering.
                            text = "${value.amount} \u202b+\u202c $currency"
                        } else {
                            text = "+${value.amount} $currency"
                        }
                        setTextColor(getThemeColor(this , R.color.green300))
                    }
                } else {
                    amountText.apply {
                        // Negative amounts keep their own minus sign, e.g. "-10" followed by the
                        // currency, and are shown in red.
                        text = "${value.amount} $currency"
                        setTextColor(getThemeColor(this , R.color.red200))
                    }
                }

                // Handle order number
                value.orderId?.let {
                    // Label and value are shown or hidden together, so a missing order never
                    // leaves a lone label.
                    orderNumber.visibility = View.VISIBLE
                    orderNumberValue.apply {
                        text = "#${it}"
                        visibility = View.VISIBLE
                    }
                } ?: run {
                    orderNumber.visibility = View.GONE
                    orderNumberValue.visibility = View.GONE
                }

                createdAtValue.text = value.createdAt?.let { DateFormatter.formatTimestamp(it) }

                // Handle transaction end date
                transactionEndDateValue.apply {
                    // The value and its label both follow the same expiredAt null check, so both
                    // disappear when there is no expiry.
                    text = value.expiredAt?.let { DateFormatter.formatTimestamp(it) }
                    visibility = if (value.expiredAt != null) View.VISIBLE else View.GONE
                }
                transactionEndDate.visibility = if (value.expiredAt != null) View.VISIBLE else View.GONE


                // One pixel value, converted from 180dp, is shared by all three backgrounds. The
                // type name is uppercased with Locale.ROOT, so matching does not depend on letter
                // case or the device locale. A name other than the three listed matches no branch
                // and leaves the icon and colors unchanged.
                val color = 180f.dpToPx().toFloat()
                // A missing transaction type is styled like OTHER
                when (transactionData?.transactionType?.name?.uppercase(Locale.ROOT)) {
                    "DEBIT" -> {
                        typeIcon.setImageResource(R.drawable.reconnect_loop)
                        transactionIdText.setTextColor(getThemeColor(transactionIdText, R.color.purple200))
                        transactionIconBackground.setBackground(createRoundedDrawable(
                            0,0,color,getThemeColor(transactionIconBackground, R.color.purple300)))
                    }

                    "CREDIT" -> {
                        typeIcon.setImageResource(R.drawable.ic_wallet)
                        transactionIdText.setTextColor(getThemeColor(transactionIdText, R.color.blue500))
                        transactionIconBackground.setBackground(createRoundedDrawable(
                            0,0,color,getThemeColor(transactionIconBackground, R.color.blue400)))
                    }

                    "OTHER", null -> {
                        typeIcon.setImageResource(R.drawable.ic_transaction_other)
                        transactionIdText.setTextColor(getThemeColor(transactionIdText, R.color.transaction_other_text))
                        transactionIconBackground.setBackground(createRoundedDrawable(
                            0,0,color,getThemeColor(transactionIconBackground, R.color.transaction_other_background)))
                    }
                }
            }
        }
        // Runs even when no transaction was passed, so the parent's title becomes the "details"
        // word or an empty string.
        val details = LanguageWordResolver.resolve(languageWords,"details") as String?
        dispatchActionToParent(SetTitleEvent(details.orEmpty()), false)
    }
}
