/*
 * Handles a total-cost change from the options view. It forwards the total and previous price to
 * the holder's onChangeCallback, then divides the parsed dash-free total by each installment's
 * count, treating a null count as 1. Finally it posts an InstallmentsUpdateRunnable to the main
 * looper after 200 ms.
 */
package app.product.details

import android.os.Handler
import android.os.Looper
import app.util.parsePrice
import com.elmerio.features.store.productOptions.views.OptionsView
import com.elmerio.models.LanguageWords

class TotalCostCallback(
    val owner: ProductDetailsViewHolder,
    val optionsView: OptionsView,
    val languageWords: LanguageWords
) : Function3<String, String, String, Unit> {
    override fun invoke(
        total: String,
        totalWithoutDash: String,
        previousPrice: String
    ) {
        owner.onChangeCallback?.invoke(total, previousPrice)

        val totalCostCleaned = parsePrice(totalWithoutDash)

        val updatedInstallments = optionsView.settingsManager.installments.map {
            it.copy().apply { amount = totalCostCleaned / (installments?.toInt() ?: 1) }
        }

        Handler(Looper.getMainLooper()).postDelayed(
            InstallmentsUpdateRunnable(owner, updatedInstallments, languageWords, optionsView, 0),
            200
        )
    }
}
