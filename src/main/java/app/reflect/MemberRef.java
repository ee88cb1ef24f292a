/*
 * Identifies a member by its owning type and name. It also carries a name-and-type signature built
 * from the value type's descriptor and an accessor tied to the owner's type reference.
 */
package app.reflect;

import app.util.reflect.asm.op.Accessor;
import app.util.reflect.asm.op.NameAndType;
import app.util.reflect.asm.op.StringRef;

public final class MemberRef<D, V>
{

  public final TypeDescriptor<D> owner;
  
  public final Accessor accessor;
  
  public final String name;
  
  public final NameAndType signature;

  public MemberRef(TypeDescriptor<D> d, TypeDescriptor<V> v,
      String methodName) {
    if (d == null || v == null || methodName == null)
      throw new NullPointerException();
    this.owner = d;
    this.name = methodName;
    this.signature = new NameAndType(new StringRef(methodName), new StringRef(v.descriptor));
    this.accessor = new Accessor(d.asmType, this.signature);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof MemberRef) {
      MemberRef<?, ?> target = (MemberRef<?, ?>) obj;
      // Equality ignores the value type, so refs that differ only in it are equal; hashCode uses
      // the same two fields.
      if( target.owner.equals(owner) && target.name.equals(name) )
        return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int ownerHash = owner.hashCode();
    return name.hashCode() * 37 + ownerHash;
  }
  
  @Override
  public String toString() {
    // For an owner built from String.class and the name length, this gives
    // Ljava/lang/String;.length.
    return owner.toString() + "." + name;
  }

}
