/*
 * Shows the wallet balance and a paged list of transactions, driven by answers from
 * WalletViewModel. The fragment owns the transactions list and the inner adapter reads it
 * directly. An OnWalletDataSuccess answer for page 1 clears and refills the list; a later page
 * appends to it. Paging state lives in the view model's pagination. A pull to refresh or a
 * redeemed gift card resets it to a fresh value before asking again. Scrolling to the end raises
 * currentPage and clears next, so only one request goes out per page.
 */
package com.elmerio.features.store.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.UiAction
import app.databinding2.EmptyStateListBinding
import app.datastore.CurrencyPrefsWriter
import app.util.StoreSettingsReader
import app.util.formatCurrency
import com.elmerio.R
import com.elmerio.bases.BaseFragment
import com.elmerio.features.store.wallet.subControllers.WalletGiftCardBottomSheet
import com.elmerio.features.store.wallet.subControllers.GiftCardRedeemSuccessSheetFragment
import com.elmerio.models.GiftCardResponse
import com.elmerio.models.LanguageWords
import com.elmerio.models.Wallet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import wallet2.OnWalletDataSuccess

/**
 * The customer's wallet: the balance, the transactions (a tap opens one) and the gift card sheet;
 * a redeemed card shows its new balance and the transactions load again.
 */
@AndroidEntryPoint
class WalletFragment : Hilt_WalletFragment<EmptyStateListBinding, WalletViewModel>() {
    @Inject lateinit var languageWords: LanguageWords
    @Inject lateinit var appHelper: CurrencyPrefsWriter
    @Inject lateinit var settingsManager: StoreSettingsReader

    /**
     * Another name for appHelper; the current value of its sarFlowA is what every amount on this
     * screen is passed to formatCurrency with.
     */
    val currencyDataStore get() = appHelper
    val viewModel: Lazy<WalletViewModel> = viewModels()
    override fun createViewModel() = viewModel.value

    /**
     * Rows of all loaded pages, in arrival order; only onActionReceived changes this list.
     */
    val transactions = ArrayList<Wallet.WalletTransactionData>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EmptyStateListBinding =
        EmptyStateListBinding.inflate(inflater, container, false).apply { words = languageWords }

    override fun onDataReady() {
        binding?.run {
            itemsList.layoutManager = LinearLayoutManager(requireContext())
            itemsList.adapter = TransactionRows()
            // Once the last move shows and the store named a next page, that page loads (asked once: its next is unknown until it answers).
            itemsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val pagination = viewModel.value.pagination
                    // Example: with 20 rows loaded, nothing happens until position 19 is the last
                    // visible one; then currentPage goes from 1 to 2.
                    if (pagination.next == null || (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() < transactions.size - 1) return
                    viewModel.value.pagination = pagination.copy(currentPage = pagination.currentPage + 1, next = null)
                    viewModel.value.fetchWalletPage()
                }
            })
            // Falls back to the literal "Gift card" when the store's words have no gift entry for
            // activate.
            actionText.text = languageWords.pages.gift?.get("activate")?.toString() ?: "Gift card"
            actionText.setOnClickListener {
                // A redeemed card comes back through onResultCallback into applyCard.
                WalletGiftCardBottomSheet().apply { onResultCallback = { applyCard(it) } }
                    .show(childFragmentManager, "WalletGiftCardBottomSheet")
            }
            // The spinner is switched off when the next OnWalletDataSuccess arrives.
            refreshLayout.setOnRefreshListener { reloadTransactions() }
        }
        reloadTransactions()
    }

    fun reloadTransactions() {
        // The fresh Pagination has to be set before the fetch, because fetchWalletPage asks for
        // the page held in the view model.
        viewModel.value.pagination = com.elmerio.models.BaseModel.Pagination()
        viewModel.value.fetchWalletPage()
    }

    /** Shows the balance a redeemed gift card left, then loads the transactions again. */
    fun applyCard(card: GiftCardResponse) {
        // Shows the balance from the card's answer at once; the reload's OnWalletDataSuccess then
        // writes the wallet's balance over it.
        showBalance(card.balance)
        reloadTransactions()
        // The success sheet tells how much the card added.
        GiftCardRedeemSuccessSheetFragment().apply { arguments = bundleOf("AMOUNT" to card.data.amount?.toDoubleOrNull()?.formatCurrency(currencyDataStore.sarFlowA.value).orEmpty()) }
            .show(childFragmentManager, "GiftCardRedeemSuccessSheetFragment")
    }

    /**
     * Writes into titleText; both applyCard and every page answer call it.
     */
    private fun showBalance(balance: Double) {
        binding?.titleText?.text = balance.formatCurrency(currencyDataStore.sarFlowA.value)
    }

    override fun onActionReceived(action: UiAction) {
        when (action) {
            is OnWalletDataSuccess -> {
                binding?.refreshLayout?.isRefreshing = false
                showBalance(action.wallet.balance)
                // A missing currentPage counts as 1, so that answer replaces the rows instead of
                // appending. Example: a page 2 answer with 10 rows after 20 leaves 30 rows.
                if ((action.wallet.transactions?.currentPage ?: 1) == 1) transactions.clear()
                action.wallet.transactions?.data?.let { transactions.addAll(it) }
                // The whole list is redrawn, because rows may have been cleared as well as
                // appended.
                binding?.itemsList?.adapter?.notifyDataSetChanged()
                // With no transactions the binding's empty state (its no_curr_transactions title) shows in the list's place.
                binding?.emptyState?.visibility = if (transactions.isEmpty()) View.VISIBLE else View.GONE
            }
            else -> super.onActionReceived(action)
        }
    }

    /**
     * Each row is a plain TextView built in code, with a single view type and no layout file.
     */
    inner class TransactionRows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = transactions.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(40, 24, 40, 24) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val transaction = transactions[position]
            (holder.itemView as TextView).text = "${transaction.title ?: ""}  ${transaction.amount?.toDoubleOrNull()?.formatCurrency(currencyDataStore.sarFlowA.value) ?: ""}"
            // The tapped transaction itself goes to the details screen in the bundle.
            holder.itemView.setOnClickListener { navigate(R.id.walletDetailsFragment, bundleOf("transaction" to transaction)) }
        }
    }
}
