/*
 * Tests the decibel screen with Robolectric, using MicrophoneShadow in place of MediaRecorder. The
 * shadow can report a chosen amplitude and can throw from prepare or from start. Its companion
 * fields are shared by every recorder instance and every test. setUp clears failure, but amplitude
 * keeps whatever the last test set.
 */
package com.evraria.function_fj_ruler.activity

import android.media.MediaRecorder
import android.os.Looper
import android.widget.TextView
import com.evraria.function_fj_ruler.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.time.Duration

/** Robolectric's MediaRecorder, with the amplitude and the failures that a microphone can give. */
@Implements(MediaRecorder::class)
class MicrophoneShadow : ShadowMediaRecorder() {
    /**
     * Shared state, because the screen creates a new MediaRecorder on each start.
     */
    companion object {
        var amplitude = 0
        var failure: Exception? = null
        /**
         * Set in prepare before any failure is thrown, so a test can inspect even a recorder that
         * failed to start.
         */
        lateinit var last: MicrophoneShadow
    }

    /**
     * Ignores real audio and returns the amplitude the test chose.
     */
    @Implementation
    protected fun getMaxAmplitude() = amplitude

    @Implementation
    override fun prepare() {
        // An IOException here follows the checked failure path of prepare, while a
        // RuntimeException is left for start.
        last = this
        (failure as? IOException)?.let { throw it }
        super.prepare()
    }

    @Implementation
    override fun start() {
        (failure as? RuntimeException)?.let { throw it }
        super.start()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MicrophoneShadow::class])
class RulerDecibelActivityTest {
    /**
     * Built per test instance, and setUp runs it through create, start and resume.
     */
    private val controller = Robolectric.buildActivity(RulerDecibelActivity::class.java)

    @Before
    fun setUp() {
        MicrophoneShadow.failure = null
        controller.setup()
    }

    private fun tv() = controller.get().findViewById<TextView>(R.id.tv)

    @Test
    fun tapsStartAndStopAndTheDialShowsDecibels() {
        // A fixed amplitude of 1000 is expected to show as 60 dB on the dial.
        MicrophoneShadow.amplitude = 1000
        tv().performClick()
        val recorder = MicrophoneShadow.last
        assertTrue(recorder.outputPath.endsWith("temp.amr"))
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.state)
        // Advances 100 ms of main-looper time, so posted reading work updates the dial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("60 dB", controller.get().findViewById<android.view.View>(R.id.compass_servant).contentDescription)

        tv().performClick()
        assertEquals("开始录音", tv().text)
        // Stopping releases the same recorder that was started.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.state)

        // Leaving the screen stops a running recording too.
        tv().performClick()
        // The third tap started a new recording, and pausing the screen must release it.
        controller.pause()
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, MicrophoneShadow.last.state)
    }

    @Test
    fun aFailedStartShowsItsToast() {
        // The prepare failure leaves the recorder unstarted and shows the first toast.
        MicrophoneShadow.failure = IOException("no file")
        tv().performClick()
        assertEquals("启动录音失败", ShadowToast.getTextOfLatestToast())

        tv().performClick()
        // Now prepare passes and start throws, which leads to a different toast.
        MicrophoneShadow.failure = IllegalStateException("busy")
        tv().performClick()
        assertEquals("录音机已被占用或录音权限被禁止", ShadowToast.getTextOfLatestToast())
    }
}
