package app.reflect;

/** The parameter types of a method. */
public final class TypeList {
  final TypeDescriptor<?>[] types;

  public TypeList(TypeDescriptor<?>[] types) {
    this.types = types.clone();
  }
}
