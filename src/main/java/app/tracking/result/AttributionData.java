/*
 * Gson-mapped attribution record: the JSON keys uid, dCode, iCode, tracking_type and
 * attribution_id fill five mutable fields, which are read and written through plain getters and
 * setters and dumped as text by toString.
 */
package app.tracking.result;

import com.codec.strings.StringDecoder;

import com.google.gson.annotations.SerializedName;
import app.text.codec.TextDecoder;
import app.util2.StringHelper;

public final class AttributionData {
    /**
     * String fields start empty and trackingType starts at -1. Gson builds the object through the
     * implicit no-arg constructor, so a key missing from the JSON leaves its default in place.
     */
    @SerializedName("uid")
    private String userId = "";
    @SerializedName("dCode")
    private String deeplinkCode = "";
    @SerializedName("iCode")
    private String installCode = "";
    @SerializedName("tracking_type")
    private int trackingType = -1;
    @SerializedName("attribution_id")
    private String attributionId = "";

    /**
     * Setters store whatever they receive, null included, so getters can return null despite the
     * empty-string defaults.
     */
    public final void setDeeplinkCode(String deeplinkCode) {
        this.deeplinkCode = deeplinkCode;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setAttributionId(String attributionId) {
        this.attributionId = attributionId;
    }

    public final String getDeeplinkCode() {
        return this.deeplinkCode;
    }

    public final String getAttributionId() {
        return this.attributionId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getInstallCode() {
        return this.installCode;
    }

    public final void setTrackingType(int trackingType) {
        this.trackingType = trackingType;
    }

    public final int getTrackingType() {
        return this.trackingType;
    }

    public final void setInstallCode(String installCode) {
        this.installCode = installCode;
    }

    /**
     * Emits all five fields in declaration order: userId, deeplinkCode, installCode, trackingType,
     * attributionId. Each is preceded by text from StringDecoder or TextDecoder.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, 147));
        sb.append(this.userId);
        sb.append(TextDecoder.decode(new byte[]{}, 98));
        sb.append(this.deeplinkCode);
        sb.append(TextDecoder.decode(new byte[]{}, 211));
        sb.append(this.installCode);
        sb.append(StringDecoder.decode(new byte[]{}, 102));
        sb.append(this.trackingType);
        sb.append(StringDecoder.decode(new byte[]{}, 129));
        // The last field and ')' are passed to StringHelper.appendStringChar, and its result is
        // the returned string.
        return StringHelper.appendStringChar(sb, this.attributionId, ')');
    }
}
