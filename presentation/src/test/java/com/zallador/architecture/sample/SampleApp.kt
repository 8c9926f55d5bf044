/*
 * Wires the sample screens and ViewModels into Dagger the way an app using the library would.
 * SampleComponent extends both ApplicationComponent and MultiDexAppComponent, so both application
 * classes build the same generated component. Its modules supply the ViewModel map and an injector
 * for each sample activity and fragment.
 */
package com.zallador.architecture.sample

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zallador.architecture.application.BaseApplication
import com.zallador.architecture.application.BaseMultiDexApplication
import com.zallador.architecture.di.ApplicationComponent
import com.zallador.architecture.di.MultiDexAppComponent
import com.zallador.architecture.presentation.presenter.di.BaseViewModelModule
import com.zallador.architecture.presentation.presenter.di.ViewModelKey
import dagger.Binds
import dagger.Component
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import dagger.multibindings.IntoMap

/** An app wired to the library, as the README shows it. */
class SampleApplication : BaseApplication() {
    override fun onCreateComponent(): ApplicationComponent = DaggerSampleComponent.create()
}

class SampleMultiDexApplication : BaseMultiDexApplication() {
    override fun onCreateComponent(): MultiDexAppComponent = DaggerSampleComponent.create()
}

@Component(modules = [AndroidSupportInjectionModule::class, BaseViewModelModule::class, SampleModule::class])
interface SampleComponent : ApplicationComponent, MultiDexAppComponent {
    /**
     * Exposed so tests can get the factory straight from the component; ViewModelsTest casts it to
     * BaseViewModelFactory.
     */
    val viewModelFactory: ViewModelProvider.Factory
}

@Module
abstract class SampleModule {
    @Binds
    @IntoMap
    @ViewModelKey(SampleViewModel::class)
    abstract fun sampleViewModel(viewModel: SampleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FailingViewModel::class)
    abstract fun failingViewModel(viewModel: FailingViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun sampleActivity(): SampleActivity

    @ContributesAndroidInjector
    abstract fun sampleBindingActivity(): SampleBindingActivity

    @ContributesAndroidInjector
    abstract fun sampleFragment(): SampleFragment

    @ContributesAndroidInjector
    abstract fun sharedFirstFragment(): SharedFirstFragment

    /**
     * dagger-android looks up injectors by the exact class, so SharedSecondFragment needs its own
     * entry even though it extends SharedFirstFragment.
     */
    @ContributesAndroidInjector
    abstract fun sharedSecondFragment(): SharedSecondFragment
}
