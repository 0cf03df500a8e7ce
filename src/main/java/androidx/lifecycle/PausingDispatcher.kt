package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Runs [block] on the main thread through a [PausingDispatcher] whose queue is driven by a
 * [LifecycleController] for this [Lifecycle] and [minState]. The controller is finished once
 * [block] completes or fails.
 */
suspend fun <T> Lifecycle.whenStateAtLeast(
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> T
): T = withContext(Dispatchers.Main.immediate) {
    val parentJob = coroutineContext[Job]
        ?: throw IllegalStateException("when[State] methods should have a parent job")
    val catchingDispatcher = PausingDispatcher()
    val controller = LifecycleController(
        this@whenStateAtLeast, minState, catchingDispatcher.dispatchQueue, parentJob
    )
    try {
        withContext(catchingDispatcher, block)
    } finally {
        controller.finish()
    }
}
