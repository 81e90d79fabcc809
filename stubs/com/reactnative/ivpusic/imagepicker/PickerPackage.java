// Stand-in for a React Native plug-in; registers no module.
package com.reactnative.ivpusic.imagepicker;

public class PickerPackage implements com.facebook.react.ReactPackage {}
