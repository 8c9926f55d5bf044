/*
 * Tells Dagger to supply BaseViewModelFactory wherever a ViewModelProvider.Factory is injected.
 */
package com.zallador.architecture.presentation.presenter.di

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module

@Module
abstract class BaseViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: BaseViewModelFactory): ViewModelProvider.Factory
}
