/*
 * Opens the camera in onResume and releases it in onPause, and starts its preview once both the
 * camera is open and the surface exists, whichever comes second. The photo button saves the JPEG
 * bytes, restarts the preview the capture stopped and opens the image preview. The video button
 * toggles recording, with recorder non-null exactly while one runs, and its second press opens the
 * video preview. Recording unlocks the camera for MediaRecorder and locks it again when recording
 * stops or fails to prepare.
 */
package com.alberio;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera screen started by MainActivity.openCamera: takes a photo or records a video into the
 * folder that SerializePromise.outputPath names, then opens its preview with the file in "path".
 * It stays under the preview, so retry comes back here.
 */
public class MediaRecorderActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    public final String TAG = "MediaRecorderActivity";
    private Camera camera;
    private MediaRecorder recorder;
    private SurfaceHolder holder;
    private boolean surfaceReady;
    private Button videoButton;
    /**
     * File of the recording in progress, kept so the stopping press can open its preview.
     */
    private File videoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android throws once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_media_recorder);

        holder = ((SurfaceView) findViewById(R.id.cameraView)).getHolder();
        holder.addCallback(this);
        videoButton = findViewById(R.id.videoButton);

        findViewById(R.id.photoButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the JPEG callback is passed; the camera stops its preview for the capture,
                // which is why the callback restarts it.
                camera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera cam) {
                        File photo = newMediaFile(".jpg");
                        try (FileOutputStream out = new FileOutputStream(photo)) {
                            out.write(data);
                        } catch (IOException e) {
                            Log.e(TAG, "Foto non salvata: " + e.getMessage());
                            return;
                        }
                        cam.startPreview();
                        showPreview(ImageViewActivity.class, photo);
                    }
                });
            }
        });

        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recorder == null) {
                    startRecording();
                } else {
                    stopRecording();
                    showPreview(VideoViewActivity.class, videoFile);
                }
            }
        });
    }

    /** A new file, named from the time, in the app's media folder (made when missing). */
    private File newMediaFile(String extension) {
        File folder = new File(new SerializePromise(null).outputPath);
        // The result of mkdirs is ignored because false also means the folder was already there.
        folder.mkdirs();
        // A capture at currentTimeMillis 1234 with ".jpg" gives 1234.jpg; two files made in the
        // same millisecond get the same name.
        return new File(folder, System.currentTimeMillis() + extension);
    }

    private void showPreview(Class<?> preview, File media) {
        Intent intent = new Intent(this, preview);
        intent.putExtra("path", media.getAbsolutePath());
        startActivity(intent);
    }

    private void startRecording() {
        videoFile = newMediaFile(".mp4");
        recorder = new MediaRecorder();
        // The camera must be unlocked before setCamera so MediaRecorder can use it, and the calls
        // below keep MediaRecorder's required order: sources, then output format, then encoders
        // and output file, then prepare; out of order it throws IllegalStateException.
        camera.unlock();
        recorder.setCamera(camera);
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setOutputFile(videoFile.getAbsolutePath());
        recorder.setPreviewDisplay(holder.getSurface());
        try {
            recorder.prepare();
        } catch (IOException e) {
            Log.e(TAG, "Registrazione non avviata: " + e.getMessage());
            // A failed prepare undoes everything: the recorder is released and cleared and the
            // camera locked again, so the button still starts a recording and the next press tries
            // afresh.
            recorder.release();
            recorder = null;
            camera.lock();
            return;
        }
        recorder.start();
        videoButton.setText(R.string.stop);
    }

    private void stopRecording() {
        // The recorder must stop before release, and the camera is locked back only after the
        // recorder lets go of it.
        recorder.stop();
        recorder.release();
        recorder = null;
        camera.lock();
        videoButton.setText(R.string.video);
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "Anteprima non disponibile: " + e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        if (surfaceReady) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A recording still running is stopped and saved, but no preview opens for it; the camera
        // is released here and opened again in the next onResume.
        if (recorder != null) {
            stopRecording();
        }
        camera.release();
        camera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {}

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        surfaceReady = false;
    }
}
