// Stand-in for a React Native plug-in; registers no module.
package com.evollu.react.fcm;

public class FIRMessagingPackage implements com.facebook.react.ReactPackage {}
