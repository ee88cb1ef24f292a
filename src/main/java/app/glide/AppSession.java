/*
 * Subclasses Glide's RequestManager without adding any behaviour, so the app can hand out its own
 * request manager type; everything it does comes from RequestManager.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/** The app's Glide request manager (what ImageRequestFactory hands out). */
public class AppSession extends RequestManager {
    public AppSession(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // Passes all four arguments on to RequestManager unchanged.
        super(glide, lifecycle, treeNode, context);
    }
}
