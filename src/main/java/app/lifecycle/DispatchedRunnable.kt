/*
 * Runs by passing block to the DispatchQueue's enqueue, which queues it and then drains the queue.
 */
package app.lifecycle

import kotlin.coroutines.CoroutineContext

class DispatchedRunnable(private val dispatcher: DispatchQueue,context: CoroutineContext, val block: Runnable) : Runnable {
    override fun run() {
        dispatcher.enqueue(block)
    }
}
