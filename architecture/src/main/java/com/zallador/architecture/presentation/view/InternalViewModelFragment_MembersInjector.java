/*
 * Fills the viewModelFactory field of an InternalViewModelFragment whose VM is both a ViewModel
 * and ParcelableStates. The logic matches the activity injector: the stored provider is read only
 * inside injectMembers. The resulting BaseViewModelFactory goes through the static
 * injectViewModelFactory, which can also be called directly with a factory of the caller's
 * choosing.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InternalViewModelFragment_MembersInjector<VM extends ViewModel & ParcelableStates> implements MembersInjector<InternalViewModelFragment<VM>> {
  private final Provider<BaseViewModelFactory> viewModelFactoryProvider;

  public InternalViewModelFragment_MembersInjector(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <VM extends ViewModel & ParcelableStates> MembersInjector<InternalViewModelFragment<VM>> create(
      Provider<BaseViewModelFactory> viewModelFactoryProvider) {
    return new InternalViewModelFragment_MembersInjector<VM>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InternalViewModelFragment<VM> instance) {
    // The provider lookup happens here at injection time, so the factory reflects whatever the
    // provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zallador.architecture.presentation.view.InternalViewModelFragment.viewModelFactory")
  public static <VM extends ViewModel & ParcelableStates> void injectViewModelFactory(
      InternalViewModelFragment<VM> instance, BaseViewModelFactory viewModelFactory) {
    // The field is written directly, replacing any previous factory, with no null check.
    instance.viewModelFactory = viewModelFactory;
  }
}
