// AndroidExtensionsActivity: the view-cache component of an Activity owner, ended when the activity is destroyed.
package com.cytavel.kace

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View

/**
 * View-cache component of an Activity: it ends by watching the Application's lifecycle callbacks
 * for this activity's destruction.
 */
internal class AndroidExtensionsActivity(
    private val activity: Activity,
    onViewDestroy: () -> Unit,
    onComponentDestroy: () -> Unit
) : AndroidExtensionsComponent(activity) {

    init {
        val application = activity.application
        // The callbacks are registered on the Application, so every activity's events arrive here
        // and are filtered below.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(destroyed: Activity) {
                // Identity comparison: only this activity instance counts, and a new instance of
                // the same activity class is ignored.
                if (destroyed !== activity) return
                // Unregistering first makes the callback run once and drops the Application's hold
                // on this activity.
                application.unregisterActivityLifecycleCallbacks(this)
                // An activity's views go with it.
                onViewDestroy()
                onComponentDestroy()
            }

            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })
    }

    /**
     * Each call searches the activity's current views; null when the id is absent.
     */
    override fun findViewById(id: Int): View? = activity.findViewById(id)
}
