/*
 * Points the application's nativeLibraryDir at a lib folder beside the files folder, creating it,
 * before MainApplication.onCreate runs, so the parent's startup finds the folder already in place.
 */
package com.alberio;

import java.io.File;

/**
 * What Robolectric starts in MainApplication's place: it does the host's part that Robolectric
 * leaves out, an empty native library folder for SoLoader, and nothing else.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        File nativeLibraryDir = new File(getFilesDir().getParentFile(), "lib");
        nativeLibraryDir.mkdirs();
        getApplicationInfo().nativeLibraryDir = nativeLibraryDir.getAbsolutePath();
        super.onCreate();
    }
}
