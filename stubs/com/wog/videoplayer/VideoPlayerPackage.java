// Stand-in for a React Native plug-in; registers no module.
package com.wog.videoplayer;

public class VideoPlayerPackage implements com.facebook.react.ReactPackage {}
