package app.lifecycle

import java.util.ArrayDeque
import java.util.Queue

class DispatchQueue {
    private val queue: Queue<Runnable> = ArrayDeque()

    private var paused = false

    private var resumed = true

    /**
     * True if we are currently draining tasks from [queue]. Used to inhibit
     * reentrant dispatches.
     */
    private var draining = false

    /**
     * True when queued work may run now.
     */
    val canRun: Boolean
        get() = !paused && resumed

     /**
      * A task that enqueues while a drain is running only adds to the queue, and the outer loop
      * picks that work up.
      */
     fun drainQueue() {
        // If running, an outer invocation of this function is already running tasks
        if (draining) return

        try {
            draining = true
            // Stops when the queue is empty or canRun becomes false. Whatever is left waits for
            // the next enqueue.
            while (queue.isNotEmpty() && canRun) {
                val task = queue.poll()
                task?.run()
            }
        } finally {
            // Reset even if a task throws, so later enqueues can drain again. The throwing task
            // has already been polled.
            draining = false
        }
    }

    fun enqueue(work: Runnable) {
        // ArrayDeque grows as needed, so offer returns true for any non-null runnable.
        check(queue.offer(work)) { "cannot enqueue any more runnables" }
        drainQueue()
    }
}
