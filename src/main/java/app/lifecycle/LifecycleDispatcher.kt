package app.lifecycle

import i.p.e_2
import j.a.b0
import j.a.n0

/**
 * U and W both read isPaused, so any change to one routing rule must be made in the other as well.
 */
class LifecycleDispatcher : b0() {
    private val dispatchQueue = DispatchQueue()

    override fun U(context: e_2, block: Runnable) {
        val dispatcher = n0.a().X()
        // Go through the main dispatcher when it needs dispatching or queued work may run;
        // otherwise hand the block straight to the queue.
        if (dispatcher.W(context) || dispatchQueue.isPaused) {
            // Wrapping delays the enqueue until the main dispatcher runs it.
            dispatcher.U(context, DispatchedRunnable(dispatchQueue,context, block))
        } else {
            dispatchQueue.enqueue(block)
        }
    }

    override fun W(context: e_2): Boolean {
        val dispatcher = n0.a().X()
        // Mirrors U: true whenever U would go through the main dispatcher.
        return dispatcher.W(context) || !dispatchQueue.isPaused
    }
}
