// Stand-in for Huawei's com.huawei.hmf.tasks.Continuation (what runs after a Task completes).
package com.huawei.hmf.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
