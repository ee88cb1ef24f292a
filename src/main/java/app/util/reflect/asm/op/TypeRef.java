package app.util.reflect.asm.op;

import app.util.reflect.asm.type.AsmType;

/** A constant that refers to a type. */
public final class TypeRef {
  public final AsmType type;

  private TypeRef(AsmType type) {
    this.type = type;
  }

  public static TypeRef of(AsmType type) {
    return new TypeRef(type);
  }
}
