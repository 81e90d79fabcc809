// Stand-in for a React Native plug-in; registers no module.
package br.com.classapp.RNSensitiveInfo;

public class RNSensitiveInfoPackage implements com.facebook.react.ReactPackage {}
