// Stand-in for a React Native plug-in; registers no module.
package com.pritesh.calldetection;

import android.app.Application;

public class CallDetectionManager implements com.facebook.react.ReactPackage {
  public CallDetectionManager(Application application) {}
}
