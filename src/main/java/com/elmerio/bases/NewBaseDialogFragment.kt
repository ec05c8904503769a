/*
 * Base for dialog fragments that build their ViewBinding and fragment-scoped ViewModel in
 * onCreate, then only return the ready binding root from onCreateView. The lifecycle methods are
 * final, so subclasses plug in through getViewModelClass, createBinding and onDialogReady, which
 * runs once the view exists.
 */
package com.elmerio.bases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.elmerio.utils.BaseViewModel
import logging.LogEntry
import logging.LogHub
import logging.LogLevel
import observers.DialogToastObserver
import androidx.viewbinding.ViewBinding

@Suppress("UNCHECKED_CAST")
abstract class NewBaseDialogFragment<VBinding : ViewBinding, ViewModel : BaseViewModel> : BaseDialogFragment() {

    lateinit var binding: VBinding
        private set

    private lateinit var viewModel: ViewModel

    /** Provide ViewModel class */
    abstract fun getViewModelClass(): Class<ViewModel>

    /** Provide ViewBinding class or inflation method */
    abstract fun createBinding(): VBinding

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[getViewModelClass()]

        binding = createBinding()
        // The fragment itself is the owner here, so the toast observer lives as long as the
        // fragment rather than its view.
        viewModel.toastMessage.observe(this, DialogToastObserver(this))
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val logEntry = LogEntry()
        logEntry.message = "Dialog Debug"
        logEntry.category = LogEntry::class.java.simpleName
        logEntry.level = LogLevel.INFO
        LogHub.getInstance().add(logEntry)
        // BaseDialogFragment.onViewCreated runs afterwards and resets the height to WRAP_CONTENT,
        // so the dialog ends up full width with content height.
        dialog?.window?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onDialogReady()
    }

    /** Sub classes can use this to trigger data loading */
    open fun onDialogReady() {}
}
