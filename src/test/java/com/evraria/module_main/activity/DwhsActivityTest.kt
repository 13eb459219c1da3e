/*
 * Runs DwhsActivity, the unit converter, against a local UnitServer. Retrofit is pointed at the
 * server through BASE_URL_PROPERTY. setUp sets the property and the Rx scheduler hook before
 * building the activity, because its first requests go out while the activity is being created.
 * idle runs the main looper so that each request's result reaches the screen before an assertion.
 * tearDown undoes the server, the Rx hook and the property, so other tests start clean.
 */
package com.evraria.module_main.activity

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evraria.lib_network.discory.RetrofitUtils
import com.evraria.module_main.R
import com.evraria.module_main.api.APIService
import com.google.android.material.tabs.TabLayout
import com.sun.net.httpserver.HttpServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unitserver.UnitServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DwhsActivityTest {
    /**
     * Started with 0, and the real port is read back from server.address.
     */
    private lateinit var server: HttpServer
    private lateinit var activity: DwhsActivity

    @Before
    fun setUp() {
        server = UnitServer.start(0)
        System.setProperty(RetrofitUtils.BASE_URL_PROPERTY, "http://localhost:${server.address.port}/")
        // Requests run where they are subscribed, so that idling the main looper finishes each one.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        activity = Robolectric.buildActivity(DwhsActivity::class.java).setup().get()
        idle()
    }

    @After
    fun tearDown() {
        server.stop(0)
        RxJavaPlugins.reset()
        // Cleared so a later test cannot reach this stopped server.
        System.clearProperty(RetrofitUtils.BASE_URL_PROPERTY)
    }

    /**
     * One second of main-looper time for each request and click to settle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    /**
     * Each tap is followed by idle, so any request it sends has finished.
     */
    private fun tap(id: Int) = activity.findViewById<View>(id).performClick().also { idle() }

    /** Opens the unit list from one side and taps the row of that unit's name. */
    private fun pick(side: Int, name: String) {
        tap(side)
        // Rows are searched among the list's laid-out children, so the named unit must be on
        // screen.
        val list = activity.window.decorView.findViewById<RecyclerView>(R.id.rv_list)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name).text == name }.performClick()
        idle()
    }

    @Test
    fun unitsPickedFromTheListConvertAndTheResultCopies() {
        val tabs = activity.findViewById<TabLayout>(R.id.tl_danwei_type)
        // One tab per category from the server, in its order.
        assertEquals(listOf("长度", "质量", "时间"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // The defaults selected once the length units have loaded.
        assertEquals("米" to "千米", text(R.id.tv_danwei_from) to text(R.id.tv_danwei_to))

        pick(R.id.tv_danwei_from, "千米")
        pick(R.id.tv_danwei_to, "米")
        activity.findViewById<EditText>(R.id.et_danwei_input).setText("2")
        tap(R.id.tv_danwei_enter)
        // 2 km to m gives 2000.
        assertEquals("2000", text(R.id.tv_danwei_output))

        // Tapping the result copies it to the clipboard.
        tap(R.id.tv_danwei_output)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("2000", clipboard.primaryClip!!.getItemAt(0).text)

        // Another tab brings its own units.
        tabs.getTabAt(1)!!.select()
        idle()
        assertEquals("千克" to "克", text(R.id.tv_danwei_from) to text(R.id.tv_danwei_to))

        // Reloading the categories, as a retry does, keeps one tab each.
        activity.sendRequestDanweiType()
        idle()
        // Still three tabs, one per category.
        assertEquals(3, tabs.tabCount)
    }

    @Test
    fun swapAndBlankInputConvertZero() {
        tap(R.id.iv_danwei_change)
        assertEquals("千米" to "米", text(R.id.tv_danwei_from) to text(R.id.tv_danwei_to))
        activity.findViewById<EditText>(R.id.et_danwei_input).setText("1.5")
        tap(R.id.tv_danwei_enter)
        // After the swap, 1.5 km to m gives 1500.
        assertEquals("1500", text(R.id.tv_danwei_output))

        activity.findViewById<EditText>(R.id.et_danwei_input).setText("")
        tap(R.id.tv_danwei_enter)
        // A blank input is rewritten as "0.0" and converts to 0.
        assertEquals("0.0", text(R.id.et_danwei_input))
        assertEquals("0", text(R.id.tv_danwei_output))
    }

    @Test
    fun aRefusedOrFailedConversionKeepsTheOldResult() {
        tap(R.id.tv_danwei_enter)
        assertEquals("0", text(R.id.tv_danwei_output))

        // A call with an unknown unit: the server's refusal message is toasted and the earlier
        // result stays.
        activity.sendRequestDanweiHuansuan(2f, "km", "lb", "length")
        idle()
        assertEquals("未知单位: lb", ShadowToast.getTextOfLatestToast())
        assertEquals("0", text(R.id.tv_danwei_output))

        // With the server gone, the connection error's message becomes the toast.
        server.stop(0)
        tap(R.id.tv_danwei_enter)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Failed to connect"))
        assertEquals("0", text(R.id.tv_danwei_output))
    }

    @Test
    fun exchangeRateCallReturnsTheConvertedAmount() {
        // The base URL given here is replaced by the property set in setUp, so the call goes to
        // the local server.
        val service = RetrofitUtils.getRetrofitBuilder("https://apis.tianapi.com").build().create(APIService::class.java)
        val reply = service.sendRequestFxrate("USD", "RMB", 10).blockingFirst()
        assertEquals(200, reply.code)
        // 10 USD is expected to convert to "71.00".
        assertEquals("71.00", reply.result.money)
        // An unknown currency still gets a reply, with code 400 in its body.
        assertEquals(400, service.sendRequestFxrate("USD", "XYZ", 10).blockingFirst().code)
    }
}
