// Stand-in for the content SDK's internals (app.sdk.core.internal.lib): one article of a feed answer.
package app.sdk.core.internal.lib.model;

public class Article {
}
