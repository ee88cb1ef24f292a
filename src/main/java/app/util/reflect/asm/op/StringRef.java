package app.util.reflect.asm.op;

/** A string constant (a name or a descriptor). */
public final class StringRef {
  public final String value;

  public StringRef(String value) {
    this.value = value;
  }
}
