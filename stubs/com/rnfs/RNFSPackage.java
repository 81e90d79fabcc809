// Stand-in for a React Native plug-in; registers no module.
package com.rnfs;

public class RNFSPackage implements com.facebook.react.ReactPackage {}
