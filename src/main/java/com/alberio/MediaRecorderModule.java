/*
 * Backs the JavaScript call MediaRecorder.openCamera: it hands the promise to the MainActivity
 * instance, registers that activity for activity results on the module's React context, and asks
 * it to open the camera screen with that context.
 */
package com.alberio;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Native module "MediaRecorder": JavaScript opens the camera through it, and the previews send
 * their events through its React context.
 */
public class MediaRecorderModule extends ReactContextBaseJavaModule {

    public MediaRecorderModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "MediaRecorder";
    }

    /**
     * The promise is resolved by MainActivity when an activity result carrying "test" reaches it.
     */
    @ReactMethod
    public void openCamera(Promise promise) {
        MainActivity.getInstance().setPromise(promise);
        // Each call adds the activity again; the context keeps its listeners in a set, so it is
        // still told once per result.
        getReactApplicationContext().addActivityEventListener(MainActivity.getInstance());
        MainActivity.getInstance().openCamera(getReactApplicationContext(), promise);
    }
}
