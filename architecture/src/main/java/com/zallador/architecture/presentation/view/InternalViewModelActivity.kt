package com.zallador.architecture.presentation.view

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zallador.architecture.presentation.presenter.ParcelableStates
import com.zallador.architecture.presentation.presenter.di.BaseViewModelFactory
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Activities extending this class are able to provide their [androidx.lifecycle.ViewModel] with some arguments,
 * such as parcelable object or some other object that can be parceled to a [Bundle].
 *
 * To provide the ViewModel with such arguments or objects, the [ViewModel] must implement [ParcelableStates] interface.
 *
 * If your use case does not require any other logic in the [Activity] lifecycle callbacks,
 * consider use the [ViewModelBaseActivity] or [ViewModelBindingActivity] which handle the logic automatically.
 *
 * @param contentLayoutId Layout id of the Activity
 */
abstract class InternalViewModelActivity<VM> : AppCompatActivity
        where VM : ViewModel, VM : ParcelableStates {

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    constructor() : super()

    /**
     * For internal use only!
     *
     * ViewModel object for derived classes.
     */
    private var _viewModel: VM? = null

    /**
     * For internal use only!
     *
     * Subclasses must provide instance of Class of their [androidx.lifecycle.ViewModel].
     * Usually the ViewModel's class reference.
     */
    protected abstract val viewModelClass: Class<VM>

    /**
     *  Tag for logging.
     *  Can be used in the derived class.
     */
    protected val logTag = javaClass.simpleName

    /**
     * Factory for creating the ViewModel. The ViewModel must have the [ParcelableStates] interface.
     * The interface is responsible for providing the [ViewModel] with the [Bundle]
     * in which the arguments passed through the Activity intent are stored.
     */
    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    /**
     * Initialize the [ViewModel] with the arguments from [Activity.getIntent] Bundle.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because restored fragments are re-attached there
        // and may rely on injected members.
        AndroidInjection.inject(this)
        // Injected fields are usable here, but the activity's own state has not been restored yet.
        onPreCreate()
        super.onCreate(savedInstanceState)
        // After a configuration change the retained ViewModel is returned, so
        // ParcelableStates.onCreate is not called again. intent.extras is null when the intent
        // carries no extras, and the ViewModel then gets null args.
        _viewModel = getViewModel(viewModelClass, getBaseVmFactory(intent.extras, savedInstanceState))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes into the same bundle that comes back as savedInstanceState on recreation. Nothing
        // is saved if the ViewModel was never created.
        _viewModel ?.onSaveInstanceState(outState)
    }

    /**
     * Called before super.onCreate(). Doesn't need to be called by the successor.
     */
    protected open fun onPreCreate() {}

    /**
     * Method for initializing the View and other UI components. This method is called as first.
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

    // The store belongs to this activity, so the ViewModel survives configuration changes and is
    // cleared when the activity finishes.
    private fun getViewModel(modelClass: Class<VM>, factory: BaseViewModelFactory): VM =
        ViewModelProvider(this, factory).get(modelClass)

    private fun getBaseVmFactory(args: Bundle?, savedInstanceState: Bundle?): BaseViewModelFactory {
        viewModelFactory.args = args
        viewModelFactory.savedInstanceState = savedInstanceState
        return viewModelFactory
    }

    // Valid only from the end of onCreate onward; before that it throws.
    val viewModel: VM
        get() = _viewModel ?: throw IllegalStateException("ViewModel is not ready. Are you calling this method before Activity.onCreate?")
}
