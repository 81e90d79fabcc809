// Stand-in for a React Native plug-in; registers no module.
package com.zmxv.RNSound;

public class RNSoundPackage implements com.facebook.react.ReactPackage {}
