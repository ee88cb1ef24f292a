package app.dump.reflect;

import com.q.bdo.StringDecoder;

import app.codec.StringCodec;
import app.util2.StringHelper;

/**
 * <h2>PayloadInfo</h2>
 */
public class PayloadInfo {
    private String title = "";
    private String url = "";
    private String token = "";
    private String value = "";

    /**
     * Set token
     * @param string token
     */
    public void setToken(String string) {
        this.token = string;
    }

    /**
     * Set url
     * @param string url
     */
    public void setUrl(String string) {
        this.url = string;
    }

    /**
     * Get url
     * @return url
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * Get value
     * @return value
     */
    public String getValue() {
        return this.value;
    }

    /**
     * Set value
     * @param string value
     */
    public void setValue(String string) {
        this.value = string;
    }

    /**
     * Get token
     * @return token
     */
    public String getToken() {
        return this.token;
    }

    /**
     * Get title
     * @return title
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Set title
     * @param string title
     */
    public void setTitle(String string) {
        this.title = string;
    }

    /**
     * Convert to string
     * @return String
     */
    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        str.append(StringDecoder.decode(new byte[]{}, 31)).append(this.title).append('\'');
        str.append(StringCodec.decode(new byte[]{}, 57)).append(this.url).append('\'');
        str.append(StringCodec.decode(new byte[]{}, 148)).append(this.token).append('\'');
        str.append(StringCodec.decode(new byte[]{}, 49));
        return StringHelper.appendStringTwoChars(str, this.value, '\'', '}');
    }
}
