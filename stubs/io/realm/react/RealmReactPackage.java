// Stand-in for a React Native plug-in; registers no module.
package io.realm.react;

public class RealmReactPackage implements com.facebook.react.ReactPackage {}
