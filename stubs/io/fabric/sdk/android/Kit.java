// Stand-in for Fabric's Kit: a part of the crash reporting service.
package io.fabric.sdk.android;

public abstract class Kit {}
