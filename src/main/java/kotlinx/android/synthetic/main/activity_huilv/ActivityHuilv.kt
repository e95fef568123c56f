/*
 * Exposes each view of one layout as a typed property on Activity and Fragment, so callers read a
 * view by name instead of calling a lookup. Each view gets three declarations: a private inline
 * getter on u5d0 that passes a fixed integer id and the expected class to findViewByIdCached and
 * asserts the result is non-null, plus public Activity and Fragment properties that cast their
 * receiver to u5d0 and delegate to it. There are no backing fields here, so every read calls the
 * lookup again. The public properties work only on receivers that are u5d0 instances.
 */
package kotlinx.android.synthetic.main.activity_huilv

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.cytavel.kace.u5d0

// View accessors for this layout; Activity and Fragment receivers resolve through the cached lookup of u5d0.

private inline val u5d0.top_back: TextView get() = findViewByIdCached(this, 2131296969, TextView::class.java)!!

/**
 * The cast means any Activity that is not a u5d0 throws ClassCastException on read, and a null
 * lookup result throws NullPointerException through the !! in the private getter.
 */
val Activity.top_back: TextView get() = (this as u5d0).top_back

/**
 * The Fragment itself, not its host Activity, is cast, so the Fragment must be a u5d0 for this to
 * work.
 */
val Fragment.top_back: TextView get() = (this as u5d0).top_back

private inline val u5d0.tv_huilv_krw_name: TextView get() = findViewByIdCached(this, 2131297050, TextView::class.java)!!

/**
 * Currency rows come as a name view and a value view, each bound to its own id, so changing one id
 * does not affect its partner.
 */
val Activity.tv_huilv_krw_name: TextView get() = (this as u5d0).tv_huilv_krw_name

val Fragment.tv_huilv_krw_name: TextView get() = (this as u5d0).tv_huilv_krw_name

private inline val u5d0.tv_huilv_krw_value: TextView get() = findViewByIdCached(this, 2131297051, TextView::class.java)!!

/**
 * Same pattern as the name view; the value view's class must be TextView at runtime, since
 * TextView::class.java is what the private getter asks for.
 */
val Activity.tv_huilv_krw_value: TextView get() = (this as u5d0).tv_huilv_krw_value

val Fragment.tv_huilv_krw_value: TextView get() = (this as u5d0).tv_huilv_krw_value

private inline val u5d0.tv_huilv_cny_name: TextView get() = findViewByIdCached(this, 2131297048, TextView::class.java)!!

val Activity.tv_huilv_cny_name: TextView get() = (this as u5d0).tv_huilv_cny_name

val Fragment.tv_huilv_cny_name: TextView get() = (this as u5d0).tv_huilv_cny_name

private inline val u5d0.tv_huilv_cny_value: TextView get() = findViewByIdCached(this, 2131297049, TextView::class.java)!!

val Activity.tv_huilv_cny_value: TextView get() = (this as u5d0).tv_huilv_cny_value

val Fragment.tv_huilv_cny_value: TextView get() = (this as u5d0).tv_huilv_cny_value

private inline val u5d0.tv_krw_message: TextView get() = findViewByIdCached(this, 2131297056, TextView::class.java)!!

/**
 * A message view that sits outside the paired name and value rows but follows the same
 * cast-and-delegate path.
 */
val Activity.tv_krw_message: TextView get() = (this as u5d0).tv_krw_message

val Fragment.tv_krw_message: TextView get() = (this as u5d0).tv_krw_message

private inline val u5d0.ll_number_container: ConstraintLayout get() = findViewByIdCached(this, 2131296679, ConstraintLayout::class.java)!!

/**
 * The only non-TextView property here; its private getter passes ConstraintLayout::class.java, so
 * the view behind this id must be a ConstraintLayout.
 */
val Activity.ll_number_container: ConstraintLayout get() = (this as u5d0).ll_number_container

val Fragment.ll_number_container: ConstraintLayout get() = (this as u5d0).ll_number_container

private inline val u5d0.tv_number_dot: TextView get() = findViewByIdCached(this, 2131297080, TextView::class.java)!!

