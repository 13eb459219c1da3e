/*
 * Lets the user aim the back camera at a target while the accelerometer and magnetometer keep a
 * live tilt angle current, then passes that angle and the entered eye height to
 * ActivityCalculationRes. initView fetches the sensors, starts the preview and wires the buttons.
 * onResume and onPause add and remove the sensor listener, and onSensorChanged rewrites tiltAngle
 * on each event. Each camera press copies tiltAngle into tiltAngle1 or tiltAngle2, depending on
 * TYPE and cameraState, so the stored value is whatever the last sensor event produced at that
 * moment.
 */
package com.evraria.module_main.activity

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.hide
import com.evraria.lib_base.model.show
import com.evraria.module_main.databinding.ActivityDistanceMeasurementBinding
import kotlin.math.atan2

class ActivityDistanceMeasurement :
    BaseViewModelActivity<ActivityDistanceMeasurementBinding, BaseViewModel>(), SensorEventListener {
    /**
     * Latest angle in degrees, written by onSensorChanged; tiltAngle1 and tiltAngle2 are snapshots
     * of it taken on camera presses.
     */
    private var tiltAngle: Float = 0f
    private var tiltAngle1: Float = 0f
    private var tiltAngle2: Float = 0f
    /**
     * Eye height in centimetres as typed. It stays 0 until the input is submitted, and the result
     * activity then shows 0.00m.
     */
    private var heightSpan: Float = 0f

    /**
     * Assigned only inside the camera-provider callback, so reading it before that callback has
     * run throws.
     */
    private lateinit var imageCapture: ImageCapture

    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null

    /**
     * Last three-axis values of each sensor, overwritten in place by onSensorChanged and combined
     * there into rotationMatrix and orientation.
     */
    private val accelerometerReading = FloatArray(3)
    private val magnetometerReading = FloatArray(3)
    private val rotationMatrix = FloatArray(9)
    private val orientation = FloatArray(3)
    override fun createViewModel(): BaseViewModel = BaseViewModel()
    override fun createViewBinding(): ActivityDistanceMeasurementBinding =
        ActivityDistanceMeasurementBinding.inflate(layoutInflater)

    override fun initView() {
        val TYPE = getString("TYPE")
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        binding.back.setOnClickListener {
            finish()
        }
        startCamera()
        show(binding.inputView)

        binding.editMy.setOnClickListener {
            if (binding.inputView.visibility == View.GONE) {
                show(binding.inputView)
            } else {
                hide(binding.inputView)
            }
        }
        // Empty text and text that is not a number each show a toast and leave heightSpan
        // unchanged. A valid value is stored and the input panel closes.
        binding.bt.setOnClickListener {
            val heightStr = binding.et.text.toString()
            if (heightStr == "") {
                toastShort("不能为空")
                return@setOnClickListener
            }
            // toFloatOrNull gives null for text such as "abc", and the run block then returns from
            // the click handler.
            val height = heightStr.toFloatOrNull() ?: run {
                toastShort("请输入正确的身高")
                return@setOnClickListener
            }
            heightSpan = height
            binding.myTv.setText("我的身高" + height + "cm")
            hide(binding.inputView)
        }
        binding.inputView.setOnClickListener {
            hide(binding.inputView)
        }
        binding.camera.setOnClickListener {
            // Type "1" needs a single reading, so one press stores tiltAngle1 and opens the result
            // at once.
            if (TYPE == "1") {
                tiltAngle1 = tiltAngle
                startActivity(
                    Intent(this, ActivityCalculationRes::class.java)
                        .putExtra("TYPE", TYPE)
                        .putExtra("tiltAngle1", tiltAngle1)
                        .putExtra("heightSpan", heightSpan)
                )
            } else if (TYPE == "2") {
                // TYPE 2 takes two presses: the first stores tiltAngle1 and the second stores
                // tiltAngle2 and opens the result; cameraState then goes back to 1, so the next
                // object starts again from its bottom.
                if (cameraState == 1) {
                    tiltAngle1 = tiltAngle
                    binding.tx.setText("靶心对准物体顶部点击拍照")
                    toastShort("靶心对准物体顶部进行第二拍摄")
                    cameraState = 2
                } else if (cameraState == 2) {
                    tiltAngle2 = tiltAngle
                    startActivity(
                        Intent(this, ActivityCalculationRes::class.java)
                            .putExtra("TYPE", TYPE)
                            .putExtra("tiltAngle1", tiltAngle1)
                            .putExtra("tiltAngle2", tiltAngle2)
                            .putExtra("heightSpan", heightSpan)
                    )
                    binding.tx.setText("靶心对准物体底部点击拍照")
                    cameraState = 1
                }

            }

        }


    }

    override fun onResume() {
        super.onResume()
        // Relies on sensorManager having been set in initView. Both sensors share this one
        // listener, which tells them apart by sensor type.
        sensorManager!!.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
        sensorManager!!.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering every sensor for this listener stops updates while the activity is paused.
        sensorManager!!.unregisterListener(this) }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, accelerometerReading, 0, 3)
        } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magnetometerReading, 0, 3)
        }
        // A rotation matrix is tried after each event from either sensor, using the newest stored
        // reading of the other sensor.
        if (accelerometerReading != null && magnetometerReading != null) {
            val success = SensorManager.getRotationMatrix(
                rotationMatrix,
                null,
                accelerometerReading,
                magnetometerReading
            )
            // getRotationMatrix returns false when the readings give no valid matrix, and
            // tiltAngle then keeps its old value. The angle itself comes from the accelerometer's
            // y and z axes only: lying flat face up (y 0, z 9.8) gives 0°, and upright (y 9.8, z
            // 0) gives 90°.
            if (success) {
                SensorManager.getOrientation(rotationMatrix, orientation)
                // 由重力分量计算仰角
                tiltAngle = atan2(
                    accelerometerReading[1].toDouble(),
                    accelerometerReading[2].toDouble()
                ).toFloat() * 180f / Math.PI.toFloat()
                binding.tiltAngle.setText(
                    "仰角度: " + String.format(
                        "%.2f",
                        tiltAngle
                    ) + "°"
                )
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // 不需要处理
    }


    /**
     * A value of 1 waits for the bottom reading and 2 for the top reading. Only TYPE "2" reads or
     * changes it.
     */
    private var cameraState = 1
    private fun startCamera() {
        // The provider arrives asynchronously; the listener runs on the main thread's executor
        // once the future completes.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build()
                imageCapture = ImageCapture.Builder().build()
                val cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build()

                preview.setSurfaceProvider(binding.previewView.surfaceProvider)
                // Unbinding first clears any use cases bound earlier, so binding again does not
                // clash. bindToLifecycle then starts and stops the camera along with this
                // activity's lifecycle.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)

            } catch (e: Exception) {
                // On failure the error is only logged, the preview stays empty, and imageCapture
                // may stay unassigned.
                Log.e("CameraActivity", "Error starting camera: ${e.message}")

            }
        }, ContextCompat.getMainExecutor(this))
    }

    override fun initFitsSystemWindows(): Boolean = false
}
