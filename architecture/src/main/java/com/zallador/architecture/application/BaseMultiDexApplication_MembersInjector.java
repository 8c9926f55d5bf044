/*
 * Fills the androidInjector field of a BaseMultiDexApplication. The constructor and create only
 * store a provider, and nothing is fetched until injectMembers runs. At that point it asks the
 * provider for a DispatchingAndroidInjector and passes it to the static injectAndroidInjector,
 * which writes the field.
 */
package com.zallador.architecture.application;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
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
    // The provider is queried on each call, so injecting twice may store two different injectors.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  @InjectedFieldSignature("com.zallador.architecture.application.BaseMultiDexApplication.androidInjector")
  public static void injectAndroidInjector(BaseMultiDexApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // This is a plain field assignment with no null check, and it overwrites any earlier value.
    instance.androidInjector = androidInjector;
  }
}
