/*
 * Contract for a host that reports Integer updates to a lifecycle-bound callback and accepts a
 * NamedItem to bind.
 */
package app.core.binding.ui.livedata;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.binding.api.NamedItem;

public interface LiveDataHost {
    void observe(LifecycleOwner owner, Function1<? super Integer, Unit> callback);

    // 接收一个 `NamedItem` 实例作为参数
    void bind(NamedItem item);
}
