package app.util.reflect.asm.op;

/** A reference to a field: its declaring type with its name and type. */
public final class Accessor {
  public final TypeRef owner;
  public final NameAndType nameAndType;

  public Accessor(TypeRef owner, NameAndType nameAndType) {
    this.owner = owner;
    this.nameAndType = nameAndType;
  }
}
