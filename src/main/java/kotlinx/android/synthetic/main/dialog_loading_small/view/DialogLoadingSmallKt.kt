/*
 * Gives any View its loading ProgressBar, looked up afresh on each access.
 */
package kotlinx.android.synthetic.main.dialog_loading_small.view

import android.view.View
import android.widget.ProgressBar

val View.pg: ProgressBar
    get() = findViewById(2131296801)
