// Stand-in for React Native's ReactInstanceManager: builds the React context from the packages and
// registers their native modules; no JavaScript engine runs here.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.List;

public class ReactInstanceManager {
  private static final String TAG = "ReactInstanceManager";
  private final Application mApplication;
  private final List<ReactPackage> mPackages;
  final String mJSBundleFile;
  final String mJSMainModuleName;
  private ReactApplicationContext mCurrentReactContext;

  ReactInstanceManager(Application application, List<ReactPackage> packages, String jsBundleFile,
      String jsMainModuleName) {
    mApplication = application;
    mPackages = packages;
    mJSBundleFile = jsBundleFile;
    mJSMainModuleName = jsMainModuleName;
  }

  public ReactContext getCurrentReactContext() {
    return mCurrentReactContext;
  }

  /** Runs at once here: there is no JavaScript thread to wait for. */
  public void createReactContextInBackground() {
    // Calling this again builds a new context here; React Native's asserts it is only called once.
    ReactApplicationContext context = new ReactApplicationContext(mApplication);
    for (ReactPackage reactPackage : mPackages) {
      for (NativeModule module : reactPackage.createNativeModules(context)) {
        context.registerNativeModule(module);
        Log.i(TAG, "Registered native module " + module.getName() + " of "
            + reactPackage.getClass().getName());
      }
    }
    mCurrentReactContext = context;
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    if (mCurrentReactContext != null) {
      mCurrentReactContext.onActivityResult(activity, requestCode, resultCode, data);
    }
  }
}
