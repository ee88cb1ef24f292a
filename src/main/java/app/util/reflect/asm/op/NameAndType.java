package app.util.reflect.asm.op;

/** A member's name with its type descriptor. */
public final class NameAndType {
  public final StringRef name;
  public final StringRef descriptor;

  public NameAndType(StringRef name, StringRef descriptor) {
    this.name = name;
    this.descriptor = descriptor;
  }
}
