package ads.reflect.parser;

/** What {@link AdSlotInspector} read of an ad: its price, id, title and landing URL (empty when not found). */
public final class AdResult {
    private final String value;
    private final String token;
    private final String title;
    private final String url;

    public AdResult(String value, String token, String title, String url) {
        this.value = value;
        this.token = token;
        this.title = title;
        this.url = url;
    }

    public String getValue() {
        return value;
    }

    public String getToken() {
        return token;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
