package app.pager

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.appArchitecture.AppData

/** Told by a PagerIndicator which page a paged list settled on once scrolling stops. */
fun interface OnPageChangedListener {
    fun onPageChanged(recyclerView: RecyclerView, position: Int, appData: AppData)
}
