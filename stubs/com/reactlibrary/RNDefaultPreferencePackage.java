// Stand-in for a React Native plug-in; registers no module.
package com.reactlibrary;

public class RNDefaultPreferencePackage implements com.facebook.react.ReactPackage {}
