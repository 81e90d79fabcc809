/*
 * Holds a React Native bridge Promise and stores or restores objects with Java serialization under
 * a fixed folder on external storage. saveObject writes its argument to promise.bin inside
 * outputPath, while loadSerializedObject reads the first object from whatever file the caller
 * passes. Both methods log and swallow every exception, so a failure shows only as a log entry or
 * a null result.
 */
package com.alberio;

import android.os.Environment;
import android.util.Log;

import com.facebook.react.bridge.Promise;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializePromise implements Serializable {

    /**
     * Must stay unchanged for previously written instances of this class to deserialize again.
     */
    private static final long serialVersionUID = 46543445L;

    public Promise promise;

    public final String outputPath = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/DCIM/AlbeRio Wedding/";

    private final String TAG = "SerializePromise";

    public SerializePromise(Promise promise) {
        this.promise = promise;
    }

    public void setPromise(Promise promise) { this.promise = promise; }

    public Promise getPromise() {
        return this.promise;
    }

    /**
     * Method that saves the serializable object to file system.
     * We will use file "promise.bin" inside {@link #outputPath}.
     *
     * @param promise the promise we want to save
     */
    public void saveObject(Promise promise) {
        // Writes the argument, not the promise field. A missing folder or an object that cannot be
        // serialized raises an exception that is only logged, so the caller gets no signal.
        try (FileOutputStream file = new FileOutputStream(new File(outputPath + "promise.bin"));
             ObjectOutputStream out = new ObjectOutputStream(file)) {
            out.writeObject(promise);

            out.flush();
        } catch (Exception e) {
            Log.e(TAG,"Serialization Save Error : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Method which loads serialized object from file system.
     *
     * @param serializedFile {@link File} object that we want to load.
     * @return Serializable object from file, or null if it could not be read.
     */
    public Object loadSerializedObject(File serializedFile) {
        try (FileInputStream file = new FileInputStream(serializedFile);
             ObjectInputStream o = new ObjectInputStream(file)) {
            // Returns the first object in the stream as a plain Object. The caller must cast it to
            // the expected type.
            return o.readObject();
        } catch (Exception e) {
            Log.e(TAG,"Serialization Read Error : " + e.getMessage());
            e.printStackTrace();
        }

        return null;
    }

}
