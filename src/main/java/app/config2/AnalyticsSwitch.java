/*
 * A boolean callback that applies one switch value both to event collection and to
 * activity-tracker debug mode, so the two stay in step.
 */
package app.config2;

import ads.interrupt.BooleanCallback;
import app.config.error.ActivityTracker;
import app.event.EventDispatcher;
import app.init.function.ValueConsumer;

/**
 * 采集开关回调
 *
 * <p>开关状态变更时同步更新各采集模块的状态</p>
 */
public final class AnalyticsSwitch extends BooleanCallback {

    public AnalyticsSwitch(ValueConsumer<Boolean> cancellationHandler) {
        // The cancellation handler goes straight to BooleanCallback; this class adds no
        // cancellation handling of its own.
        super(cancellationHandler);
    }

    @Override
    public void onResult(boolean enabled) {
        EventDispatcher.Companion.getInstance().setCollectEnabled(enabled);
        ActivityTracker.Companion.getInstance().setDebugEnabled(enabled);
    }

}
