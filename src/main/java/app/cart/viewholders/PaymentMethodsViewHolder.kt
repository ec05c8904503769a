package app.cart.viewholders

import androidx.recyclerview.widget.RecyclerView

// ViewHolder for the custom payment methods view
class PaymentMethodsViewHolder(val view: PaymentMethodsView) : RecyclerView.ViewHolder(view)
