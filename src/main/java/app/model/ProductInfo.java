/*
 * Holds a product id, a user id and a version under the JSON keys "p_id", "uid" and "ver", and
 * SessionInfo carries it under "phead". Every field starts as "", so a missing key reads back as
 * an empty string rather than null.
 */
package app.model;

import app.text.TextDecoder;
import app.util2.StringHelper;
import com.google.gson.annotations.SerializedName;
import com.q.bdo.StringDecoder;

public final class ProductInfo {
    @SerializedName("p_id")
    private String productId = "";
    @SerializedName("uid")
    private String userId = "";
    @SerializedName("ver")
    private String version = "";

    public ProductInfo() {
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        // The fields appear in declaration order, productId then userId, with version passed with
        // ')' to appendStringChar to finish the text.
        return StringHelper.appendStringChar(new StringBuilder(TextDecoder.decode(new byte[]{}, 103)).append(this.productId).append(StringDecoder.decode(new byte[]{}, 129)).append(this.userId).append(StringDecoder.decode(new byte[]{}, 17)), this.version, ')');
    }
}
