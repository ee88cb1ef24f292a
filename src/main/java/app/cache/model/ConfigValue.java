/*
 * Gson model adding a generic value, read from JSON key value, to DateTimeInfo's fields.
 */
package app.cache.model;

import com.google.gson.annotations.SerializedName;

public final class ConfigValue<T> extends DateTimeInfo {
  @SerializedName("value")
  private T value;

  public final T getValue() {
    return this.value;
  }

  public final void setValue(T object) {
    this.value = object;
  }
}
