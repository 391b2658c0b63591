/*
 * Binds CommonProductAdapter rows for two products and checks their looks and single choice. One
 * product has a description and features, the other has a blank description and no features. The
 * look helper reduces a bound row to the radio, the background colour and two visibilities. The
 * first test uses a laid-out RecyclerView; the second binds one holder again and again to mimic
 * recycling.
 */
package com.obsarex.xbqcore.ui.login

import android.app.Activity
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsarex.xbqcore.base.BindingViewHolder
import com.obsarex.xbqcore.bean.CheckableBean
import com.obsarex.xbqcore.databinding.XbqRvCommonProductBinding
import com.obsarex.xbqcore.net.common.vo.ProductVO
import com.obsarex.xbqcore.net.common.vo.ProductVO.DescVO
import com.obsarex.xbqcore.net.common.vo.ProductVO.ProductFeatureVO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonProductAdapterTest {
    /**
     * A rich product: its first feature has a count and a 30-day validity, and its second has no
     * count and no validity.
     */
    private val vip = CheckableBean(ProductVO("会员", "全部功能", "99".toBigDecimal(), "49.9".toBigDecimal(), listOf(
        ProductFeatureVO(DescVO("去广告"), true, "10次", true, 30, DescVO("天")),
        ProductFeatureVO(DescVO("多开"), false, null, false, 0, null)
    )))
    /**
     * A whitespace-only description and an empty feature list should hide both the description and
     * the features.
     */
    private val blank = CheckableBean(ProductVO("试用", "  ", "1".toBigDecimal(), "0".toBigDecimal(), emptyList()))

    /** (radio checked, background colour, desc visibility, features visibility) of a bound row. */
    private fun look(b: XbqRvCommonProductBinding) = listOf(b.rbProductItem.isChecked,
        (b.llProductWrapper.background as GradientDrawable).color!!.defaultColor,
        b.tvProductDesc.visibility, b.tvProductFeatures.visibility)

    private val plain = 0xFFFFFFFF.toInt()
    private val checked = 0xFFE3F2FD.toInt()

    /** Rows with struck old price and features text, blank rows hidden, a tap chooses a row. */
    @Test
    fun listsProductsAndChoosesOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = CommonProductAdapter(activity)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        adapter.setList(listOf(vip, blank))
        fun row(i: Int): XbqRvCommonProductBinding {
            // Each call measures and lays out again, so the holders reflect any rebind after a
            // click. A height spec of 0 is UNSPECIFIED, so every row gets laid out.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0)
            list.layout(0, 0, 480, list.measuredHeight)
            @Suppress("UNCHECKED_CAST")
            return (list.findViewHolderForAdapterPosition(i) as BindingViewHolder<XbqRvCommonProductBinding>).viewBinding
        }

        with(row(0)) {
            assertEquals(listOf("会员", "全部功能", "99", "49.9"), listOf(tvProductName, tvProductDesc, tvOldPrice, tvCurrentPrice).map { it.text.toString() })
            assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, tvOldPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
            // The first feature renders as "✔ name, count，有效期" plus the days and unit, and the
            // second shows only its name; a newline separates the lines.
            assertEquals("✔ 去广告, 10次，有效期30天\n✔ 多开", tvProductFeatures.text.toString())
        }
        // No row starts checked; both use the plain white background.
        assertEquals(listOf(false, plain, View.VISIBLE, View.VISIBLE), look(row(0)))
        assertEquals(listOf(false, plain, View.GONE, View.GONE), look(row(1)))

        // A tap on row 1 checks it and gives it the highlight colour, and row 0 goes unchecked.
        row(1).llProductWrapper.performClick()
        assertEquals(listOf(true, checked, View.GONE, View.GONE), look(row(1)))
        assertEquals(false, look(row(0))[0])
    }

    /** Single choice moves the check; a rebound (recycled) holder shows its new row's state. */
    @Test
    fun singleChoiceOnReboundHolders() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = CommonProductAdapter(activity).apply { setList(listOf(vip, blank)) }
        // One holder serves both positions, so each bind must fully reset the radio, the colour
        // and the visibilities from its own row.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        fun bind(i: Int) = holder.also { adapter.onBindViewHolder(it, i) }.viewBinding

        bind(0).llProductWrapper.performClick()
        assertEquals(listOf(true, checked, View.VISIBLE, View.VISIBLE), look(bind(0)))
        assertEquals(listOf(false, plain, View.GONE, View.GONE), look(bind(1)))
        bind(1).llProductWrapper.performClick()
        // Moving the check to row 1 unchecks row 0, and row 0 keeps its visible description and
        // features.
        assertEquals(listOf(false, plain, View.VISIBLE, View.VISIBLE), look(bind(0)))
        assertEquals(listOf(true, checked, View.GONE, View.GONE), look(bind(1)))
    }
}
