// Stand-in: the name under which the decompiled code holds a Kotlin Ref.ObjectRef, a value
// shared by the lambdas that capture it.
package refs;

public final class SharedRef {
    public Object element;
}
