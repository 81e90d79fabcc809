// Stand-in for a React Native plug-in; registers no module.
package com.azendoo.reactnativesnackbar;

public class SnackbarPackage implements com.facebook.react.ReactPackage {}
