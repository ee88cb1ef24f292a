/*
 * Routes an activity result through a fragment that is added without a view. A caller hands an
 * intent and request code to a ResultHost through startForResult, which stores them and commits a
 * transaction that adds the fragment to the activity. When the fragment is created, restoreState
 * reloads the request code from a saved bundle if there is one and calls launchIntent, which
 * starts the activity for result. onActivityResult passes the outcome to handleResult, which looks
 * up the adapter in the static pendingRequests map, delivers the result, drops the entry and
 * removes the fragment. There are two host variants, one on platform fragments and one on AndroidX
 * fragments.
 */
package app.activityresult;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.FragmentActivity;

import com.stringdecoder.runtime.StringDecoder2;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

import app.util4.Logger;
import app.text.encoding.strings.runtime.StringDecoder;

/**
 * Each instance belongs to one ResultHost and holds that host's current request code, while the
 * static fields are shared by every helper in the process.
 */
@SuppressWarnings({"deprecation", "WeakerAccess", "ConstantConditions"})
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ActivityResultHelper {
  // Process-wide counter that starts at zero; AtomicInteger makes get-and-increment calls from
  // different threads return distinct values.
  public static final AtomicInteger nextRequestCode = new AtomicInteger(0);
  // Maps a request code to the requesting activity and the adapter to call. The activity is held
  // weakly so this map does not keep it alive. handleResult reads entries and removes them.
  public static final SparseArray<Pair<WeakReference<Activity>,
      ActivityResultCallback2.ActivityResultAdapter>> pendingRequests = new SparseArray<>();
  public final ResultHost host;
  // Set by startForResult and by restoreState; handleResult uses it as the key into
  // pendingRequests.
  public int requestCode;

  static {
    // Two decoder calls run when the class loads, and their return values are discarded.
    StringDecoder.decode(new byte[] {}, 34);
    StringDecoder.decode(new byte[] {}, 84);
  }

  public ActivityResultHelper(ResultHost delegate) {
    host = delegate;
  }

  // Stores the request code under a decoded key that restoreState reads back, so the lookup key
  // survives the fragment being recreated.
  public static void saveState(ActivityResultHelper helper, Bundle outState) {
    outState.putInt(StringDecoder.decode(new byte[] {}, 173), helper.requestCode);
  }

  // host is the activity the fragment is attached to at delivery time. If no entry exists for the
  // code, nothing is delivered and a warning is logged, but the fragment is still removed.
  @SuppressWarnings("unchecked") public static void handleResult(ActivityResultHelper helper,
      Activity host, int resultCode, Intent data) {
    Pair<WeakReference<Activity>, ActivityResultCallback2.ActivityResultAdapter> pair =
        pendingRequests.get(helper.requestCode);

    ActivityResultCallback2.ActivityResultAdapter adapter = null;
    if (pair != null) {
      adapter = pair.second;
    }
    // Delivery happens before the activity check below, so the adapter gets the result even when
    // that warning fires.
    if (adapter != null) {
      Logger.DEFAULT.error(StringDecoder.decode(new byte[] {}, 210));
      adapter.onIntentResult(resultCode, data);
    }
    // Warns when there is no entry, the entry has no activity reference, or the reference no
    // longer points to host.
    if (pair == null || pair.first == null || pair.first.get() != host) {
      Logger.DEFAULT.warn(StringDecoder.decode(new byte[] {}, 217));
    }
    Logger.DEFAULT.error(StringDecoder.decode(new byte[] {}, 214), helper.requestCode);
    // Removing the entry means each request code is delivered at most once through this map; the
    // fragment then detaches because its one request is done.
    pendingRequests.remove(helper.requestCode);
    helper.host.remove();
  }

  // With a null bundle (first creation), the code set by startForResult is kept. launchIntent runs
  // in both cases and returns early for a recreated fragment, because pendingIntent is not saved.
  @SuppressWarnings("AccessStaticViaInstance") public void restoreState(@Nullable Bundle b) {
    if (b != null) {
      requestCode = b.getInt(StringDecoder.decode(new byte[] {}, 173));
    }
    host.launchIntent();
  }

  // Operations the helper uses to drive the fragment that owns it.
  public interface ResultHost {
    ActivityResultHelper getHelper();

    void startForResult(Activity context, Intent intent, int requestCode);

    void launchIntent();

    void remove();
  }

  // With platform Fragment
  public static class FrameworkResultFragment extends Fragment implements ResultHost {
    public final ActivityResultHelper helper;
    /**
     * Held only in memory; launchIntent starts it after the fragment is created.
     */
    public Intent pendingIntent;
    public int requestCode;

    public FrameworkResultFragment() {
      this.helper = new ActivityResultHelper(this);
    }

    /**
     * The commit is asynchronous, so onCreate and the launch happen later, when the transaction
     * executes.
     */
    @SuppressWarnings("AccessStaticViaInstance") private void addFragmentToActivityAndLaunchIntent(
        Activity activity) {
      android.app.FragmentTransaction ft =
          activity.getFragmentManager().beginTransaction();
      Fragment sf = this;
      String tag = StringDecoder2.decode(new byte[] {}, 45);
      ft.add(sf, tag);
      ft.commit();
    }

    @Override public ActivityResultHelper getHelper() {
      return this.helper;
    }

    @Override
    public void startForResult(Activity activity, Intent intent, int requestCode) {
      // These fields must be set before the commit so that onCreate, reached through the
      // transaction, finds the intent to launch.
      this.pendingIntent = intent;
      this.requestCode = this.helper.requestCode = requestCode;
      this.addFragmentToActivityAndLaunchIntent(activity);
    }

    /**
     * The helper's stored code, not the requestCode parameter, selects the adapter.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      Activity activity = this.getActivity();
      handleResult(this.helper, activity, resultCode, data);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.helper.restoreState(savedInstanceState);
    }

    @Override public void onDestroy() {
      super.onDestroy();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      saveState(this.helper, outState);
    }

    @Override public void launchIntent() {
      if (this.pendingIntent == null) {
        return;
      }
      Intent intent = this.pendingIntent;
      // Launch options come from a bundle extra of the intent, which is null if the extra is
      // absent.
      this.startActivityForResult(intent, requestCode,
          intent.getBundleExtra(StringDecoder.decode(new byte[] {}, 30)));
    }

    @Override public void remove() {
      // Once the fragment is detached this is null, and nothing is removed.
      android.app.FragmentManager fm = this.getFragmentManager();
      if (fm != null) {
        android.app.FragmentTransaction tx = fm.beginTransaction();
        tx.remove(this);
        tx.commit();
      }
    }
  }

  // With Support Fragment
  public static class SupportResultFragment extends androidx.fragment.app.Fragment
      implements ResultHost {
    public final ActivityResultHelper helper;
    public Intent pendingIntent;
    public int requestCode;

    public SupportResultFragment() {
      this.helper = new ActivityResultHelper(this);
    }

    @SuppressWarnings("AccessStaticViaInstance") private void addFragmentToActivityAndLaunchIntent(
        Activity activity) {
      // This cast requires an AndroidX FragmentActivity; any other Activity throws
      // ClassCastException.
      androidx.fragment.app.FragmentManager supportFragmentManager =
          ((FragmentActivity) activity).getSupportFragmentManager();
      androidx.fragment.app.FragmentTransaction ft = supportFragmentManager.beginTransaction();
      androidx.fragment.app.Fragment sf = this;
      String tag = StringDecoder.decode(new byte[] {}, 178);
      ft.add(sf, tag);
      ft.commit();
    }

    @Override public ActivityResultHelper getHelper() {
      return this.helper;
    }

    @Override
    public void startForResult(Activity activity, Intent intent, int requestCode) {
      this.pendingIntent = intent;
      this.requestCode = this.helper.requestCode = requestCode;
      this.addFragmentToActivityAndLaunchIntent(activity);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      Activity activity = this.getActivity();
      // As in the platform variant, the stored code selects the adapter.
      handleResult(this.helper, activity, resultCode, data);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.helper.restoreState(savedInstanceState);
    }

    @Override public void onDestroy() {
      super.onDestroy();
    }

    @Override public void onSaveInstanceState(@NonNull Bundle outState) {
      super.onSaveInstanceState(outState);
      saveState(this.helper, outState);
    }

    @Override public void launchIntent() {
      if (this.pendingIntent == null) {
        return;
      }
      Intent intent = this.pendingIntent;
      this.startActivityForResult(intent, requestCode,
          intent.getBundleExtra(StringDecoder.decode(new byte[] {}, 184)));
    }

    @Override public void remove() {
      androidx.fragment.app.FragmentManager fm = this.getFragmentManager();
      if (fm != null) {
        androidx.fragment.app.FragmentTransaction tx = fm.beginTransaction();
        tx.remove(this);
        tx.commit();
      }
    }
  }
}
