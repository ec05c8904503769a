/*
 * Shows a bold currency label over a white spinner and reports when the user picks a currency
 * whose code differs from the one in AppSettingsHolder. setData refills the currencies list,
 * notifies the adapter, attaches this view as the selection listener and preselects the current
 * currency. onItemSelected then reads currencies by spinner position, so the list and the
 * adapter's items must stay in the same order. The preselected entry matches the current code, so
 * the selection event it triggers is filtered out and not reported.
 */
package com.elmerio.controller.fragments.main.settings.settingsView.extensionView.itemCurrencyView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import com.elmerio.batonia.R
import com.elmerio.model.Currency
import com.elmerio.model.LanguageWords
import com.elmerio.model.singleton.AppSettingsHolder
import common.AppUtils
import currencyviews.BaseRestaurantCurrencyView
import currencyviews.CurrencyAdapter
import javax.inject.Inject
import utils.ViewUtils
import words.StringUtils

class RestaurantCurrencyView(
    context: Context,
    attrs: AttributeSet?
) : BaseRestaurantCurrencyView(context, attrs),
    AdapterView.OnItemSelectedListener {

    // Injected by the base class constructor, so it is ready in init.
    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Set by the owner; while it is null, selections are still checked but reported to no one.
     */
    internal var argOnSelectCurrency: ((Currency) -> Unit)? = null

    private val currencies = arrayListOf<Currency>()
    private val spinner: Spinner
    /**
     * Must stay declared after currencies, because initializers run top-down and the adapter is
     * built with that list.
     */
    private val adapter: CurrencyAdapter = CurrencyAdapter(context, currencies)

    init {
        val label = TextView(context).apply {
            setTextColor(ViewUtils.getColor(R.color.dimmed_text, this))
            textSize = 16f
            text = StringUtils.getWord("currency", languageWords.common.titles)
            textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            layoutParams = AppUtils.createFrameLayoutParams(
                2,
                2,
                gravity = Gravity.RIGHT or Gravity.BOTTOM
            )
            includeFontPadding = false
            ViewUtils.setTextBold(this, 0)
            val padding = ViewUtils.dpToPx(this, 16f)
            setPadding(padding, padding, padding, 0)
        }

        spinner = Spinner(context).apply {
            // The qualifier is needed because inside apply a plain adapter would name the
            // Spinner's own property.
            adapter = this@RestaurantCurrencyView.adapter
            setBackgroundColor(Color.WHITE)
            layoutParams = AppUtils.createLinearLayoutParams(1, height = ViewUtils.dpToPx(this, 50f), weight = 0f)
            val padding = ViewUtils.dpToPx(this, 4f)
            setPadding(padding, 0, padding, 0)
        }
        orientation = VERTICAL
        addView(label)
        addView(spinner)
        layoutParams = AppUtils.createFrameLayoutParams(1, 2)
    }

    // Reports only a currency that differs from the current one.
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (currencies[position].code != AppSettingsHolder.getInstance().currency)
            argOnSelectCurrency?.invoke(currencies[position])
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * A null list leaves the spinner untouched. Example: with current code "EUR" and data [USD,
     * EUR], index 1 is selected, and its event is ignored because EUR equals the current code;
     * picking USD later reports it. Entries with a null code are skipped, and on duplicate codes
     * the first match wins.
     */
    internal fun setData(data: ArrayList<Currency>?) {
        data?.let {
            currencies.clear()
            currencies.addAll(it)
            adapter.notifyDataSetChanged()
            val size = it.size
            spinner.onItemSelectedListener = this
            val currency = AppSettingsHolder.getInstance().currency
            // Preselect the currency currently in use.
            for (i in 0 until size) {
                val currencyItem = it[i].code
                if (currencyItem != null) {
                    if (currency == currencyItem) {
                        spinner.setSelection(i)
                        break
                    }
                }
            }
        }
    }

}
