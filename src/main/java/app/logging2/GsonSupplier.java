package app.logging2;

import app.runtime.JsonHelper;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

public final class GsonSupplier implements Callable<Gson> {
    @Override
    public Gson call() {
        return JsonHelper.INSTANCE.getGson();
    }
}
