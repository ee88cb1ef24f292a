/*
 * Pairs two codes that Gson reads under "i_code" and "d_code", and that SessionInfo nests under
 * "ex_head". Both start as empty strings, so the getters return "" rather than null until a setter
 * stores something else.
 */
package app.model;

import app.text.TextDecoder;
import app.util2.StringHelper;
import com.google.gson.annotations.SerializedName;
import com.q.bdo.StringDecoder;

public final class DeviceCodes {
    @SerializedName("i_code")
    private String installCode = "";
    @SerializedName("d_code")
    private String deviceCode = "";

    public DeviceCodes() {
    }

    public final String getInstallCode() {
        return this.installCode;
    }

    public final String getDeviceCode() {
        return this.deviceCode;
    }

    public final void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public final void setInstallCode(String installCode) {
        this.installCode = installCode;
    }

    @Override
    public String toString() {
        // Prints installCode first, then deviceCode, which is passed with ')' to appendStringChar.
        return StringHelper.appendStringChar(new StringBuilder(TextDecoder.decode(new byte[]{}, 131)).append(this.installCode).append(StringDecoder.decode(new byte[]{}, 93)), this.deviceCode, ')');
    }
}
