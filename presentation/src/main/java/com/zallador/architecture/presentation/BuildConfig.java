package com.zallador.architecture.presentation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zallador.architecture.presentation";
  public static final String BUILD_TYPE = "release";
}
