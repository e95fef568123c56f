package app.lifecycle

import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.`LifecycleCoroutineScopeImpl$register$1`

import i.p.e_2
import j.a.n0
import j.a.x1

import f.a0.t

fun LifecycleHolder.lifecycleScope(): AbstractLifecycleScope {
    val lifecycle = lifecycle
    // Loops until a scope is stored, so every caller gets the single scope held in a_4.
    while (true) {
        val existing = lifecycle.a_4.get() as LifecycleCoroutineScopeImpl?
        if (existing != null) {
            return existing
        }
        // This scope is thrown away if another thread stores its own first.
        val newScope = LifecycleCoroutineScopeImpl(lifecycle, e_2.a.a_2.d(x1(null), n0.a().X()))
        // Only the scope that wins compareAndSet is started and returned.
        if (lifecycle.a_4.compareAndSet(null,newScope)) {
            // Start the new scope's registration coroutine on the main immediate dispatcher.
            t.E2(newScope, n0.a().X(), null, `LifecycleCoroutineScopeImpl$register$1`(newScope, null), 2, null)
            return newScope
        }
    }
}
