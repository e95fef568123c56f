/*
 * Exposes typed lookups of a progress bar, text view and web view by resource id on any View,
 * searching that view and its descendants.
 */
package kotlinx.android.synthetic.main.activity_web_view.view

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.brivaza.translate_ko.R

@Suppress("unused")
val `View`.`pb_web_loading`: ProgressBar?
    get() = findViewById(R.id.`pb_web_loading`)

@Suppress("unused")
val `View`.`top_back`: TextView?
    get() = findViewById(R.id.`top_back`)

/**
 * Each access repeats the search and yields null when the id is absent.
 */
@Suppress("unused")
val `View`.`wb_engine`: WebView?
    get() = findViewById(R.id.`wb_engine`)
