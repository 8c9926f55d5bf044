/*
 * Checks that the sample applications get a DispatchingAndroidInjector from DaggerSampleComponent
 * and that it can inject SampleActivity, filling in its viewModelFactory.
 */
package com.zallador.architecture.sample

import com.zallador.architecture.presentation.application.BaseMultiDexApplication_MembersInjector
import dagger.android.DispatchingAndroidInjector
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ApplicationTest {

    @Test
    fun `the manifest's application is injected in onCreate and its androidInjector injects a contributed activity`() {
        val application = RuntimeEnvironment.getApplication() as SampleApplication
        val activity = SampleActivity()

        // This works because SampleModule contributes an injector for SampleActivity; the activity
        // is never started.
        application.androidInjector().inject(activity)

        assertNotNull(activity.viewModelFactory)
    }

    @Test
    @Config(application = SampleMultiDexApplication::class)
    fun `a multidex application is injected through MultiDexAppComponent and by 002's members injector`() {
        val application = RuntimeEnvironment.getApplication() as SampleMultiDexApplication
        val activity = SampleActivity()
        application.androidInjector().inject(activity)
        assertNotNull(activity.viewModelFactory)

        @Suppress("UNCHECKED_CAST")
        val androidInjector = application.androidInjector() as DispatchingAndroidInjector<Any>
        // A new instance whose onCreate never runs, so its androidInjector is set only by the
        // generated members injector, which is handed the first application's injector.
        val other = SampleMultiDexApplication()
        BaseMultiDexApplication_MembersInjector.create { androidInjector }.injectMembers(other)

        assertSame(androidInjector, other.androidInjector())
    }
}
