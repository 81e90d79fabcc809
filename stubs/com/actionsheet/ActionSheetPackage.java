// Stand-in for a React Native plug-in; registers no module.
package com.actionsheet;

public class ActionSheetPackage implements com.facebook.react.ReactPackage {}
