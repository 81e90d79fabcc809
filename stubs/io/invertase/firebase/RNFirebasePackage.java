// Stand-in for a React Native plug-in; registers no module.
package io.invertase.firebase;

public class RNFirebasePackage implements com.facebook.react.ReactPackage {}
