// Stand-in for Huawei's com.huawei.hmf.tasks.Tasks: makes Tasks of Callables (on the calling thread, or in the background).
package com.huawei.hmf.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Tasks {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "hmf-tasks");
        t.setDaemon(true);
        return t;
    });

    private Tasks() {
    }

    /** Runs callable now, on the calling thread; the task is complete when this returns. */
    public static <TResult> Task<TResult> call(Callable<TResult> callable) {
        TaskImpl<TResult> task = new TaskImpl<>();
        run(task, callable);
        return task;
    }

    public static <TResult> Task<TResult> callInBackground(Callable<TResult> callable) {
        return callInBackground(BACKGROUND, callable);
    }

    public static <TResult> Task<TResult> callInBackground(Executor executor, final Callable<TResult> callable) {
        final TaskImpl<TResult> task = new TaskImpl<>();
        executor.execute(() -> run(task, callable));
        return task;
    }

    /** Waits for task and returns its result; a failure comes as ExecutionException. */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        if (task instanceof TaskImpl) ((TaskImpl<TResult>) task).await();
        if (task.isSuccessful()) return task.getResult();
        throw new ExecutionException(task.getException());
    }

    private static <TResult> void run(TaskImpl<TResult> task, Callable<TResult> callable) {
        TResult value;
        try {
            value = callable.call();
        } catch (Exception e) {
            task.setException(e);
            return;
        }
        task.setResult(value);
    }
}
