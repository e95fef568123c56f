package app.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * dispatch and isDispatchNeeded both read canRun, so any change to one routing rule must be made in the other as well.
 */
class LifecycleDispatcher : CoroutineDispatcher() {
    private val dispatchQueue = DispatchQueue()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        val dispatcher = Dispatchers.Main.immediate
        // Go through the main dispatcher when it needs dispatching or queued work may run;
        // otherwise hand the block straight to the queue.
        if (dispatcher.isDispatchNeeded(context) || dispatchQueue.canRun) {
            // Wrapping delays the enqueue until the main dispatcher runs it.
            dispatcher.dispatch(context, DispatchedRunnable(dispatchQueue,context, block))
        } else {
            dispatchQueue.enqueue(block)
        }
    }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        val dispatcher = Dispatchers.Main.immediate
        // Mirrors dispatch: true whenever dispatch would go through the main dispatcher.
        return dispatcher.isDispatchNeeded(context) || !dispatchQueue.canRun
    }
}
