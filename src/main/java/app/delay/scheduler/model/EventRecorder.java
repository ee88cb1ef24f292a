/*
 * Turns request states that ended in a success or failure status into ActionSpec records and hands
 * them to the shared UsageTracker instance. Null states, and states with any other status, produce
 * no event.
 */
package app.delay.scheduler.model;

import kotlin.Pair;

import app.init.function.ValueConsumer;
import sdk.ad.base.listener.AdInstance;
import app.http.params.Endpoint;
import app.http.params.RequestState;

public final class EventRecorder implements ValueConsumer<RequestState> {
    @Override
    public void accept(RequestState state) {
        // A null state is dropped silently and nothing is recorded for it.
        if (state == null) {
            return;
        }
        
        Endpoint status = state.getStatus();
        if (status == Endpoint.SUCCESS || status == Endpoint.FAILURE) {
            String name = null;
            
            // Prefer the instance's non-empty second id value, else fall back to the state's name
            AdInstance adInstance = state.getAdInstance();
            if (adInstance != null) {
                Pair<String, String> idInfo = adInstance.getAppName();
                if (idInfo != null) {
                    name = idInfo.getSecond();
                    // An empty second value is reset to null so that the check below falls through
                    // to the state's own name.
                    if (name != null && !(name.length() > 0)) {
                        name = null;
                    }
                }
            }
            
            if (name == null) {
                name = state.getName();
                // If both sources are missing, an empty string is used, so ActionSpec is never
                // built with a null name.
                if (name == null) {
                    name = "";
                }
            }
            
            String adFormat = state.getAdFormat();
            int adCategory = state.getAdCategory();
            String packageName = state.getPackageName();
            
            ActionSpec spec = new ActionSpec(state.getStatus(), name, adFormat, adCategory, packageName);
            // Exactly one event is sent per qualifying state, through the singleton held by the
            // companion.
            UsageTracker.COMPANION.getInstance().onEvent(spec);
        }
    }
}
