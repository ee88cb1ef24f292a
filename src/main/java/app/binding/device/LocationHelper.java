/*
 * Singleton helper that uses the application context to check location state and to open the
 * matching system settings screens. It can report whether a location provider is enabled and
 * whether a location permission is granted, and it can launch the location settings or this app's
 * details settings screen as a new task. Every provider, service, permission and action name comes
 * from a decode call at run time, so each method relies on those calls returning the expected
 * platform strings.
 */
package app.binding.device;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.q.bdo.StringDecoder2;

import app.util.appctx.AppUtilsKt;
import app.protect.strings.codec.impl.StringDecoder;

public final class LocationHelper {

    public static final LocationHelper INSTANCE;

    public static final String actionKey;

    private LocationHelper() {
    }


  // Always opens the system location settings; the argument is not used.
  public final boolean requestLocationSettings(boolean hotspotEnabled) {
      this.openLocationSettings();
    // The result is true in every case, so callers cannot learn from it whether a settings screen
    // actually opened.
    return true;
  }

  public final boolean isGpsEnabled() {
    return this.getLocationManager().isProviderEnabled(StringDecoder.decode(new byte[]{}, 182));
  }

  public final LocationManager getLocationManager() {
    // A null service is not returned; it is turned into a NullPointerException with a decoded
    // message, so callers always get a usable LocationManager or an exception.
    Object systemService = AppUtilsKt.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, 68));
    if (systemService == null) {
      throw new NullPointerException(StringDecoder.decode(new byte[]{}, 243));
    } else {
      return (LocationManager) systemService;
    }
  }

  public final void openLocationSettings() {

    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 37));

    // 268435456 is 0x10000000, Intent.FLAG_ACTIVITY_NEW_TASK; it is needed because startActivity
    // is called on an application context rather than an Activity.
    int newTaskFlag = 268435456;
    intent.addFlags(newTaskFlag);


    AppUtilsKt.getAppContext().startActivity(intent);
  }

  public final void openAppSettings() {

    Intent intent = new Intent(StringDecoder2.decode(new byte[]{}, 253));

    int newTaskFlag = 268435456;
    intent.addFlags(newTaskFlag);


    // The URI is a decoded scheme plus this app's package name, with no fragment, so the settings
    // screen opens for this package.
    intent.setData(Uri.fromParts(StringDecoder2.decode(new byte[]{}, 231), AppUtilsKt.getApplication().getPackageName(), null));

    AppUtilsKt.getAppContext().startActivity(intent);
  }

  public final boolean hasLocationPermission() {
    // Any result other than PERMISSION_GRANTED, including denial, yields false.
    return ContextCompat.checkSelfPermission(AppUtilsKt.getApplication(),
      StringDecoder.decode(new byte[]{}, 211)) == PackageManager.PERMISSION_GRANTED;
  }

  static {
    // The static block creates the single shared instance, and the private constructor prevents
    // any others.
    INSTANCE = new LocationHelper();
    actionKey = StringDecoder2.decode(new byte[]{}, 87);
  }
}
