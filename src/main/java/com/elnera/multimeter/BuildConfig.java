package com.elnera.multimeter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.elnera.multimeter";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 362;
  public static final String VERSION_NAME = "1.2.362";
  // Fields from build type: release
  public static final String BaseURL = "http://service.example/";
}
