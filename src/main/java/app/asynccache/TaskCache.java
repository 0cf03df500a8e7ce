package app.asynccache;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import callables.CacheCallable;
import callables.StoreCallable;

/** A cache for results fetched asynchronously with the Google Task API. */
public class TaskCache {

  public final ExecutorService executor;
  public final CacheStore store;
  public static final Map<String, TaskCache> instances = new HashMap<>();

  public Task<CacheEntry> pendingTask;
  public static final Executor DIRECT_EXECUTOR = Runnable::run;

  /**
   * Waits for a task's result, blocking up to the given timeout as per {@link
   * CountDownLatch#await(long, TimeUnit)}.
   *
   * @return The result of the task, if it succeeded.
   * @throws ExecutionException If the task failed.
   * @throws InterruptedException If waiting for the task is interrupted.
   * @throws TimeoutException If the specified timeout expires before the task completes.
   */
  public static <TResult> TResult awaitResult(Task<TResult> task, long l, TimeUnit t)
      throws ExecutionException, InterruptedException, TimeoutException {
    AwaitListener<TResult> listener = new AwaitListener<>();
    // Direct listeners run on whichever thread completes the task, so the latch is released
    // without needing any other executor.
    task.addOnSuccessListener(DIRECT_EXECUTOR, listener);
    task.addOnFailureListener(DIRECT_EXECUTOR, listener);
    // Cancellation also releases the latch, so a canceled task ends in the ExecutionException
    // below rather than waiting out the timeout.
    task.addOnCanceledListener(DIRECT_EXECUTOR, listener);

    // await returns false only when the timeout passed with the task still incomplete.
    if (!listener.latch.await(l, t)) {
      throw new TimeoutException("Task await timed out.");
    }
    if (!task.isSuccessful()) {
      throw new ExecutionException(task.getException());
    }

    return task.getResult();
  }

  public static class AwaitListener<TResult>
      implements OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public void onSuccess(TResult o) {
      latch.countDown();
    }

    @Override
    public void onFailure(Exception e) {
      latch.countDown();
    }

    @Override
    public void onCanceled() {
      latch.countDown();
    }
  }

  public TaskCache(ExecutorService executor, CacheStore store) {
    this.executor = executor;
    this.store = store;
    this.pendingTask = null;
  }

  /**
   * Returns the pending read from the store, starting a new one if there is none yet or the last
   * one failed.
   *
   * @return A {@link Task} that will succeed with the result of the read operation. If the read
   *     operation fails, this Task will also fail.
   */
  public synchronized Task<CacheEntry> fetch() {
    // An in-flight or successful task is reused, so concurrent callers share one store read; only
    // a missing or failed one starts another.
    if (pendingTask == null || (pendingTask.isComplete() && !pendingTask.isSuccessful())) {
      pendingTask = Tasks.call(executor, new StoreCallable(store, 1));
    }
    return pendingTask;
  }

  /**
   * Runs a call for the given result on the executor and, once it succeeds, caches that result.
   *
   * @return A {@link Task} that will succeed with the given result. If the call fails, this Task
   *     will also fail.
   */
  public Task<CacheEntry> refresh(CacheEntry initialResult) {
    // The result is committed only after the call succeeds; on failure pendingTask is left as it
    // was.
    return Tasks.call(executor, new CacheCallable(this, initialResult, 1))
        .onSuccessTask(executor, new ResultCommitter(this, /* commit= */ true, initialResult));
  }
}
