/*
 * Base for screens that pair a ViewBinding with a BaseViewModel. onCreate obtains the ViewModel,
 * builds the binding and wires the observers; onCreateView hands back that binding's root;
 * onViewCreated fires onFirstViewCreated only once per fragment instance. Because the binding is
 * made in onCreate, the same view tree is returned each time the view is recreated.
 */
package com.elmerio.bases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.elmerio.utils.BaseViewModel
import observers.Action
import observers.ActionObserver
import observers.ErrorObserver
import observers.RefreshObserver
import observers.ToastObserver
import viewbinding.ViewBinding

@Suppress("UNCHECKED_CAST")
abstract class NewBaseFragment<VBinding : ViewBinding, ViewModel : BaseViewModel> : BaseFragment() {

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

    /** True until onFirstViewCreated has been called */
    var pendingFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // useActivityViewModel is read here, so a subclass must set it before onCreate. When it is
        // true, fragments asking for the same class within one activity share one instance.
        viewModel = if (useActivityViewModel) {
            ViewModelProvider(requireActivity())[getViewModelClass()]
        } else {
            ViewModelProvider(this)[getViewModelClass()]
        }

        binding = createBinding()
        // This runs after viewModel is assigned, which observeViewModel needs. It uses the
        // fragment as lifecycle owner, so the observers are added once per instance.
        observeViewModel()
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
        // Setting pendingFirstLoad back to true makes the next onViewCreated call
        // onFirstViewCreated again.
        if (pendingFirstLoad) {
            pendingFirstLoad = false
            onFirstViewCreated()
        }
    }

    // --------------------------------------------------------------------
    // Observers
    // --------------------------------------------------------------------
    open fun observeViewModel() {
        // Overrides should call super to keep these four observers.
        viewModel.errorMessage.observe(this, ErrorObserver(this))
        viewModel.toastMessage.observe(this, ToastObserver(this))
        viewModel.refreshing.observe(
            this,
            RefreshObserver(this)
        )

        viewModel.actions.observe(this, ActionObserver(this))
    }
    // --------------------------------------------------------------------
    // Open Methods: Override if per fragment is needed
    // --------------------------------------------------------------------
    /** Builtin Callbacks to catch actions from the [ViewModel] */
    open fun handleAction(action: Action) {}

    /** Sub classes can use this to trigger data loading */
    open fun onFirstViewCreated() {}
}
