package app.cache.model;

import app.json.internal.annotations.SerializedName;

public final class ValueBox<T> extends RecordJsonStore {
  @SerializedName("value")
  private T value;

  public final T getValue() {
    return this.value;
  }

  public final void setValue(T object) {
    this.value = object;
  }
}