/**
 * Starts the key views; the dot key and each digit key from 0 to 9 below has its own id and its
 * own three declarations.
 */
val Activity.tv_number_dot: TextView get() = (this as u5d0).tv_number_dot

val Fragment.tv_number_dot: TextView get() = (this as u5d0).tv_number_dot

private inline val u5d0.tv_number_0: TextView get() = findViewByIdCached(this, 2131297068, TextView::class.java)!!

/**
 * The digit keys are separate properties, not an indexed list, so code that needs a key by number
 * must pick the matching property itself.
 */
val Activity.tv_number_0: TextView get() = (this as u5d0).tv_number_0

val Fragment.tv_number_0: TextView get() = (this as u5d0).tv_number_0

private inline val u5d0.tv_number_1: TextView get() = findViewByIdCached(this, 2131297069, TextView::class.java)!!

val Activity.tv_number_1: TextView get() = (this as u5d0).tv_number_1

val Fragment.tv_number_1: TextView get() = (this as u5d0).tv_number_1

private inline val u5d0.tv_number_2: TextView get() = findViewByIdCached(this, 2131297070, TextView::class.java)!!

val Activity.tv_number_2: TextView get() = (this as u5d0).tv_number_2

val Fragment.tv_number_2: TextView get() = (this as u5d0).tv_number_2

private inline val u5d0.tv_number_3: TextView get() = findViewByIdCached(this, 2131297071, TextView::class.java)!!

val Activity.tv_number_3: TextView get() = (this as u5d0).tv_number_3

val Fragment.tv_number_3: TextView get() = (this as u5d0).tv_number_3

private inline val u5d0.tv_number_4: TextView get() = findViewByIdCached(this, 2131297072, TextView::class.java)!!

val Activity.tv_number_4: TextView get() = (this as u5d0).tv_number_4

val Fragment.tv_number_4: TextView get() = (this as u5d0).tv_number_4

private inline val u5d0.tv_number_5: TextView get() = findViewByIdCached(this, 2131297073, TextView::class.java)!!

val Activity.tv_number_5: TextView get() = (this as u5d0).tv_number_5

val Fragment.tv_number_5: TextView get() = (this as u5d0).tv_number_5

private inline val u5d0.tv_number_6: TextView get() = findViewByIdCached(this, 2131297074, TextView::class.java)!!

val Activity.tv_number_6: TextView get() = (this as u5d0).tv_number_6

val Fragment.tv_number_6: TextView get() = (this as u5d0).tv_number_6

private inline val u5d0.tv_number_7: TextView get() = findViewByIdCached(this, 2131297075, TextView::class.java)!!

val Activity.tv_number_7: TextView get() = (this as u5d0).tv_number_7

val Fragment.tv_number_7: TextView get() = (this as u5d0).tv_number_7

private inline val u5d0.tv_number_8: TextView get() = findViewByIdCached(this, 2131297076, TextView::class.java)!!

val Activity.tv_number_8: TextView get() = (this as u5d0).tv_number_8

val Fragment.tv_number_8: TextView get() = (this as u5d0).tv_number_8

private inline val u5d0.tv_number_9: TextView get() = findViewByIdCached(this, 2131297077, TextView::class.java)!!

val Activity.tv_number_9: TextView get() = (this as u5d0).tv_number_9

val Fragment.tv_number_9: TextView get() = (this as u5d0).tv_number_9

private inline val u5d0.tv_number_backspace: TextView get() = findViewByIdCached(this, 2131297078, TextView::class.java)!!

/**
 * The backspace and clear keys follow the same pattern, each with its own id.
 */
val Activity.tv_number_backspace: TextView get() = (this as u5d0).tv_number_backspace

val Fragment.tv_number_backspace: TextView get() = (this as u5d0).tv_number_backspace

private inline val u5d0.tv_number_clear: TextView get() = findViewByIdCached(this, 2131297079, TextView::class.java)!!

val Activity.tv_number_clear: TextView get() = (this as u5d0).tv_number_clear

/**
 * Last accessor; adding a view here means adding all three declarations, with the private getter
 * first so the public ones can delegate to it.
 */
val Fragment.tv_number_clear: TextView get() = (this as u5d0).tv_number_clear
