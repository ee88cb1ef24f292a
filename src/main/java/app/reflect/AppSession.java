package app.reflect;

/** What kind of block a TreeNode is. */
public final class AppSession {
}
