/*
 * Gives Activity and Fragment receivers typed access to four views of the recommendation layout,
 * each tied to a fixed resource id. Every public getter casts its receiver to u5d0 and passes the
 * receiver, the id and the expected class to findViewByIdCached. It then asserts the result with
 * !!. A receiver that is not a u5d0 throws ClassCastException, and a null result throws
 * NullPointerException. The private u5d0 variants run the same lookup without the cast.
 */
package kotlinx.android.synthetic.main.layout_recommend_container

import android.app.Activity
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.cytavel.kace.u5d0

/**
 * The receiver is already a u5d0 here, so no cast is needed, and the id and class match the public
 * iv_close_recommend accessors.
 */
private inline val u5d0.iv_close_recommend: AppCompatImageView
  get() = findViewByIdCached(this, 2131296600,
      AppCompatImageView::class.java)!!

private inline val u5d0.ll_recommand_container: ConstraintLayout
  get() = findViewByIdCached(this, 2131296682,
      ConstraintLayout::class.java)!!

private inline val u5d0.rv_recommond_apps: RecyclerView
  get() = findViewByIdCached(this, 2131296836, RecyclerView::class.java)!!

private inline val u5d0.tv_recommad_title: TextView
  get() = findViewByIdCached(this, 2131297095, TextView::class.java)!!

/**
 * The receiver is both the call target and the first argument to findViewByIdCached, so the same
 * object is passed twice.
 */
public val Activity.iv_close_recommend: AppCompatImageView
  inline get() = (this as u5d0).findViewByIdCached(this,
      2131296600,
      AppCompatImageView::class.java)!!

public val Activity.ll_recommand_container: ConstraintLayout
  inline get() = (this as u5d0).findViewByIdCached(this,
      2131296682,
      ConstraintLayout::class.java)!!

public val Activity.rv_recommond_apps: RecyclerView
  inline get() = (this as u5d0).findViewByIdCached(this,
      2131296836,
      RecyclerView::class.java)!!

public val Activity.tv_recommad_title: TextView
  inline get() = (this as u5d0).findViewByIdCached(this,
      2131297095,
      TextView::class.java)!!

/**
 * Same cast and lookup as the Activity version, so a Fragment that is not a u5d0 throws on first
 * access.
 */
public val Fragment.iv_close_recommend: AppCompatImageView
  inline get() = (this as u5d0).findViewByIdCached(this,
      2131296600,
      AppCompatImageView::class.java)!!

public val Fragment.ll_recommand_container: ConstraintLayout
  inline get() = (this as u5d0).findViewByIdCached(this,
      2131296682,
      ConstraintLayout::class.java)!!

public val Fragment.rv_recommond_apps: RecyclerView
  inline get() = (this as u5d0).findViewByIdCached(this,
      2131296836,
      RecyclerView::class.java)!!

public val Fragment.tv_recommad_title: TextView
  inline get() = (this as u5d0).findViewByIdCached(this,
      2131297095,
      TextView::class.java)!!
