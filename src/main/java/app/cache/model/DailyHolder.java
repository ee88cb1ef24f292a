/*
 * Gson model adding a generic payload, read from JSON key daily, to BaseResult's fields.
 */
package app.cache.model;

import com.google.gson.annotations.SerializedName;

public final class DailyHolder<T> extends BaseResult<T> {
  @SerializedName("daily")
  private T value;

  public final T getValue() {
    return this.value;
  }

  public final void setValue(T object) {
    this.value = object;
  }
}
