// Stand-in for Huawei's com.huawei.hmf.tasks.Task: the result (or failure) of a piece of work that may still be running.
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /** The result; throws IllegalStateException while running and a RuntimeException around the failure when failed. */
    public abstract TResult getResult();

    public abstract Exception getException();

    /** The task of the continuation's returned task, started once this one completes (failed or not). */
    public abstract <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Continuation<TResult, Task<TContinuationResult>> continuation);
}
