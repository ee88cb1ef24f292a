/*
 * Exposes a settable boolean flag and a read-only integer level.
 */
package app.callback;

public interface FlagHolder {
  boolean isFlagged();
  void setFlagged(boolean flagged);
  int getLevel();
}
