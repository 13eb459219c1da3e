/*
 * Shows the result of a tilt measurement: it reads a type, one or two tilt angles in degrees and
 * an eye height in centimetres from the launching intent's extras. It converts the height to
 * metres, then fills the views with a horizontal distance for type "1" or an object height for
 * type "2".
 */
package com.evraria.module_main.activity

import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.hide
import com.evraria.module_main.databinding.ActivityCalculationResBinding
import kotlin.math.tan

class ActivityCalculationRes : BaseViewModelActivity<ActivityCalculationResBinding, BaseViewModel>() {
    override fun createViewModel(): BaseViewModel = BaseViewModel()
    override fun createViewBinding(): ActivityCalculationResBinding =
        ActivityCalculationResBinding.inflate(layoutInflater)

    override fun initView() {
        val TYPE = getString("TYPE")
        val tiltAngle1 = getFloat("tiltAngle1")
        val tiltAngle2 = getFloat("tiltAngle2")
        val heightSpan = getFloat("heightSpan")
        if (TYPE == "2") {
            val res = calHeight(heightSpan / 100, tiltAngle1, tiltAngle2)
            binding.res01.setText(String.format("%.2f", res) + "m")
            binding.tiltAngle2.setText(String.format("%.2f", tiltAngle2) + "°")
        } else if (TYPE == "1") {
            // Type "1" has only one angle, so the cl group that holds the second angle is hidden.
            hide(binding.cl)
            val res = calDistance(heightSpan / 100, tiltAngle1)
            binding.res01.setText(String.format("%.2f", res) + "m")
        }
        // For a type other than "1" or "2", only the height and first angle are shown and res01 is
        // left as it is.
        binding.heightSpan.setText(String.format("%.2f", heightSpan / 100) + "m")
        binding.tiltAngle1.setText(String.format("%.2f", tiltAngle1) + "°")
        binding.back.setOnClickListener {
            finish()
        }

    }

    /**
     * Distance is eye height × tan(tilt). For example, 1.60 m at 45° gives 1.60 × 1 = 1.60 m.
     */
    private fun calDistance(height: Float, tiltAngle: Float): Float =
        height * tan(Math.toRadians(tiltAngle.toDouble())).toFloat()

    /**
     * Height is eye height scaled by the difference of the two tangents. For example, 1.60 m with
     * 45° and 30° gives 1.60 × (1 − 0.577) ≈ 0.68 m.
     */
    private fun calHeight(height: Float, tiltAngle1: Float, tiltAngle2: Float): Float = height *
            (tan(Math.toRadians(tiltAngle1.toDouble())) - tan(Math.toRadians(tiltAngle2.toDouble()))).toFloat()

}
