package com.zallador.architecture.application

import androidx.multidex.MultiDexApplication
import com.zallador.architecture.di.MultiDexAppComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Base Application file 
 *
 */
abstract class BaseMultiDexApplication : MultiDexApplication(), HasAndroidInjector {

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
        // MultiDexApplication installs secondary dex files in attachBaseContext(), before
        // onCreate(), so classes used by injection are loadable by this point.
        super.onCreate()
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
    protected abstract fun onCreateComponent(): MultiDexAppComponent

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
