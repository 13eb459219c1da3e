/*
 * Drives the instructions, measurement and result screens for distance (TYPE "1") and height (TYPE
 * "2"). Fake accelerometer and magnetometer readings set the tilt angle. Each test opens the
 * instructions screen, follows its started intent to the measurement screen, and then follows that
 * screen's intent to the result screen. setUp registers both sensors and grants the camera before
 * any screen is built.
 */
package com.evraria.module_main.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evraria.module_main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MeasurementTest {
    /**
     * The application's SensorManager, whose shadow delivers the fake readings to the screen's
     * listeners.
     */
    private val sensorManager =
        RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)

    @Before
    fun setUp() {
        // Registered before any screen is built, so the measurement screen can find both sensors
        // when it starts.
        shadowOf(sensorManager).addSensor(accelerometer)
        shadowOf(sensorManager).addSensor(magnetometer)
        // Granted beforehand, so no permission request interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    private fun tap(activity: android.app.Activity, id: Int) = activity.findViewById<View>(id).performClick()
    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Opens the instructions of this TYPE, and from them the measurement screen. */
    private fun measurement(type: String): ActivityDistanceMeasurement {
        val instructions = Robolectric.buildActivity(
            ActivityInstructions::class.java, Intent().putExtra("TYPE", type)
        ).setup().get()
        // The "four" view is hidden for distance and shown for height.
        assertEquals(if (type == "1") View.GONE else View.VISIBLE, instructions.findViewById<View>(R.id.four).visibility)
        tap(instructions, R.id.bt)
        // The button's intent is passed along unchanged to the measurement screen.
        val intent = shadowOf(instructions).nextStartedActivity
        return Robolectric.buildActivity(ActivityDistanceMeasurement::class.java, intent).setup().get()
    }

    /** Tilts the phone so that gravity falls on its y and z axes as given. */
    private fun tilt(y: Float, z: Float) {
        // Equal y and z gravity, such as 6.93 and 6.93, is expected to read as 45°, and a negative
        // y as -45°.
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, y, z)).build()
        )
        // A magnetometer reading follows each accelerometer reading, so both sensors have
        // reported.
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(floatArrayOf(30f, 0f, 0f)).build()
        )
    }

    private fun enterHeight(activity: ActivityDistanceMeasurement, cm: String) {
        activity.findViewById<EditText>(R.id.et).setText(cm)
        tap(activity, R.id.bt)
    }

    /**
     * Builds the result screen from the intent the measurement screen started.
     */
    private fun result(activity: ActivityDistanceMeasurement) = Robolectric.buildActivity(
        ActivityCalculationRes::class.java, shadowOf(activity).nextStartedActivity
    ).setup().get()

    @Test
    fun distanceTakesOneShot() {
        val activity = measurement("1")
        enterHeight(activity, "170")
        // The height is entered in centimetres and echoed with one decimal.
        assertEquals("我的身高170.0cm", text(activity, R.id.my_tv))
        tilt(6.93f, 6.93f)
        assertEquals("仰角度: 45.00°", text(activity, R.id.tiltAngle))
        tap(activity, R.id.camera)

        val res = result(activity)
        assertEquals("1.70m", text(res, R.id.heightSpan))
        assertEquals("45.00°", text(res, R.id.tiltAngle1))
        // At 45° with a 170 cm height, the distance is expected to be 1.70 m.
        assertEquals("1.70m", text(res, R.id.res01))
        // The section used for a second angle is hidden for distance.
        assertEquals(View.GONE, res.findViewById<View>(R.id.cl).visibility)
        tap(res, R.id.back)
        assertTrue(res.isFinishing)
    }

    @Test
    fun heightTakesTwoShots() {
        val activity = measurement("2")
        enterHeight(activity, "170")
        tilt(6.93f, 6.93f)
        tap(activity, R.id.camera)
        assertEquals("靶心对准物体顶部点击拍照", text(activity, R.id.tx))
        // After the first shot, both the prompt and the toast ask for the top of the object.
        assertEquals("靶心对准物体顶部进行第二拍摄", ShadowToast.getTextOfLatestToast())
        tilt(-6.93f, 6.93f)
        tap(activity, R.id.camera)

        val res = result(activity)
        assertEquals("45.00°", text(res, R.id.tiltAngle1))
        assertEquals("-45.00°", text(res, R.id.tiltAngle2))
        // A 45° shot followed by a -45° shot is expected to give a height of 3.40 m.
        assertEquals("3.40m", text(res, R.id.res01))

        // The next object starts again from its bottom.
        assertEquals("靶心对准物体底部点击拍照", text(activity, R.id.tx))
        tap(activity, R.id.camera)
        // A new first shot opens no result screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anEmptyOrInvalidHeightIsRefused() {
        val activity = measurement("1")
        enterHeight(activity, "")
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast())
        // A lone "." is rejected with a different toast from an empty field.
        enterHeight(activity, ".")
        assertEquals("请输入正确的身高", ShadowToast.getTextOfLatestToast())
        // The input view stays visible after the invalid entries.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.input_view).visibility)
    }

    @Test
    fun instructionsWithoutAKnownTypeClose() {
        // A missing TYPE and an unknown TYPE both close the instructions screen at once.
        for (intent in listOf(Intent(), Intent().putExtra("TYPE", "3"))) {
            assertTrue(Robolectric.buildActivity(ActivityInstructions::class.java, intent).setup().get().isFinishing)
        }
    }
}
