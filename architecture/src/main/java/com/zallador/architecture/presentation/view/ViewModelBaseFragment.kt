package com.zallador.architecture.presentation.view

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zallador.architecture.presentation.presenter.ParcelableStates

/**
 * Fragment that has the ViewModel and a layout defined.
 *
 * The View, most often said as the Activity's or Fragment's functionality,
 * are responsible for showing the user interface and providing simple input from the user,
 * such as touching a view (Button, etc.), etc.
 *
 * The Fragment provides the ViewModel with some input parameters as needed
 * and subscribes to the events from the ViewModel of any type (Event or ULO),
 * so that it can update the state of the UI (for example, enable/disabled a loading animation)
 * and show some output to the user.
 *
 * The ViewModel of the Fragment can be initialized with arguments that must be [Parcelable].
 * If there are some arguments, set them in the [Fragment.setArguments] as an [Bundle].
 * The ViewModel needs to implement [ParcelableStates] interface.
 *
 * The ViewModel used in this Fragment may or may not be shared with another Fragment or another Activity.
 *
 * @param contentLayoutId Layout id of the Fragment
 */
abstract class ViewModelBaseFragment<VM> : InternalViewModelFragment<VM>
        where VM : ViewModel, VM : ParcelableStates {

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    constructor() : super()

    /**
     * This must be Class of the ViewModel and its value is passed to the [ViewModelProvider.get]
     * through [createViewModel] method.
     */
    protected abstract val viewModelClass: Class<VM>

    /**
     * Scoped to the fragment, not its view. When the view is recreated the same instance is
     * returned and ParcelableStates.onCreate does not run again. The producer is invoked eagerly,
     * so args are set right before get.
     */
    override fun createViewModel(factoryProducer: () -> ViewModelProvider.Factory): VM {
        return ViewModelProvider(
            this,
            factoryProducer.invoke())
            .get(viewModelClass)
    }
}
