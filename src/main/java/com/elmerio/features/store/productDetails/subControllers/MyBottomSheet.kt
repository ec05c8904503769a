package com.elmerio.features.store.productDetails.subControllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.util.dpToPx
import com.elmerio.models.StoreScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A sheet that lists [dataList] (inside [fragmentContentLayout] when given, else a plain list), one
 * row an item (a branch shows its name); a tapped row reports its item and position and closes the
 * sheet. [onItemBind] may dress each row.
 */
class MyBottomSheet(
    private val dataList: List<Any>? = null,
    private val fragmentContentLayout: Int? = null,
    private val onItemClick: (Any, Int) -> Unit = { _, _ -> },
    private val onItemBind: (View, Any) -> Unit = { _, _ -> }
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        dataList.orEmpty().forEachIndexed { position, item ->
            list.addView(TextView(requireContext()).apply {
                val padding = 12f.dpToPx()
                setPadding(padding, padding, padding, padding)
                text = (item as? StoreScope)?.name ?: item.toString()
                setOnClickListener {
                    onItemClick(item, position)
                    dismiss()
                }
                onItemBind(this, item)
            })
        }
        val content = fragmentContentLayout?.let { inflater.inflate(it, container, false) as? ViewGroup }
        return content?.apply { addView(list) } ?: list
    }
}
