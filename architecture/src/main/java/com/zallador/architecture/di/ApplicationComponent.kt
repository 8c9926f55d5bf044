package com.zallador.architecture.di

import com.zallador.architecture.application.BaseApplication

/**
 * Dagger component of a [BaseApplication]; the app's own component extends it.
 *
 */
interface ApplicationComponent {

    /**
     * Injects the androidInjector of the application
     *
     */
    fun inject(application: BaseApplication)
}
