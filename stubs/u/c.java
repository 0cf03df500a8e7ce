// Stand-in: the obfuscated name of Kotlin's Lazy.
package u;

import kotlin.Lazy;

public interface c<T> extends Lazy<T> {}
