/*
 * Shows an instruction screen whose layout depends on the "TYPE" extra, then opens
 * ActivityDistanceMeasurement once camera permission is granted. initView reads the type, sets the
 * visibility of `four` and the button text, and wires the back and start buttons.
 */
package com.evraria.module_main.activity

import android.Manifest
import android.content.Intent
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.hide
import com.evraria.lib_base.model.show
import com.evraria.module_main.databinding.ActivityInstructionsBinding
import com.evraria.module_permission.requestPermission

class ActivityInstructions : BaseViewModelActivity<ActivityInstructionsBinding, BaseViewModel>() {
    override fun createViewModel() = BaseViewModel()

    override fun createViewBinding() = ActivityInstructionsBinding.inflate(layoutInflater)

    override fun initView() {
        val type: String? = getString("TYPE")

        // Any value other than "1" or "2", including null, closes this screen.
        when (type) {
            "1" -> {
                binding.four.hide()
                binding.bt.text = "距离测量"
            }

            "2" -> {
                binding.four.show()
            }

            else -> {
                // finish() does not return from initView, so the listeners below are still set.
                finish()
            }
        }

        binding.back.setOnClickListener { finish() }

        binding.bt.setOnClickListener {
            requestPermission(mutableListOf(Manifest.permission.CAMERA to "")) {
                // The type is forwarded unchanged, so the measurement screen runs in the same
                // mode.
                startActivity(Intent(this, ActivityDistanceMeasurement::class.java).putExtra("TYPE", type))
            }
        }

    }

}
