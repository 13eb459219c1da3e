/*
 * Checks that each launcher button starts the right screen with the right TYPE extra, and that the
 * decibel meter opens only after the microphone permission is granted.
 */
package com.evraria.module_main.activity

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import com.evraria.function_fj_ruler.activity.RulerDecibelActivity
import com.evraria.module_main.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun eachButtonOpensItsTool() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        // Clicks run synchronously, so each started intent is queued by the time the next line
        // runs.
        fun tap(id: Int) = activity.findViewById<View>(id).performClick()

        tap(R.id.bt_dwhs)
        // nextStartedActivity removes the intent it returns, so each check sees the next start in
        // order.
        assertEquals(DwhsActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
        tap(R.id.bt_distance)
        shadow.nextStartedActivity.let {
            assertEquals(ActivityInstructions::class.java.name, it.component!!.className)
            assertEquals("1", it.getStringExtra("TYPE"))
        }
        tap(R.id.bt_height)
        assertEquals("2", shadow.nextStartedActivity.getStringExtra("TYPE"))

        // The decibel meter opens only once the microphone is granted.
        tap(R.id.bt_decibel)
        // The permission request itself is recorded as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.nextStartedActivity.action)
        val request = shadow.lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // Granted before the reply, so the grant is already in place when the callback runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Delivering the result reaches the registered launcher. All values are true, so it runs
        // the callback that starts the meter.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        assertEquals(RulerDecibelActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
    }
}
