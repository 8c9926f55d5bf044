package com.zallador.architecture.di

import com.zallador.architecture.application.BaseMultiDexApplication

/**
 * Dagger component of a [BaseMultiDexApplication]; the app's own component extends it.
 *
 */
interface MultiDexAppComponent {

    /**
     * Injects the androidInjector of the application
     *
     */
    fun inject(application: BaseMultiDexApplication)
}
