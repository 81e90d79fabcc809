// Stand-in for a React Native plug-in; registers no module.
package com.projectseptember.RNGL;

public class RNGLPackage implements com.facebook.react.ReactPackage {}
