/*
 * Wraps a JVM type descriptor string with its AsmType and a derived type reference. It provides
 * shared constants for primitives, void, Object and String, plus a factory that builds descriptors
 * from Class objects. Identity rests solely on the descriptor string, and instances act as owners
 * for new constructor and method fragments.
 */
package app.reflect;

import java.util.HashMap;
import java.util.Map;

import app.util.reflect.asm.op.TypeRef;
import app.util.reflect.asm.type.AsmType;

public final class TypeDescriptor<T>
{
  /**
   * Only native primitives
   */
  public final static Map<Class<?>, TypeDescriptor<?>> PRIMITIVES;
  
  static {
    
    // Assigns the constants declared further down. The PRIMITIVES map is filled afterwards,
    // because filling it earlier would store nulls.
    AsmType t; 
    BOOLEAN = new TypeDescriptor<>((t = AsmType.BOOLEAN).descriptor, t);
    BYTE = new TypeDescriptor<>((t = AsmType.BYTE).descriptor, t);
    CHAR = new TypeDescriptor<>((t = AsmType.CHAR).descriptor, t);
    DOUBLE = new TypeDescriptor<>((t = AsmType.DOUBLE).descriptor, t);
    FLOAT = new TypeDescriptor<>((t = AsmType.FLOAT).descriptor, t);
    INT = new TypeDescriptor<>((t = AsmType.INT).descriptor, t);
    LONG = new TypeDescriptor<>((t = AsmType.LONG).descriptor, t);
    SHORT = new TypeDescriptor<>((t = AsmType.SHORT).descriptor, t);
    VOID = new TypeDescriptor<>((t = AsmType.VOID).descriptor, t);
    // Object and String are left out of PRIMITIVES, so of() builds a fresh instance for them each
    // time.
    OBJECT = new TypeDescriptor<>((t = AsmType.OBJECT).descriptor, t);
    STRING = new TypeDescriptor<>((t = AsmType.STRING).descriptor, t);
    
    PRIMITIVES = new HashMap<>();
    PRIMITIVES.put(boolean.class, TypeDescriptor.BOOLEAN);
    PRIMITIVES.put(byte.class, TypeDescriptor.BYTE);
    PRIMITIVES.put(char.class, TypeDescriptor.CHAR);
    PRIMITIVES.put(double.class, TypeDescriptor.DOUBLE);
    PRIMITIVES.put(float.class, TypeDescriptor.FLOAT);
    PRIMITIVES.put(int.class, TypeDescriptor.INT);
    PRIMITIVES.put(long.class, TypeDescriptor.LONG);
    PRIMITIVES.put(short.class, TypeDescriptor.SHORT);
    PRIMITIVES.put(void.class, TypeDescriptor.VOID);
    
  }
  
  @SuppressWarnings("unchecked")
  public static <T> TypeDescriptor<T> of(Class<T> c) {
    // Primitive classes, void included, return the shared constant from the map.
    if (c.isPrimitive()) {
      return (TypeDescriptor<T>) PRIMITIVES.get(c);
    }
    String d = c.getName().replace('.', '/');
    if(!c.isArray())
      d = new StringBuilder().append('L').append(d).append(";").toString();
    return new TypeDescriptor<T>(d, AsmType.fromInternalName(d));
  }
  
  // --------------------------------------------------------
  
  public final AsmType internalName;
  
  public final String descriptor;
  
  public final TypeRef asmType;
  
  public TypeDescriptor(String d, AsmType name) {
    // Both arguments are required; asmType is derived from the AsmType, not from the descriptor.
    if(d == null || name == null)
      throw new NullPointerException();
    this.descriptor = d;
    this.internalName = name;
    this.asmType = TypeRef.of(name);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object obj) {
    // Only the descriptor is compared, so separately built instances with the same descriptor
    // string are equal; hashCode agrees.
    return obj instanceof TypeDescriptor
    && ((TypeDescriptor<?>)obj).descriptor.equals(descriptor);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    return descriptor.hashCode();
  }
  
  public BaseFragment<T, Void> newConstructor(TypeDescriptor<?> ... parameterTypes) {
    // Constructors are fragments named <init> with VOID as their return type.
    return new BaseFragment<>(this, VOID,
      "<init>", new TypeList(parameterTypes));
    
  }
  
  public <R> BaseFragment<T, R> newMethod(TypeDescriptor<R> retType, String name, TypeDescriptor<?> ... parameterTypes) {
    return new BaseFragment<>(this, retType,
      name, new TypeList(parameterTypes));
  }

  /**
   * Types
   */
  public final static TypeDescriptor<Boolean> BOOLEAN;
  public final static TypeDescriptor<Byte> BYTE;
  public final static TypeDescriptor<Character> CHAR;
  public final static TypeDescriptor<Double> DOUBLE;
  public final static TypeDescriptor<Float> FLOAT;
  public final static TypeDescriptor<Integer> INT;
  public final static TypeDescriptor<Long> LONG;
  public final static TypeDescriptor<Short> SHORT;
  public final static TypeDescriptor<Void> VOID;
  public final static TypeDescriptor<Object> OBJECT;
  public final static TypeDescriptor<String> STRING;

  /**
   * {@inheritDoc}
   */
  @Override
  public String toString() {
    return descriptor;
  }

}
