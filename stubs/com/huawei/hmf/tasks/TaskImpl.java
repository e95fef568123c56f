// Part of the Huawei com.huawei.hmf.tasks stand-in: a Task completed once, with listeners run at completion.
package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

final class TaskImpl<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> onComplete = new ArrayList<>();

    void setResult(TResult value) {
        finish(value, null);
    }

    void setException(Exception e) {
        finish(null, e);
    }

    private void finish(TResult value, Exception e) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
            toRun = new ArrayList<>(onComplete);
            onComplete.clear();
            lock.notifyAll();
        }
        for (Runnable r : toRun) r.run();
    }

    /** Blocks until the task completes. */
    void await() throws InterruptedException {
        synchronized (lock) {
            while (!complete) lock.wait();
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        // Always false in this stub, since no task here can be cancelled, while Huawei's tasks can
        // be cancelled through a cancellation token.
        return false;
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public <R> Task<R> continueWithTask(final Continuation<TResult, Task<R>> continuation) {
        final TaskImpl<R> next = new TaskImpl<>();
        Runnable run = new Runnable() {
            @Override
            public void run() {
                final Task<R> inner;
                try {
                    inner = continuation.then(TaskImpl.this);
                } catch (Exception e) {
                    next.setException(e);
                    return;
                }
                if (inner == null) {
                    next.setException(new NullPointerException("Continuation returned null"));
                } else if (inner instanceof TaskImpl) {
                    ((TaskImpl<R>) inner).whenComplete(new Runnable() {
                        @Override
                        public void run() {
                            copy(inner, next);
                        }
                    });
                } else if (inner.isComplete()) {
                    copy(inner, next);
                } else {
                    next.setException(new IllegalStateException("unknown Task implementation still running"));
                }
            }
        };
        whenComplete(run);
        return next;
    }

    private static <R> void copy(Task<R> from, TaskImpl<R> to) {
        if (from.isSuccessful()) to.setResult(from.getResult());
        else to.setException(from.getException());
    }

    void whenComplete(Runnable r) {
        synchronized (lock) {
            if (!complete) {
                onComplete.add(r);
                return;
            }
        }
        r.run();
    }
}
