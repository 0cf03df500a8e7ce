package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * CoroutineScope tied to a lifecycle.
 *
 * It adds an API for launching new coroutines that run once [LifecycleCoroutineScope]'s
 * `Lifecycle` is in a particular state.
 */
abstract class LifecycleCoroutineScope() : CoroutineScope {

    abstract val lifecycle: Lifecycle

    /**
     * Launches a new coroutine that runs [block] once the lifecycle is at least
     * [Lifecycle.State.STARTED].
     *
     * @param block The block to run when lifecycle is [Lifecycle.State.STARTED].
     */
    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job {
        return launch {
            lifecycle.whenStateAtLeast(Lifecycle.State.STARTED, block)
        }
    }
}
