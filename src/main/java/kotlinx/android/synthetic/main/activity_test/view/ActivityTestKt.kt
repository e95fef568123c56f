/*
 * Gives any View nullable properties that find child views by resource id, so code holding a
 * parent view can reach them by name; each read searches beneath the receiver again.
 */
package kotlinx.android.synthetic.main.activity_test.view

import android.view.View

import com.brivaza.translate_ko.R

/**
 * Returns null when no descendant has this id, for example when the receiver was inflated from a
 * layout without it.
 */
val View.btn_camera: android.widget.ImageView?
	get() = findViewById(R.id.btn_camera)
val View.collapsingToolbarLayout: com.google.android.material.appbar.CollapsingToolbarLayout?
	get() = findViewById(R.id.collapsingToolbarLayout)
val View.et_input: android.widget.EditText?
	get() = findViewById(R.id.et_input)
val View.layout_change_language: android.view.View?
	get() = findViewById(R.id.layout_change_language)
val View.layout_input_container: androidx.constraintlayout.widget.ConstraintLayout?
	get() = findViewById(R.id.layout_input_container)
val View.scrollView: androidx.core.widget.NestedScrollView?
	get() = findViewById(R.id.scrollView)
val View.tv: android.widget.TextView?
	get() = findViewById(R.id.tv)
