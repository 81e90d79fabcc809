// Stand-in for React Native's core package; its modules need the real React Native.
package com.facebook.react.shell;

public class MainReactPackage implements com.facebook.react.ReactPackage {}
