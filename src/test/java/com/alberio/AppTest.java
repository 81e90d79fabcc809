/*
 * Each test gets a fresh MainActivity set up by Robolectric and the React context its application
 * built. The helpers chain the app's own path: openCamera gives the recorder's intent, capture
 * drives a recorder to a preview intent, preview starts that activity, and confirm completes its
 * title dialog and returns the newest event sent to JavaScript. Events are read from the context's
 * emittedEvents list, newest last, and the promise's value lands in resolved. The camera must be
 * opened through the module before capture, and a preview must exist before confirm.
 */
package com.alberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.Pair;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.storage.ReactDatabaseSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/** The app as Robolectric starts it, reached as JavaScript reaches it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Field initializers run again for each test instance, so every test starts from a newly
     * created, started and resumed MainActivity.
     */
    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();
    /**
     * Field order matters: creating the activity above is what builds this React context, so
     * reading it before controller would give null.
     */
    private final ReactContext context = ((MainApplication) RuntimeEnvironment.getApplication())
            .getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    /**
     * Stays null until an activity result reaches MainActivity and it resolves the promise
     * openCamera passed.
     */
    private Object resolved;

    /** JavaScript's call of MediaRecorder.openCamera; gives the activity it starts. */
    private Intent openCamera() {
        ((MediaRecorderModule) context.getNativeModule("MediaRecorder")).openCamera(new Promise() {
            public void resolve(Object value) {
                resolved = value;
            }
        });
        // getNextStartedActivity takes the intent off Robolectric's queue, so a second call would
        // give the next started activity, not this one.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the camera and captures with the button given; gives the preview it starts. */
    private Intent capture(int button) {
        // Built with the very intent openCamera started, as if MainActivity had launched it; setup
        // runs onResume, which opens the camera.
        MediaRecorderActivity recorder =
                Robolectric.buildActivity(MediaRecorderActivity.class, openCamera()).setup().get();
        Button pressed = recorder.findViewById(button);
        pressed.performClick();
        // Video needs two presses: the first starts recording and turns the label to Stop, the
        // second stops and opens the preview; a photo opens its preview on one press.
        if (button == R.id.videoButton) {
            assertEquals("Stop", pressed.getText().toString());
            pressed.performClick();
        }
        // Read from the recorder, since it, not MainActivity, started the preview.
        return shadowOf(recorder).getNextStartedActivity();
    }

    private Activity preview(Intent intent) throws Exception {
        // The class comes from the intent's component, so one helper starts ImageViewActivity or
        // VideoViewActivity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Confirms with the title given and presses the dialog's button; gives the event sent. */
    private Map<?, ?> confirm(Activity preview, int acceptButton, String title, int dialogButton) {
        preview.findViewById(acceptButton).performClick();
        // The latest dialog is the one the accept button just showed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edittext)).setText(title);
        // The button picks save or share: in these tests the positive one gives upload "false" and
        // the negative one "true".
        dialog.getButton(dialogButton).performClick();
        // Runs what the click left on the main looper, so the event, the toast and the finishing
        // state exist before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preview.isFinishing());
        Pair<String, Object> event = context.emittedEvents.get(context.emittedEvents.size() - 1);
        assertEquals("addMedia", event.first);
        return (Map<?, ?>) event.second;
    }

    @Test
    public void startRunsTheAppWithItsPackagesAndCappedStorage() {
        assertSame(main, MainActivity.getInstance());
        assertTrue(context.getNativeModule("MediaRecorder") instanceof MediaRecorderModule);
        // 80L * 1024 * 1024 is 83886080 bytes, a multiple of every SQLite page size, so rounding
        // the limit to whole pages gives it back unchanged.
        assertEquals(80L * 1024 * 1024, ReactDatabaseSupplier.getInstance(main)
                .getWritableDatabase().getMaximumSize());
        // Destroying the activity must clear MainActivity's static instance.
        controller.destroy();
        assertNull(MainActivity.getInstance());
    }

    @Test
    public void crashHandlerSurvivesOkHttpClosed() {
        // Called directly with a thread named like OkHttp's dispatcher and an IOException
        // "closed"; the handler must log once under "OkHttp Exception" and let the test go on.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(new Thread("OkHttp Dispatcher"), new IOException("closed"));
        assertEquals(1, ShadowLog.getLogsForTag("OkHttp Exception").size());
    }

    @Test
    public void rotationIsRebroadcast() {
        Configuration landscape = new Configuration(main.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // After the change the first broadcast the application sent must carry the action
        // onConfigurationChanged and the new orientation under newConfig.
        controller.configurationChange(landscape);
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("onConfigurationChanged", broadcast.getAction());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE,
                broadcast.<Configuration>getParcelableExtra("newConfig").orientation);
    }

    @Test
    public void openCameraStartsTheRecorderAndKeepsTheContext() {
        assertEquals(MediaRecorderActivity.class.getName(), openCamera().getComponent().getClassName());
        // Opening the camera must also leave the module's React context in
        // MainActivity.mReactContext.
        assertSame(context, main.mReactContext);
    }

    @Test
    public void captureSavesPhotoAndVideoAndOpensTheirPreviews() {
        Intent photo = capture(R.id.photoButton);
        File file = new File(photo.getStringExtra("path"));
        assertEquals(ImageViewActivity.class.getName(), photo.getComponent().getClassName());
        // The photo lands directly in SerializePromise's outputPath folder, not in a subfolder.
        assertEquals(new File(new SerializePromise(null).outputPath), file.getParentFile());
        assertTrue(file.exists());
        // capture opens the camera again, so the video is taken in a second recorder activity.
        Intent video = capture(R.id.videoButton);
        assertEquals(VideoViewActivity.class.getName(), video.getComponent().getClassName());
        // Only the suffix is checked; the name before it is the capture time in milliseconds.
        assertTrue(video.getStringExtra("path").endsWith(".mp4"));
    }

    @Test
    public void photoIsShownSavedOrDeleted() throws Exception {
        Activity preview = preview(capture(R.id.photoButton));
        String path = preview.getIntent().getStringExtra("path");
        assertNotNull(((ImageView) preview.findViewById(R.id.imgView)).getDrawable());
        Map<?, ?> event = confirm(preview, R.id.acceptButton, "Sposi", DialogInterface.BUTTON_POSITIVE);
        assertEquals(Map.of("path", path, "type", "photo", "upload", "false", "title", "Sposi"), event);
        assertEquals("Descrizione aggiunta!", ShadowToast.getTextOfLatestToast());

        // Retry must send deleteMedia carrying only the path, after the earlier addMedia.
        preview.findViewById(R.id.retryButton).performClick();
        assertEquals(Pair.create("deleteMedia", (Object) Map.of("path", path)),
                context.emittedEvents.get(context.emittedEvents.size() - 1));
    }

    @Test
    public void videoIsPlayedAndShared() throws Exception {
        Activity preview = preview(capture(R.id.videoButton));
        String path = preview.getIntent().getStringExtra("path");
        // The video view must be given the same file as the path extra.
        assertEquals(path, shadowOf((VideoView) preview.findViewById(R.id.videoView)).getVideoPath());
        Map<?, ?> event = confirm(preview, R.id.acceptVideoButton, "Torta", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Map.of("path", path, "type", "video", "upload", "true", "title", "Torta"), event);
        assertEquals("Descrizione aggiunta e condivisione avviata!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyTitlesAndMissingFile() throws Exception {
        // With an empty title no toast appears, yet confirm still sees the preview finishing and
        // an addMedia event.
        confirm(preview(capture(R.id.photoButton)), R.id.acceptButton, "", DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, ShadowToast.shownToastCount());
        // A path with no file behind it still builds the preview; the first log under
        // ImageViewActivity's tag must report it.
        Activity missing = Robolectric.buildActivity(ImageViewActivity.class,
                new Intent().putExtra("path", "/nowhere.jpg")).setup().get();
        assertEquals("path non esistente!", ShadowLog.getLogsForTag("ImageViewActivity").get(0).msg);
        confirm(missing, R.id.acceptButton, "", DialogInterface.BUTTON_NEGATIVE);
        // Sharing with an empty title shows only the sharing toast.
        assertEquals("Condivisione avviata!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activityResultResolvesThePromiseOfOpenCamera() {
        Intent camera = openCamera();
        // Delivered to MainActivity as if the recorder had returned; the "test" extra's value is
        // what the promise resolves to.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("test", "done"));
        assertEquals("done", resolved);
    }

    /**
     * Static and Serializable so saveObject can write it: it holds no reference to AppTest, and
     * openCamera's anonymous Promise is not Serializable.
     */
    static class SavedPromise implements Promise, Serializable {
        public void resolve(Object value) {}
    }

    @Test
    public void promiseIsSavedAndLoadedBack() {
        SerializePromise serializer = new SerializePromise(null);
        // saveObject writes into outputPath, so the test makes the folder first.
        new File(serializer.outputPath).mkdirs();
        serializer.saveObject(new SavedPromise());
        // The name is joined by plain concatenation, which expects outputPath to end with a
        // separator.
        File saved = new File(serializer.outputPath + "promise.bin");
        assertTrue(serializer.loadSerializedObject(saved) instanceof SavedPromise);
        // A file that does not exist loads as null instead of throwing.
        assertNull(serializer.loadSerializedObject(new File(serializer.outputPath, "missing.bin")));
    }
}
