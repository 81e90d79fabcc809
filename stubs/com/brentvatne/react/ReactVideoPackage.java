// Stand-in for a React Native plug-in; registers no module.
package com.brentvatne.react;

public class ReactVideoPackage implements com.facebook.react.ReactPackage {}
