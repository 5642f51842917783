/*
 * Captures a full generic type at runtime. The no-argument constructor reads T from the generic
 * superclass of an anonymous subclass, so new TypeToken<List<String>>(){} yields List<String> with
 * raw type List. The other constructor takes a Type directly. Both canonicalize the type with
 * Gson's $Gson$Types and cache its hash, so equals and hashCode compare types by structure.
 */
package typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {

  public final Type type;
  public final Class<? super T> rawType;
  public final int hash;

  @SuppressWarnings("unchecked")
  public TypeToken() {
    Type superclass = getClass().getGenericSuperclass();
    // A plain new TypeToken() has the raw class as its superclass, not a parameterized type, so
    // only a subclass that names T gets past this check.
    if (superclass instanceof Class) {
      throw new RuntimeException("Missing type parameter.");
    }
    this.type = com.google.gson.internal.$Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    this.rawType = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(this.type);
    this.hash = this.type.hashCode();
  }

  @SuppressWarnings("unchecked")
  public TypeToken(Type type) {
    // A null type throws NullPointerException before canonicalize runs.
    Objects.requireNonNull(type);
    this.type = com.google.gson.internal.$Gson$Types.canonicalize(type);
    this.rawType = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(this.type);
    this.hash = this.type.hashCode();
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof TypeToken && com.google.gson.internal.$Gson$Types.equals(this.type, ((TypeToken) o).type);
  }

  @Override
  public final int hashCode() {
    return this.hash;
  }

  @Override
  public final String toString() {
    return com.google.gson.internal.$Gson$Types.typeToString(this.type);
  }
}
