/*
 * Fills the viewModelFactory field of a ViewModelBaseActivity from a Provider: injectMembers asks
 * the provider for a factory on each call and passes it to the static injectViewModelFactory,
 * which writes the field directly.
 */
package com.zallador.architecture.presentation.view;

import androidx.lifecycle.ViewModel;

import com.zallador.architecture.presentation.presenter.ParcelableStates;
import com.zallador.architecture.presentation.presenter.di.BaseViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelBaseActivity_MembersInjector<VM extends ViewModel & ParcelableStates> implements MembersInjector<ViewModelBaseActivity<VM>> {
  // Not cached here: get() is called again for every activity this injector fills.
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public ViewModelBaseActivity_MembersInjector(Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static factory that lets callers get an injector with VM inferred from the target type.
  public static <VM extends ViewModel & ParcelableStates> MembersInjector<ViewModelBaseActivity<VM>> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new ViewModelBaseActivity_MembersInjector<VM>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ViewModelBaseActivity<VM> instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zallador.architecture.presentation.view.ViewModelBaseActivity.viewModelFactory")
  public static <VM extends ViewModel & ParcelableStates> void injectViewModelFactory(
      ViewModelBaseActivity<VM> instance, BaseViewModelFactory viewModelFactory) {
    // Plain field assignment with no null check, so the activity holds exactly what the provider
    // returned.
    instance.viewModelFactory = viewModelFactory;
  }
}
