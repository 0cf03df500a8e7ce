// Stand-in: the obfuscated name of Kotlin's ReflectionFactory.
package qb;

public class t extends kotlin.jvm.internal.ReflectionFactory {
}
