// Stand-in for AndroidAutoSize (me.jessyan.autosize): called around each activity's adaptation.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
