package ui.base

import app.lifecycle.k_2

/**
 * Joins the loading controls with k_2 so that one object can be passed as both.
 */
interface LoadingFragmentListener :LoadingCallbacks, k_2 {
}
