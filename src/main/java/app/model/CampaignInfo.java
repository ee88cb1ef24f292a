/*
 * Holds campaign attribution data that Gson maps to and from JSON, with each field's
 * @SerializedName key such as "campaign_name" or "is_organic" naming its JSON property. Plain
 * getters and setters expose the three fields, and toString joins them into one debug line.
 */
package app.model;

import app.text.TextDecoder;
import app.util2.StringHelper;
import com.google.gson.annotations.SerializedName;
import com.q.bdo.StringDecoder;

public final class CampaignInfo {
    @SerializedName("campaign_name")
    private String campaignName;
    /**
     * An int flag rather than a boolean, so it stays 0 when the JSON has no "is_organic" key.
     */
    @SerializedName("is_organic")
    private int isOrganic;
    @SerializedName("platform")
    private String platform;

    public CampaignInfo() {
    }

    public final void setIsOrganic(int isOrganic) {
        this.isOrganic = isOrganic;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getCampaignName() {
        return this.campaignName;
    }

    public final void setPlatform(String platform) {
        this.platform = platform;
    }

    public final int getIsOrganic() {
        return this.isOrganic;
    }

    public final void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    @Override
    public String toString() {
        // Decoded label strings sit between isOrganic, then campaignName, and platform goes last,
        // handed with ')' to StringHelper.appendStringChar.
        return StringHelper.appendStringChar(new StringBuilder(StringDecoder.decode(new byte[]{}, 176)).append(this.isOrganic).append(TextDecoder.decode(new byte[]{}, 118)).append(this.campaignName).append(StringDecoder.decode(new byte[]{}, 158)), this.platform, ')');
    }
}
