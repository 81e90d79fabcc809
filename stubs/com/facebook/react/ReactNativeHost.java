// Stand-in for React Native's ReactNativeHost: what the Application tells the host, and its one
// ReactInstanceManager.
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
  private final Application mApplication;
  private ReactInstanceManager mReactInstanceManager;

  protected ReactNativeHost(Application application) {
    mApplication = application;
  }

  public ReactInstanceManager getReactInstanceManager() {
    if (mReactInstanceManager == null) {
      // The bundle file is dropped here under developer support; React Native's host still passes
      // it to its builder.
      mReactInstanceManager = new ReactInstanceManager(mApplication, getPackages(),
          getUseDeveloperSupport() ? null : getJSBundleFile(), getJSMainModuleName());
    }
    return mReactInstanceManager;
  }

  public abstract boolean getUseDeveloperSupport();

  protected abstract List<ReactPackage> getPackages();

  protected String getJSMainModuleName() {
    return "index.android";
  }

  protected String getJSBundleFile() {
    return null;
  }
}
