package orderactions

/** The actions an order can offer on its details screen. */
enum class OrderActionType {
    CompletePayment,
    Reorder,
}

/** One action offered for an order: its kind, icon glyph, label and, for a payment, the checkout address. */
data class OrderActionItem(
    val type: OrderActionType,
    val icon: String,
    val label: String?,
    val url: String? = null,
)
