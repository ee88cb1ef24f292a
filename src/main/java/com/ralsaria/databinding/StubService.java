/*
 * Service that offers no binding: onBind returns null, so bound clients receive no binder.
 */
package com.ralsaria.databinding;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class StubService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
