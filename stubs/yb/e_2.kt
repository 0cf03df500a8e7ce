// Stand-in: the obfuscated name of kotlinx.coroutines' builders: a = Job(), i = launch, l =
// runBlocking (the decompiled calls keep the default-argument masks).
@file:JvmName("e_2")
package yb

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

fun a(parent: Job?, mask: Int, marker: Any?): u0_2 = JobHandle(Job(parent))

@Suppress("UNCHECKED_CAST")
fun i(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: Any, mask: Int, marker: Any?): Job =
    scope.launch(context ?: EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

@Suppress("UNCHECKED_CAST")
fun l(context: CoroutineContext, block: Any): Any? =
    runBlocking(context, block as suspend CoroutineScope.() -> Any?)
