/*
 * Callback contract that receives result data through attach, plus a deprecated adapter whose
 * attach does nothing and whose results arrive as a raw result code and intent.
 */
package app.activityresult;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Defines a callback interface for activity results.
 */
public interface ActivityResultCallback2 {

  void attach(@NonNull ActivityResultData attachedData);

  @Deprecated abstract class ActivityResultAdapter implements ActivityResultCallback2 {
    @Override public void attach(@NonNull ActivityResultData resultData) {
      /* Default does nothing */
    }

    /**
     * The intent may be null when the finished activity returned no data.
     */
    public abstract void onIntentResult(int resultCode, @Nullable Intent intentData);
  }
}
