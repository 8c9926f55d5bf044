/*
 * ViewModels that record what the library's base classes and factories hand them: the bundles
 * given to onCreate, how often onCreate ran, and whether cancelRequest ran. FailingViewModel
 * throws on construction and PlainViewModel has no Dagger binding, which exercise the factory's
 * error paths.
 */
package com.zallador.architecture.sample

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.zallador.architecture.presentation.presenter.BaseAndroidViewModel
import com.zallador.architecture.presentation.presenter.BaseViewModel
import javax.inject.Inject

class SampleViewModel @Inject constructor() : BaseViewModel() {
    var created = 0
    var arguments: Bundle? = null
    var savedInstanceState: Bundle? = null
    var cancelled = false

    override fun onCreate(arguments: Bundle?, savedInstanceState: Bundle?) {
        created++
        this.arguments = arguments
        this.savedInstanceState = savedInstanceState
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // ActivityTest expects "saved by SampleViewModel" in the recreated ViewModel's saved
        // state.
        outState.putString("state", "saved by $logTag")
    }

    override fun cancelRequest() {
        cancelled = true
    }
}

class SampleAndroidViewModel(application: Application) : BaseAndroidViewModel(application) {
    var cancelled = false

    override fun cancelRequest() {
        cancelled = true
    }
}

class FailingViewModel @Inject constructor() : ViewModel() {
    init {
        throw IllegalStateException("no FailingViewModel")
    }
}

/**
 * SampleModule has no entry for this class, so the Dagger factory rejects it, while
 * NewInstanceFactory can still build it.
 */
class PlainViewModel : ViewModel()
