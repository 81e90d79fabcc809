// Stand-in for a React Native plug-in; registers no module.
package net.zubricky.AndroidKeyboardAdjust;

public class AndroidKeyboardAdjustPackage implements com.facebook.react.ReactPackage {}
