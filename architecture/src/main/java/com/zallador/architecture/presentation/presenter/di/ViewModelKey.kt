package com.zallador.architecture.presentation.presenter.di

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

/**
 * To be used with Dagger [androidx.lifecycle.ViewModel] multibinding.
 *
 * i.e.
 * ```
 * @IntoMap
 * @ViewModelKey(ApplicationViewModel::class)
 * @Binds abstract fun applicationViewModel(viewModel: ApplicationViewModel): ViewModel
 *
 * @IntoMap
 * @ViewModelKey(SampleParcelableViewModel::class)
 * @Binds abstract fun sampleViewModel(viewModel: SampleParcelableViewModel): ViewModel
 * ```
 *
 * @param value Class of ViewModel
 */
@MapKey
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
/**
 * Dagger uses the value as the map key. It must equal the class passed to ViewModelProvider.get,
 * or be a subtype of it, for the factory lookup to succeed.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
