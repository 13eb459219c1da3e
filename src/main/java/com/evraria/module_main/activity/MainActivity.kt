/*
 * Opens each tool's screen from its button. Only the decibel meter first asks for microphone
 * access. Both measurement buttons open the same instructions screen and tell it apart with a TYPE
 * extra.
 */
package com.evraria.module_main.activity

import android.Manifest
import android.content.Intent
import com.evraria.function_fj_ruler.activity.RulerDecibelActivity
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.module_main.databinding.ActivityMainBinding
import com.evraria.module_permission.requestPermission

/**
 * The launcher: one button per tool.
 */
class MainActivity : BaseViewModelActivity<ActivityMainBinding, BaseViewModel>() {
    /**
     * The launcher keeps no state, so the plain base view model is enough.
     */
    override fun createViewModel() = BaseViewModel()

    override fun createViewBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun initView() {
        binding.btDwhs.setOnClickListener {
            startActivity(Intent(this, DwhsActivity::class.java))
        }
        binding.btDecibel.setOnClickListener {
            // The empty second element is the reason paired with the permission. The block runs at
            // once if access is already granted, otherwise only after every requested permission
            // is granted.
            requestPermission(mutableListOf(Manifest.permission.RECORD_AUDIO to "")) {
                startActivity(Intent(this, RulerDecibelActivity::class.java))
            }
        }
        binding.btDistance.setOnClickListener {
            // "1" selects distance measurement, and the height button below sends "2".
            startActivity(Intent(this, ActivityInstructions::class.java).putExtra("TYPE", "1"))
        }
        binding.btHeight.setOnClickListener {
            startActivity(Intent(this, ActivityInstructions::class.java).putExtra("TYPE", "2"))
        }
    }
}
