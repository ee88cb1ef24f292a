/*
 * Top-level session record that Gson fills from JSON. It nests a DeviceCodes block ("ex_head") and
 * a ProductInfo block ("phead"), and adds a server time, first-day and tracking-type flags, and an
 * attribution id. Neither nested block is created here, so getExHead and getPHead return null
 * unless the JSON or a setter supplies them.
 */
package app.model;

import app.text.TextDecoder;
import app.util2.StringHelper;
import com.google.gson.annotations.SerializedName;
import com.q.bdo.StringDecoder;

public final class SessionInfo {
    @SerializedName("ex_head")
    private DeviceCodes exHead;
    @SerializedName("phead")
    private ProductInfo pHead;
    /**
     * A raw long with no unit fixed in this class, and it stays 0 when the key is absent.
     */
    @SerializedName("server_time")
    private long serverTime;
    /**
     * This and trackingType start at -1 rather than 0, so an object whose JSON lacks the key can
     * be told apart from one that sent 0.
     */
    @SerializedName("is_first_day")
    private int isFirstDay = -1;
    @SerializedName("tracking_type")
    private int trackingType = -1;
    @SerializedName("attribution_id")
    private String attributionId = "";

    public SessionInfo() {
    }

    public final void setAttributionId(String attributionId) {
        this.attributionId = attributionId;
    }

    public final void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public final void setIsFirstDay(int isFirstDay) {
        this.isFirstDay = isFirstDay;
    }

    public final int getIsFirstDay() {
        return this.isFirstDay;
    }

    public final DeviceCodes getExHead() {
        return this.exHead;
    }

    public final String getAttributionId() {
        return this.attributionId;
    }

    public final int getTrackingType() {
        return this.trackingType;
    }

    public final void setTrackingType(int trackingType) {
        this.trackingType = trackingType;
    }

    public final ProductInfo getPHead() {
        return this.pHead;
    }

    public final void setPHead(ProductInfo pHead) {
        this.pHead = pHead;
    }

    public final long getServerTime() {
        return this.serverTime;
    }

    public final void setExHead(DeviceCodes exHead) {
        this.exHead = exHead;
    }

    @Override
    public final String toString() {
        // exHead and pHead are appended through their own toString, or as "null" when unset, and
        // attributionId closes the line with ')'.
        return StringHelper.appendStringChar(new StringBuilder(StringDecoder.decode(new byte[]{}, 4)).append(this.isFirstDay).append(StringDecoder.decode(new byte[]{}, 226)).append(this.exHead).append(StringDecoder.decode(new byte[]{}, 142)).append(this.pHead).append(TextDecoder.decode(new byte[]{}, 184)).append(this.serverTime).append(StringDecoder.decode(new byte[]{}, 42)).append(this.trackingType).append(TextDecoder.decode(new byte[]{}, 162)), this.attributionId, ')');
    }
}
