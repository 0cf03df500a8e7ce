// Stand-in: the obfuscated name of Kotlin's KProperty.
package u.t;

import kotlin.reflect.KProperty;

@SuppressWarnings("rawtypes")
public interface h extends KProperty {}
