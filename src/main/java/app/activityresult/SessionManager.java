package app.activityresult;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.util.text.StringDecoder2;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.codec.StringDecoder;
import app.nav.route.RouteBuilder;
import app.util4.Logger;
import app.util4.TextUtils2;
import app.util4.ThreadUtils;

public class SessionManager {
    /**
     * Maps request key -> current alive session.
     */
    public static final Map<String, ActivityResultData> sessions = new ConcurrentHashMap<>();

    public final StateListener stateListener;

    @NonNull
    public PendingRequest request;
    public final Map<String, PendingRequest> requests = new ConcurrentHashMap<>();
    public final Map<String, String> results = new ConcurrentHashMap<>();
    public final ActivityResultCallback2 listener;

    public final LifecycleObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY && sessions.containsKey(request.key)) {
                Logger.DEFAULT.debug(StringDecoder2.decode(new byte[]{}, 182), request.key);
                releaseRequest(request, StringDecoder.decode(new byte[]{}, 30));
            }
        }
    };

    static {
        // Decoded values are not used.
        StringDecoder.decode(new byte[]{}, 202);
        StringDecoder.decode(new byte[]{}, 246);
        StringDecoder.decode(new byte[]{}, 34);
        StringDecoder.decode(new byte[]{}, 61);
        StringDecoder2.decode(new byte[]{}, 193);
        StringDecoder2.decode(new byte[]{}, 238);
        StringDecoder.decode(new byte[]{}, 110);
        StringDecoder.decode(new byte[]{}, 204);
    }

    public SessionManager(@NonNull PendingRequest head, @NonNull Collection<PendingRequest> members,
                          @NonNull ActivityResultData anchor, ActivityResultCallback2 listener) {
        sessions.put(head.key, anchor);
        stateListener = RouteBuilder.create(StateListener.class).get();
        request = head;
        this.listener = listener;
        for (PendingRequest member : members) {
            sessions.put(member.key, anchor);
            requests.put(member.key, member);
        }
        if (head.lifecycle != null) {
            ThreadUtils.runOnMain(new ObserverAttacher(this, head));
        }
    }

    /**
     * Completes the session: logs it, removes it, notifies the listener and removes the lifecycle observer.
     */
    public static synchronized void finishSession(@NonNull ActivityResultData anchor) {
        SessionManager manager = anchor.session;
        PendingRequest tail = manager.request;
        Logger.DEFAULT.error(StringDecoder.decode(new byte[]{}, 228), tail.key, tail.name, manager.results.toString());
        sessions.remove(anchor.session.request.key);
        if (anchor.session.listener != null) {
            anchor.session.listener.attach(anchor);
        }
        if (anchor.session.request.lifecycle != null) {
            ThreadUtils.runOnMain(new ObserverRemover(anchor));
        }
        Logger.DEFAULT.error(StringDecoder.decode(new byte[]{}, 86));
    }

    /**
     * Store result for a single request and update global records.
     */
    public static synchronized void deliverResult(String key, String value) {
        ActivityResultData anchor = sessions.get(key);
        if (anchor != null) {
            if (StringDecoder.decode(new byte[]{}, 122).equals(value)) {
                Logger.DEFAULT.debug(StringDecoder.decode(new byte[]{}, 53), key);
            }
            anchor.session.results.put(key, value);
            anchor.session.dispatchState(anchor.session.requests.get(key), value);
            sessions.remove(key);
            Logger.DEFAULT.error(StringDecoder.decode(new byte[]{}, 5), key, value);
        }
    }

    /**
     * Delivers the given result for the request (for the head request, for every member still
     * without a result) and finishes the session once every member has a result.
     */
    public static synchronized void releaseRequest(PendingRequest req, String code) {
        if (req == null) {
            return;
        }
        String key = req.key;
        ActivityResultData anchor = TextUtils2.isEmpty(key) ? null : sessions.get(key);
        if (anchor != null) {
            if (anchor.session.request.key.equals(key)) {
                if (anchor.session.requests.size() > 1) {
                    Logger.DEFAULT.debug(StringDecoder.decode(new byte[]{}, 136), key);
                }
                for (String residue : anchor.session.requests.keySet()) {
                    if (!anchor.session.results.containsKey(residue)) {
                        deliverResult(residue, code);
                    }
                }
            } else {
                deliverResult(key, code);
            }
            if (anchor.session.results.size() == anchor.session.requests.size()) {
                finishSession(anchor);
            }
        }
    }

    /**
     * Dispatch state back to the external stateListener if any.
     */
    public final synchronized void dispatchState(PendingRequest req, String result) {
        if (stateListener == null || req == null) {
            return;
        }
        int state = 0;
        byte[] stp = {47, 112, 72, 110, 116, 100, 117, 75, 55, 83, 104, 115, 10};
        if (StringDecoder.decode(stp, 178).equals(result)) {
            state = 1;
        } else if (StringDecoder.decode(new byte[]{}, 252).equals(result)
                || StringDecoder2.decode(new byte[]{}, 88).equals(result)) {
            state = 2;
        }
        stateListener.onRequestState(req, state);
    }
}
