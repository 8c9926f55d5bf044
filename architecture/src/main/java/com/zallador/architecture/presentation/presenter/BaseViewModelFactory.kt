/*
 * Wraps another ViewModelProvider.Factory so that each view model it builds, if it implements
 * ParcelableStates, receives the owner's arguments and saved state before being returned.
 */
package com.zallador.architecture.presentation.presenter

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Base factory for creating ViewModel instances with resolved data from ParcelableState interface
 */
class BaseViewModelFactory(
    private val args: Bundle?,
    private val savedInstanceState: Bundle?,
    private val provider: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val viewModel = provider.create(modelClass)
        // View models that don't implement the interface are returned without the callback.
        if (viewModel is ParcelableStates) {
            viewModel.onCreate(args, savedInstanceState)
        }
        return viewModel
    }
}
