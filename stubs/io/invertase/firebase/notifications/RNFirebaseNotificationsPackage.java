// Stand-in for a React Native plug-in; registers no module.
package io.invertase.firebase.notifications;

public class RNFirebaseNotificationsPackage implements com.facebook.react.ReactPackage {}
