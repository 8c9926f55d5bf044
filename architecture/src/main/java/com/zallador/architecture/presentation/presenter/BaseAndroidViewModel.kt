/*
 * Base for view models that hold the application. Clearing one calls the cancelRequest hook, which
 * does nothing unless a subclass overrides it.
 */
package com.zallador.architecture.presentation.presenter

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * ViewModel with Android application context
 */
abstract class BaseAndroidViewModel(application: Application) : AndroidViewModel(application),
    ParcelableStates {

    /**
     * Resolves to the concrete subclass's simple name, not this base class's.
     */
    protected val tag: String = javaClass.simpleName

    protected open fun cancelRequest() {

    }

    override fun onCleared() {
        super.onCleared()
        cancelRequest()
    }
}
