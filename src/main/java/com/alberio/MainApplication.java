/*
 * Configures the React Native host. Developer support is off, the JavaScript entry module is
 * "index", the bundle path comes from CodePush, and a fixed list of native packages is registered
 * with JavaScript. At startup it installs a process-wide uncaught-exception handler, initialises
 * SoLoader and raises the size limit of React Native's storage database. The handler lets one
 * specific OkHttp failure through with only a log and ends the process on any other exception.
 */
package com.alberio;

import android.app.Application;
import android.util.Log;

import br.com.classapp.RNSensitiveInfo.RNSensitiveInfoPackage;

import com.RNFetchBlob.RNFetchBlobPackage;
import com.actionsheet.ActionSheetPackage;
import com.azendoo.reactnativesnackbar.SnackbarPackage;
import com.botbie.badge.BadgeNumberPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.corbt.keepawake.KCKeepAwakePackage;
import com.evollu.react.fcm.FIRMessagingPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.storage.ReactDatabaseSupplier;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.github.alinz.reactnativewebviewbridge.WebViewBridgePackage;
import com.github.yamill.orientation.OrientationPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.microsoft.appcenter.reactnative.appcenter.AppCenterReactNativePackage;
import com.microsoft.codepush.react.CodePush;
import com.mybigday.rnmediameta.RNMediaMetaPackage;
import com.oblador.vectoricons.VectorIconsPackage;
import com.pritesh.calldetection.CallDetectionManager;
import com.projectseptember.RNGL.RNGLPackage;
import com.react.rnspinkit.RNSpinkitPackage;
import com.reactcommunity.rnlanguages.RNLanguagesPackage;
import com.reactlibrary.RNDefaultPreferencePackage;
import com.reactnative.ivpusic.imagepicker.PickerPackage;
import com.reactnative.photoview.PhotoViewPackage;
import com.rnfs.RNFSPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.vydia.RNUploader.UploaderReactPackage;
import com.wog.videoplayer.VideoPlayerPackage;
import com.zmxv.RNSound.RNSoundPackage;

import fr.bamlab.rnimageresizer.ImageResizerPackage;

import io.invertase.firebase.RNFirebasePackage;
import io.invertase.firebase.messaging.RNFirebaseMessagingPackage;
import io.invertase.firebase.notifications.RNFirebaseNotificationsPackage;
import io.realm.react.RealmReactPackage;

import java.util.Arrays;
import java.util.List;

import net.zubricky.AndroidKeyboardAdjust.AndroidKeyboardAdjustPackage;

import org.devio.rn.splashscreen.SplashScreenReactPackage;
import org.reactnative.camera.RNCameraPackage;

public class MainApplication extends Application implements ReactApplication {

  /**
   * Created once, when the application object is created; getReactNativeHost returns this same
   * instance every time.
   */
  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      // Returning false means the JavaScript bundle is loaded from a file rather than from a
      // development server.
      return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      // Each package adds its native modules and view managers to JavaScript. CodePush receives
      // its deployment key from a string resource, and its debug-mode flag is false.
      return Arrays.<ReactPackage>asList(
          new MainReactPackage(),
          new CodePush(getResources().getString(R.string.reactNativeCodePush_androidDeploymentKey), getApplicationContext(), false),
          new AppCenterReactNativePackage(MainApplication.this),
          new BadgeNumberPackage(),
          new RNFirebasePackage(),
          new RNFirebaseMessagingPackage(),
          new RNFirebaseNotificationsPackage(),
            new PickerPackage(),
          new ReactVideoPackage(),
          new VectorIconsPackage(),
          new ImageResizerPackage(),
          new SnackbarPackage(),
          new PhotoViewPackage(),
          new OrientationPackage(),
          new RNMediaMetaPackage(),
            new RNGestureHandlerPackage(),
              new RNFSPackage(),
              new RNFetchBlobPackage(),
              new FIRMessagingPackage(),
            new UploaderReactPackage(),
              new RNCameraPackage(),
              new AndroidKeyboardAdjustPackage(),
            new ActionSheetPackage(),
              new RNSpinkitPackage(),
              new RNDeviceInfo(),
              new CallDetectionManager(MainApplication.this),
              new WebViewBridgePackage(),
              new RealmReactPackage(),
              new MediaRecorderPackage(),
              new RNSensitiveInfoPackage(),
              new RNDefaultPreferencePackage(),
              new VideoPlayerPackage(),
              new KCKeepAwakePackage(),
              new RNLanguagesPackage(),
              new SplashScreenReactPackage(),
              new RNSoundPackage(),
              new RNGLPackage()
      );
    }

    @Override
    protected String getJSMainModuleName() {
      return "index";
    }

    @Override
    protected String getJSBundleFile() {
      // CodePush supplies the path of the most recently installed update, or falls back to the
      // bundle packaged with the app.
      return CodePush.getJSBundleFile();
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Replaces the default handler for every thread, and the previous default handler is neither
    // kept nor called.
    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
      @Override
      public void uncaughtException(Thread thread, Throwable ex) {
        handleUncaughtException(thread, ex);
      }
    });
    // SoLoader must be initialised before React Native loads its native libraries.
    SoLoader.init(this, /* native exopackage */ false);
    // 1024 * 1024 * 80 = 83,886,080 bytes, that is 80 MiB, as the maximum size of the database
    // behind AsyncStorage.
    ReactDatabaseSupplier.getInstance(getApplicationContext()).setMaximumSize(1024 * 1024 * 80);
  }

  public void handleUncaughtException(Thread thread, Throwable e) {
    // An exception is ignored only when its message is exactly "closed" and its thread is named
    // exactly "OkHttp Dispatcher": that thread ends, but the process keeps running. Putting the
    // literal first in equals keeps a null message from throwing. Every other exception, including
    // one with a null message, exits with status 1 without logging the stack trace here.
    if("closed".equals(e.getMessage()) && "OkHttp Dispatcher".equals(thread.getName())) {
      Log.e("OkHttp Exception", "Received exception "+e.getMessage()+ "From thread "+thread.getName());
    }
    else {
      //termina l'applicazione
      System.exit(1);
    }
  }
}
