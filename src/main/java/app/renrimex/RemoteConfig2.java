/*
 * Mutable holder for remotely supplied configuration, filled by a serializer and read through
 * plain getters and setters. Four sections are bound by ConfigKey names and the rest by Gson
 * SerializedName keys. The dirty flag is transient, so Gson neither writes nor reads it, and
 * callers set and test it themselves. hasAnyData checks only the four sections extra, cfg, params
 * and header.
 */
package app.renrimex;

import java.util.List;
import java.util.Map;

import ads.config.AdCodeConfig;
import ads.config.AdConfig;
import ads.config.AdConfig2;
import ads.config.AdTabConfig;
import ads.config.ClientSettings;
import ads.config.ConfigKey;
import ads.config.PopupMessage;
import ads.config.ResultPayload;
import ads.config.WkConfig;
import com.google.gson.annotations.SerializedName;

public final class RemoteConfig2 {
    /**
     * Single-letter ConfigKey values are the names these sections are matched by, so renaming them
     * breaks binding to incoming data.
     */
    @ConfigKey("a")
    private ClientSettings header;

    @ConfigKey("b")
    private AdConfig extra;

    @ConfigKey("c")
    private AdTabConfig cfg;

    @ConfigKey("d")
    private ResultPayload detail;

    /**
     * Gson keys must match the remote payload exactly; the Java field names can differ, as
     * msgConfig and novelConfig do.
     */
    @SerializedName("params")
    private Map<String, String> params;

    @SerializedName("winMsg")
    private List<PopupMessage> winMsg;

    @SerializedName("msgCfg")
    private AdConfig2 msgConfig;

    @SerializedName("novCfg")
    private AdCodeConfig novelConfig;

    @SerializedName("wkControl")
    private WkConfig wkControl;

    /**
     * Starts at -1; when Gson builds the object through the no-argument constructor and the key is
     * missing, -1 remains.
     */
    @SerializedName("modify_version")
    private int modifyVersion = -1;

    /**
     * Boxed, so null shows the key was absent, unlike a 0 received from the payload.
     */
    @SerializedName("trackCtr")
    private Integer trackCounter;

    public final ClientSettings getHeader() {
        return this.header;
    }

    public final void setHeader(ClientSettings clientSettings) {
        this.header = clientSettings;
    }

    public final AdConfig getExtra() {
        return this.extra;
    }

    public final void setExtra(AdConfig adConfig) {
        this.extra = adConfig;
    }

    public final AdTabConfig getCfg() {
        return this.cfg;
    }

    public final void setCfg(AdTabConfig adTabConfig) {
        this.cfg = adTabConfig;
    }

    public final ResultPayload getDetail() {
        return this.detail;
    }

    public final void setDetail(ResultPayload resultPayload) {
        this.detail = resultPayload;
    }

    /**
     * Returns the stored map itself, so changes a caller makes to it also change this config.
     */
    public final Map<String, String> getParams() {
        return this.params;
    }

    public final void setParams(Map<String, String> map) {
        this.params = map;
    }

    public final List<PopupMessage> getWinMsg() {
        return this.winMsg;
    }

    public final void setWinMsg(List<PopupMessage> list) {
        this.winMsg = list;
    }

    public final AdConfig2 getMsgConfig() {
        return this.msgConfig;
    }

    public final void setMsgConfig(AdConfig2 adConfig2) {
        this.msgConfig = adConfig2;
    }

    public final AdCodeConfig getNovelConfig() {
        return this.novelConfig;
    }

    public final void setNovelConfig(AdCodeConfig adCodeConfig) {
        this.novelConfig = adCodeConfig;
    }

    public final WkConfig getWkControl() {
        return this.wkControl;
    }

    public final void setWkControl(WkConfig wkConfig) {
        this.wkControl = wkConfig;
    }

    public final int getModifyVersion() {
        return this.modifyVersion;
    }

    public final void setModifyVersion(int i) {
        this.modifyVersion = i;
    }

    public final Integer getTrackCounter() {
        return this.trackCounter;
    }

    public final void setTrackCounter(Integer num) {
        this.trackCounter = num;
    }

    /**
     * Placed after the serialized fields but transient, so it never reaches or comes from JSON.
     */
    private transient boolean dirty;

    public final boolean isDirty() {
        return this.dirty;
    }

    public final void setDirty(boolean z) {
        this.dirty = z;
    }

    /**
     * Example: a config with only winMsg and modifyVersion set returns false, because those fields
     * are not checked.
     */
    public final boolean hasAnyData() {
        return (this.extra == null && this.cfg == null && this.params == null && this.header == null) ? false : true;
    }
}
