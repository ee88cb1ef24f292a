/*
 * Stores a dispatcher, network info, a flag, a code and a message when built, and on run passes
 * them unchanged to the static AdEventDispatcher.dispatchEvent. This lets that call be handed
 * around and run later as a Runnable.
 */
package app.ads.core.delay.scheduler;

import app.ads.core.http.params.AdNetworkInfo;

public final class EventDispatchTask implements Runnable {
    public final AdEventDispatcher dispatcher;
    public final AdNetworkInfo info;
    public final boolean flag;
    public final int code;
    public final String message;

    public EventDispatchTask(AdEventDispatcher dispatcher, AdNetworkInfo info, boolean flag, int code, String message) {
        this.dispatcher = dispatcher;
        this.info = info;
        this.flag = flag;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void run() {
        AdEventDispatcher.dispatchEvent(this.dispatcher, this.info, this.flag, this.code, this.message);
    }
}
