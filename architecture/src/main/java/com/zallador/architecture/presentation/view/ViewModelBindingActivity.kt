package com.zallador.architecture.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.zallador.architecture.presentation.presenter.ParcelableStates

/**
 * Activity that has the ViewModel and a layout defined by a ViewBinding.
 *
 * The ViewBinding classes are generated automatically from XML layouts.
 *
 * The View, most often said as the Activity's or Fragment's functionality,
 * are responsible for showing the user interface and providing simple input from the user,
 * such as touching a view (Button, etc.), etc.
 *
 * The Activity provides the ViewModel with some input parameters as needed
 * and subscribes to the events from the ViewModel of any type (Event or ULO),
 * so that it can update the state of the UI (for example, enable/disabled a loading animation)
 * and show some output to the user.
 *
 * The ViewModel of the Activity can be initialized with arguments that must be [Parcelable].
 * If there are some arguments, set them in the [Activity.getIntent] as an [Bundle].
 * The ViewModel needs to implement [ParcelableStates] interface.
 *
 * The ViewModel used in this Activity may or may not be shared with another Fragment or another Activity.
 *
 * @param VB [ViewBinding] object specific for its layout.
 */
abstract class ViewModelBindingActivity<VM, VB> : InternalViewModelActivity<VM>()
    where VM : ViewModel, VM : ParcelableStates,
          VB : ViewBinding {

    /**
     * For internal use only!
     *
     * ViewBinding for derived classes.
     */
    private var _binding: VB? = null

    /**
     * Getter for the [ViewBinding] that can be used by the client code.
     */
    val binding: VB
        get() = _binding ?: throw IllegalStateException("ViewBinding is not ready. Are you calling this method before Activity.onCreate?")

    /**
     * Derived Activities must provide layout inflater for its ViewBinding class.
     *
     * For example:
     *
     * override val bindingInflater: (LayoutInflater) -> ActivityMainBinding = ActivityMainBinding::inflate
     */
    abstract val bindingInflater: (LayoutInflater) -> VB

    /**
     * Inflates the [ViewBinding], sets its root as the content view,
     * then calls [onInitializeView] and [onSubscribe].
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated after super.onCreate, so the ViewModel already exists. Before this line binding
        // throws.
        _binding = bindingInflater.invoke(layoutInflater)
        // The base is built with the no-argument constructor and has no layout id, so this is the
        // only content view set.
        setContentView(_binding?.root)
        // The hooks run after setContentView, so they can reach views through binding.
        onInitializeView()
        onSubscribe()
    }

    /**
     * To avoid a memory leak, the [ViewBinding] is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy; any later access to binding throws IllegalStateException.
        _binding = null
    }
}
