package app.reflect;

/** A reference to a method (or constructor): its declaring type, return type, name and parameters. */
public final class BaseFragment<D, R> {
  public final TypeDescriptor<D> owner;
  public final TypeDescriptor<R> returnType;
  public final String name;
  public final TypeList parameters;

  public BaseFragment(TypeDescriptor<D> owner, TypeDescriptor<R> returnType, String name, TypeList parameters) {
    if (owner == null || returnType == null || name == null || parameters == null)
      throw new NullPointerException();
    this.owner = owner;
    this.returnType = returnType;
    this.name = name;
    this.parameters = parameters;
  }
}
