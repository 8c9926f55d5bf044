package com.zallador.architecture.presentation.presenter.di

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zallador.architecture.presentation.presenter.ParcelableStates
import dagger.Reusable
import javax.inject.Inject
import javax.inject.Provider

/**
 * This class provides ViewModels with additional arguments specified by [ParcelableStates] interface.
 *
 * These args are obtained from [Activity.getIntent] or [Fragment.getArguments] bundle of the component.
 *
 * ViewModels created by this factory implementing [ParcelableStates] interface
 * need to be annotated by [ViewModelKey]
 */
@Reusable
class BaseViewModelFactory @Inject constructor(
    private val creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * The host sets these just before ViewModelProvider.get. They are read only when create runs,
     * which happens only if the store holds no ViewModel of the requested class yet.
     */
    var args: Bundle? = null
    var savedInstanceState: Bundle? = null

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key match wins. Otherwise the first registered class that is a subtype of
        // modelClass is used, and map iteration order decides which one when several match.
        val creator: Provider<ViewModel> = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("Unknown ViewModel class " + modelClass)
        try {
            val vm: T = creator.get() as T
            if (vm is ParcelableStates) {
                vm.onCreate(args, savedInstanceState)
            }
            return vm
        } catch (e: Exception) {
            // Failures from the provider or from ParcelableStates.onCreate are rethrown as
            // RuntimeException. The unknown-class error above is thrown outside this block and is
            // not wrapped.
            throw RuntimeException(e)
        }
    }
}
