package com.elmerio.bases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.elmerio.utils.BaseViewModel
import observers.SheetActionObserver
import observers.SheetErrorObserver
import observers.SheetToastObserver
import viewbinding.ViewBinding

/**
 * Abstract Bottom Sheet Fragment with generic ViewBinding and ViewModel.
 *
 * @param VBinding the generated binding type
 * @param ViewModel the ViewModel type extending BaseViewModel
 */
abstract class NewBaseBottomSheetFragment<VBinding : ViewBinding, ViewModel : BaseViewModel> : BaseBottomSheetFragment() {

    lateinit var binding: VBinding
        private set

    /** If true → uses activity-scoped ViewModel */
    open var useActivityViewModel: Boolean = false

    lateinit var viewModel: ViewModel
        private set

    /** Provide ViewModel class */
    abstract fun getViewModelClass(): Class<ViewModel>

    /** Provide ViewBinding class or inflation method */
    abstract fun createBinding(): VBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // useActivityViewModel must be set before onCreate runs, because the ViewModel scope is
        // chosen here once.
        viewModel = if (useActivityViewModel) {
            ViewModelProvider(requireActivity())[getViewModelClass()]
        } else {
            ViewModelProvider(this)[getViewModelClass()]
        }

        // The binding is made in onCreate, so onCreateView returns that same root and ignores the
        // inflater and container.
        binding = createBinding()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before onDataReady, so the first messages from data loading are
        // not missed.
        observeViewModel()
        onDataReady()
    }

    /** Sub classes can use this to trigger data loading */
    open fun onDataReady() {}

    // --------------------------------------------------------------------
    // Observers
    // --------------------------------------------------------------------
    open fun observeViewModel() {
        // The fragment itself is the lifecycle owner, so these observers live until the sheet is
        // destroyed, not just its view.
        viewModel.toastMessage.observe(this, SheetToastObserver(this))
        viewModel.errorMessage.observe(this, SheetErrorObserver(this))
        viewModel.actions.observe(this, SheetActionObserver(this))
    }
}
