// Stand-in for a React Native plug-in; registers no module.
package io.invertase.firebase.messaging;

public class RNFirebaseMessagingPackage implements com.facebook.react.ReactPackage {}
