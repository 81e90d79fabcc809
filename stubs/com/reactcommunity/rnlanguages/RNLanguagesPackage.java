// Stand-in for a React Native plug-in; registers no module.
package com.reactcommunity.rnlanguages;

public class RNLanguagesPackage implements com.facebook.react.ReactPackage {}
