// Stand-in for Kotlin's Function1 as joinTo's transform (kotlin-stdlib, not on the class path).
package text;

public interface ElementMapper {
    Object map(Object element);
}
