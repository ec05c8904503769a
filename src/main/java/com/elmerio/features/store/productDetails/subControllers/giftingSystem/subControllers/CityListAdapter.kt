/*
 * Shows the receiver's cities as padded text rows, bolds the one whose name equals the selected
 * name, and passes a tapped city to the callback.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.GiftModel

/**
 * The receiver's cities, a row each; the city named [selectedCityName] shows in bold, and a tap
 * reports the city to [onCityClick].
 */
class CityListAdapter(
    private val cities: List<GiftModel.City>,
    private val selectedCityName: String?,
    private val onCityClick: (GiftModel.City) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = cities.size

    /**
     * The holder's view is a bare TextView, padded in raw pixels rather than dp; onBindViewHolder
     * casts itemView back to TextView, so the two must stay in step.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val city = cities[position]
        (holder.itemView as TextView).apply {
            text = city.name
            // Both typefaces are set on every bind, so a recycled row never keeps an earlier row's
            // bold; cities are matched by name, so every city sharing the selected name shows
            // bold.
            setTypeface(null, if (city.name == selectedCityName) Typeface.BOLD else Typeface.NORMAL)
            setOnClickListener { onCityClick(city) }
        }
    }
}
