package app.util.reflect.asm.type;

import java.util.HashMap;
import java.util.Map;

/** A type as its descriptor names it (Z, I, Ljava/lang/String;, ...); one instance a descriptor. */
public final class AsmType {
  private static final Map<String, AsmType> INTERNED = new HashMap<>();

  public static final AsmType BOOLEAN = fromInternalName("Z");
  public static final AsmType BYTE = fromInternalName("B");
  public static final AsmType CHAR = fromInternalName("C");
  public static final AsmType DOUBLE = fromInternalName("D");
  public static final AsmType FLOAT = fromInternalName("F");
  public static final AsmType INT = fromInternalName("I");
  public static final AsmType LONG = fromInternalName("J");
  public static final AsmType SHORT = fromInternalName("S");
  public static final AsmType VOID = fromInternalName("V");
  public static final AsmType OBJECT = fromInternalName("Ljava/lang/Object;");
  public static final AsmType STRING = fromInternalName("Ljava/lang/String;");

  public final String descriptor;

  private AsmType(String descriptor) {
    this.descriptor = descriptor;
  }

  public static AsmType fromInternalName(String descriptor) {
    synchronized (INTERNED) {
      AsmType type = INTERNED.get(descriptor);
      if (type == null) {
        type = new AsmType(descriptor);
        INTERNED.put(descriptor, type);
      }
      return type;
    }
  }

  @Override
  public String toString() {
    return descriptor;
  }
}
