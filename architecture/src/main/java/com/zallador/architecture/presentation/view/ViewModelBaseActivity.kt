package com.zallador.architecture.presentation.view

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import com.zallador.architecture.presentation.presenter.ParcelableStates

/**
 * Activity that has the ViewModel and a layout defined.
 *
 * The View, most often said as the Activity's or Fragment's functionality,
 * are responsible for showing the user interface and providing simple input from the user,
 * such as touching a view (Button, etc.), etc.
 *
 * The Activity provides the ViewModel with some input parameters as needed
 * and subscribes to the events from the ViewModel of any type (Event or State),
 * so that it can update the state of the UI (for example, enable/disabled a loading animation)
 * and show some output to the user.
 *
 * The ViewModel of the Activity can be initialized with arguments that must be [Parcelable].
 * If there are some arguments, set them in the [activity.getIntent] as an [Bundle].
 * The ViewModel needs to implement [ParcelableStates] interface.
 *
 * The ViewModel used in this Activity may or may not be shared with another Fragment or another Activity.
 *
 * @param contentLayoutId Layout id of the Activity
 */
abstract class ViewModelBaseActivity<VM> : InternalViewModelActivity<VM>
        where VM : ViewModel, VM : ParcelableStates {

    /**
     * With a layout id, ComponentActivity sets the content view inside onCreate, so views exist
     * before the hooks below run.
     */
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    constructor() : super()

    /**
     * This method calls [onInitializeView] and then [onSubscribe].
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate injects the activity and creates the ViewModel, so onInitializeView and
        // onSubscribe can safely use viewModel.
        super.onCreate(savedInstanceState)
        onInitializeView()
        onSubscribe()
    }
}
