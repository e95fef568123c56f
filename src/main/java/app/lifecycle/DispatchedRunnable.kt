package app.lifecycle

import i.p.e_2

/**
 * Running this only queues block, so the DispatchQueue's drain rules decide when block itself
 * runs.
 */
class DispatchedRunnable(private val dispatcher: DispatchQueue,context: e_2, val block: Runnable) : Runnable {
    override fun run() {
        dispatcher.enqueue(block)
    }
}
