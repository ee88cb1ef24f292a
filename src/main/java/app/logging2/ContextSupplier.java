package app.logging2;

import android.content.Context;
import app.runtime.AppHelper;

import java.util.concurrent.Callable;

public final class ContextSupplier implements Callable<Context> {
    @Override
    public Context call() {
        return AppHelper.INSTANCE.getContext();
    }
}
