package com.zallador.architecture.presentation.presenter

import android.os.Bundle

/**
 * A ViewModel that has to restore state (created, saved) from its owner/view has to implement this
 * interface and connect it to implementation of owner. ParcelableStates provide data from creation and
 * saving instance state of its owner.
 *
 */
interface ParcelableStates {
    /**
     * Called when viewmodel is created, gives states to VM
     *
     * @param arguments bundle that you initially passed to its owner before it was created
     * @param savedInstanceState bind to Bundle passed to Activity#onSaveInstanceState or Fragment#onViewStateRestored
     */
    fun onCreate(arguments: Bundle?, savedInstanceState: Bundle?) {
    }

    /**
     * Called from Activity#onSaveInstanceState or Fragment#onSaveInstanceState, allowing the ViewModel to save
     * its minimum required state to restore itself later.
     */
    fun onSaveInstanceState(outState: Bundle) {
    }
}
