/*
 * Shows a photo full-screen from the file path in the intent's "path" extra and lets the user
 * either discard it or keep it with a title. Discarding sends a "deleteMedia" event with the path
 * to JavaScript. Keeping opens a dialog that asks for a title and sends "addMedia" with the path,
 * type "photo", the title and an upload flag, which is "false" for one button and "true" for the
 * other. Every event goes through the ReactContext held by the MainActivity singleton, which
 * openCamera sets, so that activity must be alive and must have received a context before any
 * button is pressed. Each choice ends by finishing this activity.
 */
package com.alberio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.File;

public class ImageViewActivity extends AppCompatActivity {
    public final String TAG = "ImageViewActivity";
    public Button retry;
    public Button confirm;


    /**
     * Delivers eventName and params to JavaScript listeners through the device event emitter of
     * the given context. MainActivity has the same helper.
     */
    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           @Nullable WritableMap params)
    {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_view);

        ImageView imgView = findViewById(R.id.imgView);
        retry = findViewById(R.id.retryButton);
        confirm = findViewById(R.id.acceptButton);
        // Declared final so the anonymous listeners below can capture it.
        final String path = getIntent().getStringExtra("path");

        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WritableMap event = Arguments.createMap();
                event.putString("path", path);

                // getInstance() relies on MainActivity.onCreate having stored the instance, and
                // mReactContext relies on openCamera having run.
                sendEvent(MainActivity.getInstance().mReactContext, "deleteMedia", event);
                ImageViewActivity.this.finish();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = LayoutInflater.from(ImageViewActivity.this);
                // Inflated with no parent because the AlertDialog hosts this view once setView
                // attaches it.
                View subView = inflater.inflate(R.layout.dialog_image, null);

                AlertDialog.Builder builder = new AlertDialog.Builder(ImageViewActivity.this);
                builder.setView(subView);
                final EditText editText = subView.findViewById(R.id.edittext);



                builder
                        .setCancelable(false)
                        .setPositiveButton("Salva", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String text = editText.getText().toString();

                                WritableMap event = Arguments.createMap();
                                event.putString("path", path);
                                event.putString("type", "photo");
                                // The upload flag is sent as the text "false" rather than a
                                // boolean.
                                event.putString("upload", "false");
                                event.putString("title", text);
                                sendEvent(MainActivity.getInstance().mReactContext, "addMedia", event);
                                // The event is sent whatever the title is, even an empty one; the
                                // toast appears only when a title was typed.
                                if(!text.equals("")) {
                                    Toast.makeText(getApplicationContext(), "Descrizione aggiunta!", Toast.LENGTH_SHORT).show();
                                }
                                // Dismisses the dialog before finishing the activity that owns it.
                                dialog.cancel();
                                ImageViewActivity.this.finish();
                            }
                        }).setNegativeButton("Condividi", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                String text = editText.getText().toString();
                                WritableMap event = Arguments.createMap();
                                event.putString("path", path);
                                event.putString("type", "photo");
                                // Same payload as the other button except that upload is "true".
                                // Here a toast is shown in both branches, with different wording.
                                event.putString("upload", "true");
                                event.putString("title", text);
                                sendEvent(MainActivity.getInstance().mReactContext, "addMedia", event);
                                if(!text.equals("")) {
                                   Toast.makeText(getApplicationContext(), "Descrizione aggiunta e condivisione avviata!", Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    Toast.makeText(getApplicationContext(), "Condivisione avviata!", Toast.LENGTH_SHORT).show();
                                }
                                dialog.cancel();
                                ImageViewActivity.this.finish();

                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // Reads the same "path" extra again to locate the image.
        File imgFile = new  File(getIntent().getStringExtra("path"));

        if(imgFile.exists()) {
            // Decodes the file at full resolution, with no sampling options.
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            imgView.setImageBitmap(myBitmap);
        }
        else {
            // A missing file is only logged: the image view stays empty and both buttons still
            // send their events.
            Log.e(TAG, "path non esistente!");
        }


    }
}
