package ads.cellrule.model;

import com.google.gson.annotations.SerializedName;

/** The body of an attribution postback: the user, the strategy, the event and its window. */
public class TrackingEvent {
    @SerializedName("uid")
    private String uid;

    @SerializedName("strategy_id")
    private int strategyId;

    @SerializedName("event_type")
    private String eventType;

    @SerializedName("window_period")
    private String windowPeriod;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setStrategyId(int strategyId) {
        this.strategyId = strategyId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setWindowPeriod(String windowPeriod) {
        this.windowPeriod = windowPeriod;
    }
}
