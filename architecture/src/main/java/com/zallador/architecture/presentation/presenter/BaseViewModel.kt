/*
 * Has the same teardown as the application-aware base but without the application: onCleared calls
 * the overridable cancelRequest hook, which is empty by default.
 */
package com.zallador.architecture.presentation.presenter

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel(), ParcelableStates {

    protected val logTag: String = javaClass.simpleName

    protected open fun cancelRequest() {

    }

    override fun onCleared() {
        super.onCleared()
        cancelRequest()
    }
}
