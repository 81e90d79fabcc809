// Stand-in for a React Native plug-in; registers no module.
package org.reactnative.camera;

public class RNCameraPackage implements com.facebook.react.ReactPackage {}
