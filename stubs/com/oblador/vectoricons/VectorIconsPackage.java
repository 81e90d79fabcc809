// Stand-in for a React Native plug-in; registers no module.
package com.oblador.vectoricons;

public class VectorIconsPackage implements com.facebook.react.ReactPackage {}
