// Stand-in for Fabric (a crash reporting service): it only logs the kits it is started with.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Fabric {
  public static Fabric with(Context context, Kit... kits) {
    Log.i("Fabric", "Started with " + Arrays.toString(kits));
    // Real Fabric returns one shared instance; this makes new ones.
    return new Fabric();
  }
}
