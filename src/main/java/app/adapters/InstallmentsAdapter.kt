/*
 * Lists installment offers, with each row showing a payment logo and a localized sentence filled
 * from the offer. updateData must be called first, because it swaps the offers and stores the
 * words, payment-method list and currency symbol that binding reads. On bind, the offer's name
 * picks both the logo and the word key, and formatInstallment fills the placeholders. A tap hands
 * the offer to onInstallmentClick, which listener also exposes as an (Any?) callback.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageTextBinding3
import app.language.lookupWord
import app.util.loadIcon
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.SettingsModel.Store.Settings.Installment
import java.math.BigDecimal
import java.math.RoundingMode

class InstallmentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Fills a looked-up template's :installments, :amount and :payment placeholders, and any null
     * field becomes empty text. Example: template ':installments x :amount', installments '4',
     * amount 99.5 and symbol '$' give '4 x 99.50 $'. A null amount still leaves ' $' behind.
     */
    fun formatInstallment(installment: Installment, key: String): String {
        val word = lookupWord(languageWords, key) as String

        // The Double goes through its decimal string form, so a value like 2.675 rounds to 2.68.
        return word.replace(":installments", installment.installments ?: "").replace(":amount", (installment.amount?.let {
            BigDecimal.valueOf(it).setScale(2, RoundingMode.HALF_UP).toString()
        } ?: "") + " $currencySymbol").replace(":payment", installment.name ?: "")
    }

    val installments: ArrayList<Installment> = ArrayList()
    var languageWords = LanguageWords()
    var paymentMethods: ArrayList<String>? = null
    var currencySymbol = ""
    var onInstallmentClick: ((Installment) -> Unit)? = null
    /** The tapped offer's callback, as the product screen's description rows give it. */
    var listener: ((Any?) -> Unit)?
        get() = onInstallmentClick?.let { click -> { value: Any? -> click(value as Installment) } }
        set(value) { onInstallmentClick = value }

    /**
     * The offers are copied into the adapter's own list, so later changes to data are not shown
     * until this is called again.
     */
    fun updateData(data: ArrayList<Installment>, languageWords: LanguageWords, paymentMethods: ArrayList<String>?, currencySymbol:String) {
        installments.clear()
        installments.addAll(data)
        this.languageWords = languageWords
        this.paymentMethods = paymentMethods
        this.currencySymbol = currencySymbol
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return installments.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as InstallmentViewHolder
        val item = installments[position]
        val binding = h.binding
        val adapter = h.adapter
        // The listener captures this position's offer, so rebinding a recycled holder replaces it.
        binding.root.setOnClickListener {
            adapter.onInstallmentClick?.invoke(item)
        }
        // Items without a name get neither an icon nor a title.
        binding.imageView.setImageDrawable(null)
        binding.titleView.setWordText("")
        item?.name?.let { name->
            adapter.paymentMethods?.let { paymentMethods ->
                val logoUrl = paymentMethods.find {
                    it.contains(name)
                }
                logoUrl?.let { binding.imageView.loadIcon(String.format("https://cdn.shop-platform.example/images/payment/%s_mini.png", it)) }
            }
            var title = ""
            // Two specific provider names use their own word keys, and every other name uses the
            // general installments key.
            if (name == "madfu")
                title = adapter.formatInstallment(item, "installments_madfu")
            else if (name == "emkan")
                title = adapter.formatInstallment(item, "installments_emkan")
            else
                title = adapter.formatInstallment(item, "installments")
            binding.titleView.setWordText(title)
        }
    }


    /**
     * The holder keeps this adapter so that binding can reach its words and callback. The row is
     * not attached to parent here, because RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        DataBindingUtil.inflate<ImageTextBinding3>(
            LayoutInflater.from(parent.context),
            R.layout.image_text,
            parent,
            false
        ).let {
            return InstallmentViewHolder(this, it)
        }
    }
}
