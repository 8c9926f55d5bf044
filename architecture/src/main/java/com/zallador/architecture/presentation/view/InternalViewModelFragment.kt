package com.zallador.architecture.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zallador.architecture.presentation.presenter.ParcelableStates
import com.zallador.architecture.presentation.presenter.di.BaseViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * For internal use only!
 *
 * This class is responsible for injecting the Fragment and also the ViewModel object
 * to the instance of the fragment.
 *
 * ViewModel of this fragment can be initialized with arguments that must be provided by [ParcelableStates] interface,
 * if the ViewModel requires some arguments.
 *
 * @param contentLayoutId Layout id of the Fragment
 */
abstract class InternalViewModelFragment<VM> : Fragment
        where VM : ViewModel, VM : ParcelableStates {

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    constructor() : super()

    /**
     * Tag for logging.
     * Can be used in the derived class.
     */
    protected val logTag: String = javaClass.simpleName

    /**
     * For internal use only!
     *
     * ViewModel object for derived classes.
     */
    private var _viewModel: VM? = null

    /**
     * ViewModel object for client code
     */
    val viewModel: VM
        get() = _viewModel ?: throw IllegalStateException("ViewModel is not ready. Are you calling this method before Fragment.onViewCreated?")

    /**
     * Factory for creating the ViewModel. The ViewModel must implement the [ParcelableStates] interface.
     * The interface is responsible for providing the [ViewModel] with the [android.os.Bundle]
     * in which the arguments passed through the Activity intent are stored.
     */
    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    /**
     * Derived classes must create or obtain the ViewModel.
     *
     * @param factoryProducer factory for creating new ViewModel. Should be passed to the factoryProducer parameter of the [createViewModelLazy] method.
     */
    protected abstract fun createViewModel(factoryProducer: () -> ViewModelProvider.Factory): VM

    @CallSuper
    override fun onAttach(context: Context) {
        // Injecting before super.onAttach makes viewModelFactory available from onAttach onward.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Create ViewModel with arguments from [Fragment.getArguments] bundle.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The ViewModel is obtained here, not in onCreate, so viewModel throws before this point.
        // The lambda runs only when the subclass asks for a factory, and that is when args and
        // state are written. arguments may be null.
        _viewModel = createViewModel { getBaseVmFactory(arguments, savedInstanceState) }
        super.onViewCreated(view, savedInstanceState)
        // Both hooks run after _viewModel is assigned, so subclasses can use viewModel in them.
        onInitializeView()
        onSubscribe()
    }

    /**
     * Save important states of the ViewModel during configuration changes.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If state is saved before the view is first created, _viewModel is null and the ViewModel
        // saves nothing.
        _viewModel ?.onSaveInstanceState(outState)
    }

    /**
     * Optional method for initializing the View and other UI components. This method is called as first.
     */
    protected open fun onInitializeView() {}

    /**
     * Called after [onInitializeView] method.
     *
     * Preferably used for ViewModel subscription here.
     *
     * By default, the method does nothing.
     */
    protected open fun onSubscribe() {}

    // Mutates the injected factory in place. The values only matter if the provider actually calls
    // create.
    private fun getBaseVmFactory(args: Bundle?, savedInstanceState: Bundle?): BaseViewModelFactory {
        viewModelFactory.args = args
        viewModelFactory.savedInstanceState = savedInstanceState
        return viewModelFactory
    }
}
