// Stand-in for Crashlytics, Fabric's crash reporting kit.
package com.crashlytics.android;

public class Crashlytics extends io.fabric.sdk.android.Kit {}
