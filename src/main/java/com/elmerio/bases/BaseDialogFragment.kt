/*
 * Base dialog fragment that fixes one theme for every subclass, since getTheme is final, and
 * stretches the dialog window to full width while its height follows the content.
 */
package com.elmerio.bases

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.elmerio.batonia.R
import com.elmerio.model.LanguageWords
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class BaseDialogFragment : Hilt_BaseDialogFragment() {

    final override fun getTheme(): Int = R.style.NoMarginsDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * This must be assigned before it is read, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var languageWords: LanguageWords

}
