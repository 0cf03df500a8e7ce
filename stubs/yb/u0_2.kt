// Stand-in: the obfuscated name of kotlinx.coroutines' Job; a_2.a is Job.cancel with its defaults.
package yb

import kotlinx.coroutines.Job

interface u0_2 : Job {
    object a_2 {
        @JvmStatic
        fun a(job: Job, cause: Any?, mask: Int, marker: Any?) = job.cancel(null)
    }
}

/** A new Job under the obfuscated type, handing every call on to a real one. */
internal class JobHandle(job: Job) : u0_2, Job by job
