/*
 * Single-method callback that receives a pending request with its result data.
 */
package app.activityresult;

import androidx.annotation.NonNull;

public interface ResultDispatcher {
  void dispatch(@NonNull PendingRequest request, @NonNull ActivityResultData resultData);
}
