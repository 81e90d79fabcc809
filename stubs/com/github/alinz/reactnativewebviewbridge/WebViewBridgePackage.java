// Stand-in for a React Native plug-in; registers no module.
package com.github.alinz.reactnativewebviewbridge;

public class WebViewBridgePackage implements com.facebook.react.ReactPackage {}
