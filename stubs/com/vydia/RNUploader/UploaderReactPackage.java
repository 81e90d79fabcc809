// Stand-in for a React Native plug-in; registers no module.
package com.vydia.RNUploader;

public class UploaderReactPackage implements com.facebook.react.ReactPackage {}
