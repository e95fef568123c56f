package ui.base

import androidx.lifecycle.LifecycleOwner

/**
 * Joins the loading controls with LifecycleOwner so that one object can be passed as both.
 */
interface LoadingFragmentListener :LoadingCallbacks, LifecycleOwner {
}
