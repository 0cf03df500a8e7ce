// Stand-in: the obfuscated name of Kotlin's Continuation.
package ib;

import kotlin.coroutines.Continuation;

public interface d_2<T> extends Continuation<T> {
}
