/*
 * Bottom sheet offering two actions for a branch, edit and delete, with titles localized from the
 * common elements. The caller sets resultCallback before a tap. The edit row reports true and the
 * delete row reports false, and either row then dismisses the sheet.
 */
package com.elmerio.controller.fragments.restaurant.restaurantBranches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cd.localized
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.batonia.R
import com.elmerio.widgets.ElmerioTextWithIconView

class EditOrRemoverBranchBottomSheetFragment : BaseBottomSheetFragment() {
    /**
     * Stays null unless the caller assigns it; in that case a tap only dismisses the sheet and
     * reports nothing.
     */
    var resultCallback: ((Boolean) -> Unit)? = null



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_fragment_edit_remover_branch, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ElmerioTextWithIconView>(R.id.edit_view).apply {
            title = localized("edit", languageWords.common.elements)
            setOnClickListener{
                resultCallback?.let { it(true) }
                dismiss()
            }
        }

        view.findViewById<ElmerioTextWithIconView>(R.id.remove_view).apply {
            title = localized("delete", languageWords.common.elements)
            setOnClickListener{
                resultCallback?.let { it(false) }
                dismiss()
            }
        }
    }

}
