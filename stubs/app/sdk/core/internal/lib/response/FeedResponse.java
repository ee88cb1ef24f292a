// Stand-in for the content SDK's internals (app.sdk.core.internal.lib): a feed answer, its articles.
package app.sdk.core.internal.lib.response;

import java.util.ArrayList;
import java.util.List;

import app.sdk.core.internal.lib.model.Article;

public class FeedResponse {
    private final List<Article> articles = new ArrayList<>();

    public List<Article> getArticles() {
        return articles;
    }
}
