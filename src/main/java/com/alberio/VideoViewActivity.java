/*
 * Plays a video full screen from the path given in the "path" intent extra, and reports the user's
 * choice to JavaScript as device events on MainActivity's React context. Retry emits "deleteMedia"
 * for that path. Confirm opens a description dialog whose two buttons both emit "addMedia",
 * differing only in the upload flag. Every button path finishes the activity.
 * MainActivity.getInstance() and its mReactContext must already be set when a button is pressed.
 */
package com.alberio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class VideoViewActivity extends AppCompatActivity {

    public Button retry;
    public Button confirm;

    public final String TAG = "VideoViewActivity";

    /**
     * Emits eventName through RCTDeviceEventEmitter to any JavaScript listeners. params may be
     * null.
     */
    private void sendEvent(ReactContext reactContext, String eventName, @Nullable WritableMap params) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this and the fullscreen
        // flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_view);
        // Final so the prepared listener below can read the duration.
        final VideoView videoView = findViewById(R.id.videoView);
        retry = findViewById(R.id.retryVideoButton);
        confirm = findViewById(R.id.acceptVideoButton);

        Intent intent = getIntent();
        // The same path string goes unchanged into every event payload and into the player.
        final String path = intent.getStringExtra("path");
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WritableMap params = Arguments.createMap();
                params.putString("path", path);
                // Asks JavaScript to delete the recorded file, e.g. {path: "/…/clip.mp4"}, then
                // closes the activity.
                sendEvent(MainActivity.getInstance().mReactContext, "deleteMedia", params);
                finish();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater li = LayoutInflater.from(VideoViewActivity.this);
                // Inflated with no parent because the dialog supplies the container when setView
                // is called.
                View promptsView = li.inflate(R.layout.share_dialog_video, null);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(VideoViewActivity.this);

                // use the share dialog layout as the dialog's content
                alertDialogBuilder.setView(promptsView);

                // Final so both button listeners can read the text at click time.
                final EditText userInput = promptsView
                        .findViewById(R.id.edittext);

                // set dialog buttons
                alertDialogBuilder
                        .setCancelable(false)
                        .setPositiveButton("Salva",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // read the description entered by the user
                                        String text = userInput.getText().toString();
                                        // Payload for saving: path, type "video", upload "false",
                                        // and the entered title. The flag is a string, not a
                                        // boolean, and an empty title is still sent.
                                        WritableMap params = Arguments.createMap();
                                        params.putString("path", path);
                                        params.putString("type", "video");
                                        params.putString("upload", "false");
                                        params.putString("title", text);
                                        sendEvent(MainActivity.getInstance().mReactContext, "addMedia", params);

                                        // The confirmation toast appears only when a description
                                        // was typed.
                                        if(!text.equals(""))
                                            Toast.makeText(getApplicationContext(), "Descrizione aggiunta!", Toast.LENGTH_SHORT).show();

                                        dialog.cancel();
                                        finish();
                                    }

                                })

                        .setNegativeButton("Condividi",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {

                                        // read the description entered by the user
                                        String text = userInput.getText().toString();
                                        // Same payload as the save button except upload is "true".
                                        // This string alone tells JavaScript whether to share the
                                        // media.
                                        WritableMap params = Arguments.createMap();
                                        params.putString("path", path);
                                        params.putString("type", "video");
                                        params.putString("upload", "true");
                                        params.putString("title", text);
                                        sendEvent(MainActivity.getInstance().mReactContext, "addMedia", params);

                                        // Both branches show a toast. The message differs only by
                                        // whether a description was given.
                                        if(!text.equals(""))
                                            Toast.makeText(getApplicationContext(), "Descrizione aggiunta e condivisione avviata!", Toast.LENGTH_SHORT).show();
                                        else
                                            Toast.makeText(getApplicationContext(), "Condivisione avviata!", Toast.LENGTH_SHORT).show();

                                        dialog.cancel();
                                        finish();
                                    }
                                });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();

                // show it
                alertDialog.show();
            }
        });

        videoView.setVideoPath(path);
        MediaController mediaController = new MediaController(this);
        // Anchoring places the playback controls over the video view.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Runs once the media is prepared, so the duration is known here. It is logged at
                // error level.
                Log.e(TAG, "Duration = " + videoView.getDuration());
            }
        });

        // Called before preparation finishes. VideoView records the request and begins playback
        // once the media is ready.
        videoView.start();
    }
}
