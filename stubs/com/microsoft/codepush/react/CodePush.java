// Stand-in for the CodePush plug-in (an update service): it never downloads an update, so the
// bundle is always the one shipped in the APK. Registers no module.
package com.microsoft.codepush.react;

import android.content.Context;

public class CodePush implements com.facebook.react.ReactPackage {
  /**
   * Arguments ignored here; CodePush's keeps and uses them.
   */
  public CodePush(String deploymentKey, Context context, boolean isDebugMode) {}

  public static String getJSBundleFile() {
    return "assets://index.android.bundle";
  }
}
