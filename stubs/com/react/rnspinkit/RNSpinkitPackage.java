// Stand-in for a React Native plug-in; registers no module.
package com.react.rnspinkit;

public class RNSpinkitPackage implements com.facebook.react.ReactPackage {}
