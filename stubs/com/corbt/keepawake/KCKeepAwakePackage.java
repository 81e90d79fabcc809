// Stand-in for a React Native plug-in; registers no module.
package com.corbt.keepawake;

public class KCKeepAwakePackage implements com.facebook.react.ReactPackage {}
