// Stand-in for a React Native plug-in; registers no module.
package com.botbie.badge;

public class BadgeNumberPackage implements com.facebook.react.ReactPackage {}
