// Stand-in for React Native's ReactActivity: starts the main component in the React context that
// the Application's host builds once, and passes activity results on to it.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public abstract class ReactActivity extends Activity {
  private static final String TAG = "ReactActivity";

  protected abstract String getMainComponentName();

  private ReactInstanceManager getReactInstanceManager() {
    return ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ReactInstanceManager manager = getReactInstanceManager();
    if (manager.getCurrentReactContext() == null) {
      manager.createReactContextInBackground();
    }
    // Only logs here; React Native's ReactActivity instead shows a ReactRootView and starts the
    // component in it.
    Log.i(TAG, "Running application " + getMainComponentName() + " from bundle "
        + manager.mJSBundleFile + " (module " + manager.mJSMainModuleName + ")");
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    getReactInstanceManager().onActivityResult(this, requestCode, resultCode, data);
  }
}
