/*
 * Wraps a StoreFeatureView as a holder, exposed as theView.
 */
package app.home.widgets

import androidx.recyclerview.widget.RecyclerView

class StoreFeatureViewHolder(val theView:StoreFeatureView) : RecyclerView.ViewHolder(theView)
