// Stand-in for a React Native plug-in; registers no module.
package com.mybigday.rnmediameta;

public class RNMediaMetaPackage implements com.facebook.react.ReactPackage {}
