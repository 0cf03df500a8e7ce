// Stand-in: the obfuscated name of kotlinx.coroutines' runBlocking (l), which the decompiled Java
// code calls where the real one's checked InterruptedException cannot be declared.
@file:JvmName("e_2")
package yb

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

@Suppress("UNCHECKED_CAST")
fun l(context: CoroutineContext, block: Any): Any? =
    runBlocking(context, block as suspend CoroutineScope.() -> Any?)
