/*
 * Provides View-scoped accessors for the same four recommendation layout ids. Each read resolves
 * the view with findViewById against the receiver, with no u5d0 cast and no !! assertion.
 */
package kotlinx.android.synthetic.main.layout_recommend_container.view

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

public val View.iv_close_recommend: AppCompatImageView
  inline get() = findViewById(2131296600)

public val View.ll_recommand_container: ConstraintLayout
  inline get() = findViewById(2131296682)

public val View.rv_recommond_apps: RecyclerView
  inline get() = findViewById(2131296836)

public val View.tv_recommad_title: TextView
  inline get() = findViewById(2131297095)
