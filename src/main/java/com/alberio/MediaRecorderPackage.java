/*
 * Each call builds a new MediaRecorderModule on the context passed in and returns it as the
 * package's only native module, in an immutable one-element list.
 */
package com.alberio;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

/**
 * Gives JavaScript the native module "MediaRecorder", which opens the app's own camera screen.
 */
public class MediaRecorderPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.<NativeModule>singletonList(new MediaRecorderModule(reactContext));
    }
}
