// Stand-in for Dagger's Factory / javax.inject.Provider as Perf's generated module uses it
// (dagger, not served), minified package.
package r6;

public interface InstanceProvider {
    Object get();
}
