package app.work.throttle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class RunState implements Serializable {

    @SerializedName(value = "time")
    private final long time;

    @SerializedName(value = "result")
    private final boolean result;

    public RunState(long time, boolean result) {
        this.time = time;
        this.result = result;
    }

    public final boolean getResult() {
        return result;
    }

    /** Milliseconds since this state was recorded. */
    public final long getElapsedMillis() {
        return System.currentTimeMillis() - time;
    }

    public final long getTime() {
        return time;
    }
}
