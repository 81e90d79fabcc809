// Stand-in for a React Native plug-in; registers no module.
package com.github.yamill.orientation;

public class OrientationPackage implements com.facebook.react.ReactPackage {}
