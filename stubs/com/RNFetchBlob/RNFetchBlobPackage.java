// Stand-in for a React Native plug-in; registers no module.
package com.RNFetchBlob;

public class RNFetchBlobPackage implements com.facebook.react.ReactPackage {}
