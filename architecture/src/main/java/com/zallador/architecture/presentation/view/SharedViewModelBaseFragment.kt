package com.zallador.architecture.presentation.view

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zallador.architecture.presentation.presenter.ParcelableStates
import kotlin.reflect.KClass

/**
 * The SharedViewModelBaseFragment is able to provide
 * its [androidx.lifecycle.ViewModel] that is shared with
 * other Fragments that have the same [androidx.navigation.NavBackStackEntry] backStack.
 *
 * The ViewModel is created with arguments from the [Fragment.getArguments] bundle.
 *
 * @param contentLayoutId Layout id of the Fragment
 */
abstract class SharedViewModelBaseFragment<VM> : InternalViewModelFragment<VM>
    where VM : ViewModel, VM : ParcelableStates {

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    constructor() : super()

    /**
     * Subclass must provide NavGraph id for the shared ViewModel instance.
     */
    @get:IdRes
    protected abstract val navGraphId: Int

    /**
     * This must be KClass of the ViewModel and its value is passed to the
     * [createViewModelLazy] method.
     */
    protected abstract val viewModelKClass: KClass<VM>

    /**
     * The store is the nav graph's back-stack entry, so fragments in that graph share one
     * instance. Only the fragment that first creates it supplies the arguments.
     */
    override fun createViewModel(factoryProducer: () -> ViewModelProvider.Factory): VM {
        // Lazy, so the lookup happens only when the store is requested. getBackStackEntry throws
        // IllegalArgumentException if navGraphId is not on the back stack.
        val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }

        // Reading value forces creation now, so the caller receives a ready instance.
        return createViewModelLazy(
            viewModelClass = viewModelKClass,
            storeProducer = { backStackEntry.viewModelStore },
            factoryProducer = factoryProducer
        ).value
    }
}
