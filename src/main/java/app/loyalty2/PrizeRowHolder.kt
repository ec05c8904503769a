package app.loyalty2

import androidx.recyclerview.widget.RecyclerView
import ui.loyalty.PrizeView

/**
 * A prize list row: the holder of one PrizeView, built in code by PrizeListAdapter.
 */
class PrizeRowHolder(val prizeView: PrizeView) : RecyclerView.ViewHolder(prizeView)
