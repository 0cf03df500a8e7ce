// Stand-in: the name under which the decompiled code reads a provider of the in-app update
// library's own component (javax.inject.Provider).
package inject;

public interface DependencyProvider {
    Object get();
}
