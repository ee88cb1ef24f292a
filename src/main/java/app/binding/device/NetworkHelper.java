/*
 * Singleton helper that reports connectivity from the platform ConnectivityManager and
 * TelephonyManager. On Android Q and later, the boolean checks read the transports of the active
 * network. On older versions they read the deprecated NetworkInfo instead. getNetworkType combines
 * these checks in a fixed order and returns one of the NETWORK_* codes. Most checks catch any
 * exception and report false, so a missing service shows up as "not connected" rather than as a
 * crash. intToIp formats a packed IPv4 integer whose lowest byte comes first.
 */
package app.binding.device;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.q.bdo.StringDecoder2;

import app.util.appctx.AppUtilsKt;

public final class NetworkHelper {
  /**
   * These are the codes getNetworkType can return; the numbers are labels only and carry no
   * ordering by speed.
   */
  public static final int NETWORK_UNKNOWN = 5;
  public static final int NETWORK_NONE = 1;
  public static final int NETWORK_WIFI = 6;
  public static final int NETWORK_4G = 4;
  public static final int NETWORK_3G = 3;
  public static final int NETWORK_2G = 2;
  public static final int NETWORK_OTHER = 7;
  public static final NetworkHelper INSTANCE = new NetworkHelper();

  public final boolean isWifiConnected() {
    try {
      ConnectivityManager connectivityManager = getConnectivityManager();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        Network activeNetwork = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        // getNetworkCapabilities returns null when there is no active network, and the null check
        // turns that case into false.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
      } else {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
      }

    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * The result is true only when the active network carries cellular transport, or has TYPE_MOBILE
   * before Q; a Wi-Fi-only connection returns false.
   */
  public final boolean isWifiOrMobileOnly() {
    try {
      ConnectivityManager connectivityManager = getConnectivityManager();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        Network activeNetwork = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
      } else {

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
      }
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * This method has no try/catch, so it can throw if the service is missing, and it returns null
   * when no network is active.
   */
  public final NetworkInfo getActiveNetworkInfo() {
    ConnectivityManager connectivityManager = this.getConnectivityManager();
    return connectivityManager.getActiveNetworkInfo();
  }

  public final ConnectivityManager getConnectivityManager() {
    Object systemService = AppUtilsKt.getAppContext().getSystemService(
        StringDecoder2.decode(new byte[]{}, 145));
    if (systemService == null) {
        throw new NullPointerException(
            StringDecoder2.decode(new byte[]{}, 135));
    } else {
      return (ConnectivityManager) systemService;
    }
  }

  public final boolean isNetworkConnected() {
    try {
      ConnectivityManager connectivityManager = getConnectivityManager();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        Network activeNetwork = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        // Ethernet counts as connected here, which matters later in getNetworkType.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
      } else {

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null ? networkInfo.isConnected() : false;
      }
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * The order of the checks matters: "not connected" wins first, then Wi-Fi. Any other connection,
   * including Ethernet, falls through to the telephony type.
   */
  public final int getNetworkType() {
    if (!this.isNetworkConnected()) {
      return NETWORK_NONE;
    } else if (this.isWifiConnected()) {
      return NETWORK_WIFI;
    } else {
      Object systemService = AppUtilsKt.getAppContext().getSystemService(
          StringDecoder2.decode(new byte[]{}, 193));
      if (systemService == null) {
        throw new NullPointerException(StringDecoder2.decode(new byte[]{}, 228));
      } else {
        TelephonyManager telephonyManager = (TelephonyManager) systemService;
        // The method switches on raw TelephonyManager network-type codes. Code 20 maps to
        // NETWORK_UNKNOWN, and any unlisted value maps to NETWORK_OTHER.
        switch (telephonyManager.getNetworkType()) {
          case 13:
            return NETWORK_4G;
          case 1:
          case 2:
          case 4:
          case 7:
          case 11:
            return NETWORK_2G;
          case 3:
          case 5:
          case 6:
          case 8:
          case 9:
          case 10:
          case 12:
          case 14:
          case 15:
                return NETWORK_3G;
          case 20:
            return NETWORK_UNKNOWN;
          default:
            return NETWORK_OTHER;
        }
      }
    }
  }

  public final String intToIp(int i) {
    StringBuilder sb = new StringBuilder();
    sb.append(i & 255);
    sb.append('.');
    sb.append(i >> 8 & 255);
    sb.append('.');
    sb.append(i >> 16 & 255);
    sb.append('.');
    sb.append(i >> 24 & 255);
    return sb.toString();
  }

  private NetworkHelper() {
  }
}
