package com.zallador.architecture.application

import android.app.Application
import com.zallador.architecture.di.ApplicationComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class BaseApplication : Application(), HasAndroidInjector {

    //////////////////////////////////////////////////
    // region === Variables ===
    // endregion === Variables ===
    //////////////////////////////////////////////////

    /**
     * Dagger injected androidInjector member
     *
     */
    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    //////////////////////////////////////////////////
    // region === Life Cycle ===
    // endregion === Life Cycle ===
    //////////////////////////////////////////////////

    override fun onCreate() {
        super.onCreate()
        // Injection runs only here, so the lateinit androidInjector stays unset until onCreate()
        // reaches this line.
        injectMembers()
    }

    // endregion ============

    //////////////////////////////////////////////////
    // region === Instances ===
    // endregion === Instances ===
    //////////////////////////////////////////////////

    /**
     * Dagger DI
     *
     */
    protected abstract fun onCreateComponent(): ApplicationComponent

    // endregion ============

    //////////////////////////////////////////////////
    // region === Private Methods ===
    // endregion === Private Methods ===
    //////////////////////////////////////////////////

    private fun injectMembers() {
        // onCreateComponent() is called once per onCreate(), and this class keeps no reference to
        // the returned component, so a subclass that needs it later has to hold it itself.
        onCreateComponent().inject(application = this)
    }

    // endregion ============

    //////////////////////////////////////////////////
    // region === Inaccessible Public Methods ===
    // endregion === Inaccessible Public Methods ===
    //////////////////////////////////////////////////

    /**
     * Dagger injector
     *
     */
    override fun androidInjector(): AndroidInjector<Any> {
        // Reading the lateinit property before injectMembers() has run throws
        // UninitializedPropertyAccessException.
        return androidInjector
    }

    // endregion ============
}
