/*
 * Looks up the orders screen's widgets by fixed id through findViewByIdCached, passing an owner,
 * the id and a class literal that matches the property's declared type. The public Activity and
 * Fragment properties first cast their receiver to u5d0, so calling one on any other Activity or
 * Fragment throws ClassCastException before any lookup happens. The private u5d0 properties make
 * the same calls without that cast. Each name uses the same id for all three receiver kinds, so
 * footer_load on an Activity, a Fragment or a u5d0 resolves the same id.
 */
package kotlinx.android.synthetic.main.activity_orders

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.u5d0
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The u5d0 receiver itself goes in as the first argument, with the class literal matching
 * BallPulseFooter? so the result fits the declared type.
 */
private val u5d0.footer_load: BallPulseFooter?
    get() = findViewByIdCached(this, 2131296540, BallPulseFooter::class.java)

private val u5d0.header_refresh: MaterialHeader?
    get() = findViewByIdCached(this, 2131296557, MaterialHeader::class.java)

private val u5d0.refreshLayout: SmartRefreshLayout?
    get() = findViewByIdCached(this, 2131296817, SmartRefreshLayout::class.java)

private val u5d0.rv_orders: RecyclerView?
    get() = findViewByIdCached(this, 2131296833, RecyclerView::class.java)

/**
 * This id is the same one View.top_back uses in the order detail and view packages, so every
 * top_back property looks up one id.
 */
private val u5d0.top_back: ImageView?
    get() = findViewByIdCached(this, 2131296969, ImageView::class.java)

private val u5d0.tv_buy_vip_title: TextView?
    get() = findViewByIdCached(this, 2131297017, TextView::class.java)

private val u5d0.tv_copy_tips: TextView?
    get() = findViewByIdCached(this, 2131297025, TextView::class.java)

private val u5d0.tv_empty: TextView?
    get() = findViewByIdCached(this, 2131297041, TextView::class.java)

/**
 * The as-cast is unchecked against the Activity type, and a non-u5d0 Activity fails right here.
 * Inside let, it is both the object the function is called on and the owner argument.
 */
public val Activity.footer_load: BallPulseFooter?
    get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296540, BallPulseFooter::class.java) }

public val Activity.header_refresh: MaterialHeader?
    get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296557, MaterialHeader::class.java) }

public val Activity.refreshLayout: SmartRefreshLayout?
    get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296817, SmartRefreshLayout::class.java) }

public val Activity.rv_orders: RecyclerView?
    get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296833, RecyclerView::class.java) }

public val Activity.top_back: ImageView?
    get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296969, ImageView::class.java) }

public val Activity.tv_buy_vip_title: TextView?
    get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297017, TextView::class.java) }

public val Activity.tv_copy_tips: TextView?
    get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297025, TextView::class.java) }

public val Activity.tv_empty: TextView?
    get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297041, TextView::class.java) }

/**
 * A Fragment is cast to u5d0 exactly as an Activity is, so these properties only work when the
 * Fragment object itself is a u5d0 instance.
 */
public val Fragment.footer_load: BallPulseFooter?
    get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296540, BallPulseFooter::class.java) }

public val Fragment.header_refresh: MaterialHeader?
    get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296557, MaterialHeader::class.java) }

public val Fragment.refreshLayout: SmartRefreshLayout?
    get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296817, SmartRefreshLayout::class.java) }

public val Fragment.rv_orders: RecyclerView?
    get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296833, RecyclerView::class.java) }

public val Fragment.top_back: ImageView?
    get() = (this as u5d0).let { it.findViewByIdCached(it, 2131296969, ImageView::class.java) }

public val Fragment.tv_buy_vip_title: TextView?
    get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297017, TextView::class.java) }

public val Fragment.tv_copy_tips: TextView?
    get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297025, TextView::class.java) }

public val Fragment.tv_empty: TextView?
    get() = (this as u5d0).let { it.findViewByIdCached(it, 2131297041, TextView::class.java) }
