// Stand-in for a React Native plug-in; registers no module.
package org.devio.rn.splashscreen;

public class SplashScreenReactPackage implements com.facebook.react.ReactPackage {}
