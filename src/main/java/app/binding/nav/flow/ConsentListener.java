/*
 * Callback contract: a flow request answered through a callback taking a Boolean.
 */
package app.binding.nav.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ConsentListener {
    void request(FlowMarker flow, Function1<? super Boolean, Unit> callback);
}
