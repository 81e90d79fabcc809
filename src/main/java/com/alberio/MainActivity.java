/*
 * Hosts the React Native UI and makes itself reachable through static handles, so classes such as
 * ImageViewActivity can get its ReactContext. openCamera stores the caller's ReactContext and
 * starts MediaRecorderActivity. Configuration changes are rebroadcast as an intent. The
 * four-argument onActivityResult resolves the Promise given to setPromise with the result's "test"
 * extra, so setPromise has to be called before that result arrives.
 */
package com.alberio;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import io.fabric.sdk.android.Fabric;

import org.devio.rn.splashscreen.SplashScreen;

/**
 * React Native host activity. It also serves as a process-wide handle: m_instance is set in
 * onCreate, activity in getMainComponentName, and both are cleared in onDestroy.
 */
public class MainActivity extends ReactActivity implements ActivityEventListener {
  private final String TAG = "MainActivity";

  private Promise promise;
  private ReactInstanceManager mReactInstanceManager;
  public static Activity activity;
  private static MainActivity m_instance;
  public ReactContext mReactContext;

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The broadcast action is "onConfigurationChanged" and it carries the new Configuration as the
    // "newConfig" extra, for any receiver registered for that action.
    Intent i = new Intent("onConfigurationChanged");
    i.putExtra("newConfig", newConfig);
    this.sendBroadcast(i);
  }

  public void setPromise(Promise promise) {
      this.promise = promise;
  }

  public static MainActivity getInstance()
  {
    return m_instance;
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);

  }

  private void sendEvent(ReactContext reactContext,
                         String eventName,
                         @Nullable WritableMap params)
  {
    reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            .emit(eventName, params);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The splash screen is shown before super.onCreate, so it covers the screen while the React
    // content loads.
    SplashScreen.show(this);
    super.onCreate(savedInstanceState);

    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    Fabric.with(this, new Crashlytics());
    // The static handle is published only after setup has finished.
    m_instance = this;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    m_instance = null;
    activity = null;
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  public void openCamera(ReactContext rCon, Promise prm) {
    // This context is the one ImageViewActivity later uses to emit its events.
    mReactContext = rCon;
    Intent camera = new Intent(this, MediaRecorderActivity.class);
    startActivity(camera);
  }

  @Override
  protected String getMainComponentName() {
    // Set as a side effect whenever React Native asks for the component name. "AlbeRio" must match
    // the name registered in JS.
    activity = this;
    return "AlbeRio";
  }

  /**
   * Logs and resolves the stored promise with the "test" string from the result's extras.
   */
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
      Log.e(TAG,"sono il secondo!");
      Log.e(TAG,"test: " + data.getExtras().getString("test"));
      promise.resolve(data.getExtras().getString("test"));
  }
}
