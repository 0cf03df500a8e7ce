package app.asynccache;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Continuation that optionally caches a result once the preceding task succeeds, then returns it. */
public final class ResultCommitter implements SuccessContinuation<Void, CacheEntry> {
  public final TaskCache cache;
  public final boolean commit;
  public final CacheEntry result;

  public ResultCommitter(TaskCache cache, boolean commit, CacheEntry result) {
    this.cache = cache;
    this.commit = commit;
    this.result = result;
  }

  @Override
  public Task<CacheEntry> then(Void unused) {
    if (commit) {
      // Save the result to the internal cache
      synchronized (cache) {
        // Holding a completed task here makes later fetch() calls return this result instead of
        // reading the store; the lock matches synchronized fetch().
        cache.pendingTask = Tasks.forResult(result);
      }
    }
    return Tasks.forResult(result);
  }
}
