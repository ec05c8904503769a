/*
 * Shows a bottom sheet with two rows, edit and delete, for a branch. Each row's title is looked up
 * in languageWords through LanguageWordResolver. Tapping a row passes a BranchNavigatorAction that
 * carries the destination id to navigator. languageWords must be assigned before the view is
 * created, or reading it throws.
 */
package com.elmerio.features.menuTheme.branches

import app.databinding2.TextWithIconsBinding
import navigation.ActionLambda
import com.elmerio.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import language.LanguageWordResolver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels

class EditOrRemoverBranchBottomSheetFragment() : Hilt_EditOrRemoverBranchBottomSheetFragment<TextWithIconsBinding, EmptyViewModel>() {
    /**
     * When this is left null, both rows still show but taps do nothing.
     */
    var navigator: ActionLambda? = null
    override val viewModel: EmptyViewModel by viewModels()
    lateinit var languageWords: LanguageWords

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no binding, no titles or listeners are set.
        binding?.apply {
            firstItem.apply {
                setTitle(
                    LanguageWordResolver.getWord(languageWords, "edit") as String?,
                )
                setOnClickListener {
                    navigator?.invoke(BranchNavigatorAction(R.id.editBranchDetailsBottomSheetFragment))
                }
            }
            secondItem.apply {
                setTitle(
                    LanguageWordResolver.getWord(languageWords, "delete") as String?,
                )
                setOnClickListener {
                    navigator?.invoke(BranchNavigatorAction(R.id.deleteBranchBottomSheetFragment))
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ) = TextWithIconsBinding.inflate(inflater, parent, false)
}
