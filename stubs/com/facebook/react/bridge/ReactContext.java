// Stand-in for React Native's ReactContext: holds the native modules that JavaScript reaches by
// name, keeps and logs each device event for whoever listens in JavaScript's place, and passes
// activity results on to its listeners.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class ReactContext extends ContextWrapper {
  private static final String TAG = "ReactContext";
  private final Map<String, NativeModule> mNativeModules = new HashMap<>();
  private final CopyOnWriteArraySet<ActivityEventListener> mActivityEventListeners =
      new CopyOnWriteArraySet<>();
  public final List<Pair<String, Object>> emittedEvents = new ArrayList<>();

  public ReactContext(Context base) {
    super(base);
  }

  public void registerNativeModule(NativeModule module) {
    mNativeModules.put(module.getName(), module);
  }

  public NativeModule getNativeModule(String moduleName) {
    return mNativeModules.get(moduleName);
  }

  public <T> T getJSModule(Class<T> jsInterface) {
    // Each call makes a new emitter, and any interface but RCTDeviceEventEmitter fails the cast
    // with ClassCastException; React Native's returns a proxy for any registered JavaScript
    // module.
    RCTDeviceEventEmitter emitter = (eventName, data) -> {
      Log.i(TAG, "Event " + eventName + ": " + data);
      emittedEvents.add(Pair.create(eventName, data));
    };
    return jsInterface.cast(emitter);
  }

  public void addActivityEventListener(ActivityEventListener listener) {
    mActivityEventListeners.add(listener);
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    for (ActivityEventListener listener : mActivityEventListeners) {
      listener.onActivityResult(activity, requestCode, resultCode, data);
    }
  }
}
