// Stand-in for the App Center plug-in (an analytics service): registers no module.
package com.microsoft.appcenter.reactnative.appcenter;

import android.app.Application;

public class AppCenterReactNativePackage implements com.facebook.react.ReactPackage {
  /**
   * Application ignored; App Center's uses it.
   */
  public AppCenterReactNativePackage(Application application) {}
}
