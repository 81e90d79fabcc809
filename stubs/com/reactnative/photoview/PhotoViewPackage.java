// Stand-in for a React Native plug-in; registers no module.
package com.reactnative.photoview;

public class PhotoViewPackage implements com.facebook.react.ReactPackage {}
