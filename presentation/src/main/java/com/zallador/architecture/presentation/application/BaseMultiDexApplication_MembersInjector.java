/*
 * Fills the androidInjector field of a BaseMultiDexApplication with a DispatchingAndroidInjector
 * from a Provider. The Provider is held from construction or create, and each injectMembers call
 * fetches one value from it and passes it to the static injectAndroidInjector, which performs the
 * assignment.
 */
package com.zallador.architecture.presentation.application;

import com.zallador.architecture.application.BaseMultiDexApplication;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BaseMultiDexApplication_MembersInjector implements MembersInjector<BaseMultiDexApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public BaseMultiDexApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<BaseMultiDexApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new BaseMultiDexApplication_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseMultiDexApplication instance) {
    // The provider is queried on every call, so whether repeated injections share one injector
    // depends on that provider.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  // Can be called directly with a ready injector, bypassing the provider; neither argument is
  // null-checked.
  @InjectedFieldSignature("com.zallador.architecture.application.BaseMultiDexApplication.androidInjector")
  public static void injectAndroidInjector(BaseMultiDexApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // The injector assigns the field directly from another package, so the field must be public in
    // bytecode (Kotlin's internal lateinit field is).
    instance.androidInjector = androidInjector;
  }
}
