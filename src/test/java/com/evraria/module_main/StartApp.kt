package com.evraria.module_main

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evraria.lib_network.discory.RetrofitUtils
import com.evraria.module_main.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unitserver.UnitServer
import java.time.Duration

/**
 * The README's start command, not a test (the plain test run leaves it out): starts the unit server
 * stand-in, opens the launcher in Robolectric and prints what the screen shows. -Dtaps=a,b,... then
 * taps, one after another, the view whose text, description or id name is each entry (name=value
 * types value into it instead; back is the system's back key), following the screens that open and close, and prints each screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val screens = ArrayList<Activity>()

    @Test
    fun start() {
        val server = UnitServer.start(0)
        System.setProperty(RetrofitUtils.BASE_URL_PROPERTY, "http://localhost:${server.address.port}/")
        // The user grants what the tools ask for.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        screens.add(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        print()
        for (step in System.getProperty("taps", "").split(',').filter { it.isNotBlank() }) {
            val name = step.substringBefore('=').trim()
            val value = if ('=' in step) step.substringAfter('=') else null
            if (name == "back") {
                println("> back")
                screens.last().onBackPressed()
                print()
                continue
            }
            val view = views(screens.last().window.decorView).lastOrNull { matches(it, name) }
                ?: error("no view '$name' on ${screens.last().javaClass.simpleName}")
            println("> $step")
            if (value != null) {
                (view as EditText).setText(value)
            } else {
                generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
            }
            print()
        }
        server.stop(0)
    }

    /** Lets requests and posted work finish, follows opened and closed screens, and prints the top one. */
    private fun print() {
        repeat(20) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(screens.last()).nextStartedActivity?.let {
                screens.add(Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get())
            }
            while (screens.last().isFinishing) screens.removeAt(screens.size - 1)
        }
        println("== " + screens.last().javaClass.simpleName)
        for (view in views(screens.last().window.decorView)) {
            val text = (view as? TextView)?.text?.toString()?.ifEmpty { null } ?: view.contentDescription.takeIf { view !is ViewGroup }
            if (text != null) println("  ${view.javaClass.simpleName}: $text")
        }
    }

    private fun views(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList()
    else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun matches(view: View, name: String) = (view as? TextView)?.text?.toString() == name ||
        view.contentDescription?.toString() == name ||
        view.id != View.NO_ID && view.resources.getResourceEntryName(view.id) == name
}
