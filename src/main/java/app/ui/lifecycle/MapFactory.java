/*
 * Supplies a new PrefValueMapper as the String-to-String transformer on every createMapper call,
 * keeping no state.
 */
package app.ui.lifecycle;

import ads.interrupt.StringMapperProvider;
import app.analytics.report.PrefValueMapper;
import app.init.function.Transformer;

public final class MapFactory implements StringMapperProvider {

    @Override
    public Transformer<String, String> createMapper() {
        return new PrefValueMapper();
    }
}
