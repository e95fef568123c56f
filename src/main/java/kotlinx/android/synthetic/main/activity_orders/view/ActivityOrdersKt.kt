/*
 * Exposes the orders layout's widgets as nullable properties on any View. Each one calls
 * findViewById on the receiver with the same ids the Activity and Fragment properties use, and
 * returns null when no view in the receiver's subtree has that id.
 */
package kotlinx.android.synthetic.main.activity_orders.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Library widget types such as BallPulseFooter are checked like any other: a view of a different
 * class under this id raises ClassCastException when the property is read.
 */
public val View.footer_load: BallPulseFooter?
    get() = findViewById(2131296540)

public val View.header_refresh: MaterialHeader?
    get() = findViewById(2131296557)

public val View.refreshLayout: SmartRefreshLayout?
    get() = findViewById(2131296817)

public val View.rv_orders: RecyclerView?
    get() = findViewById(2131296833)

public val View.top_back: ImageView?
    get() = findViewById(2131296969)

public val View.tv_buy_vip_title: TextView?
    get() = findViewById(2131297017)

public val View.tv_copy_tips: TextView?
    get() = findViewById(2131297025)

public val View.tv_empty: TextView?
    get() = findViewById(2131297041)
