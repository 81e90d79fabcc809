// Stand-in for React Native's NativeModule: an object JavaScript reaches by its name.
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}
