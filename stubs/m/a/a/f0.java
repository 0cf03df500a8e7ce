// Stand-in: the obfuscated name of Kodein's TypeReference.
package m.a.a;

import org.kodein.di.TypeReference;

public abstract class f0<T> extends TypeReference<T> {}
