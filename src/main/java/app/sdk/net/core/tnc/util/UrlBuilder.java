package app.sdk.net.core.tnc.util;

import android.net.Uri;

/** Adds query parameters to a URL; a null value is left out. */
public class UrlBuilder {
    private final Uri.Builder builder;

    public UrlBuilder(String url) {
        this.builder = Uri.parse(url).buildUpon();
    }

    public void addParam(String name, String value) {
        if (value != null) {
            builder.appendQueryParameter(name, value);
        }
    }

    public void addIntParam(String name, int value) {
        builder.appendQueryParameter(name, String.valueOf(value));
    }

    @Override
    public String toString() {
        return builder.build().toString();
    }
}
