package com.evraria.lib_base.model

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Sets the binding's root as the content, makes the view model, then lets the screen wire its views
 * in initView().
 */
abstract class BaseViewModelActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    protected lateinit var binding: VB
    protected lateinit var viewModel: VM

    protected abstract fun createViewBinding(): VB
    protected abstract fun createViewModel(): VM
    protected abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        binding.root.fitsSystemWindows = initFitsSystemWindows()
        setContentView(binding.root)
        viewModel = createViewModel()
        initView()
    }

    /**
     * Whether the content keeps clear of the system bars; a full-screen screen returns false.
     */
    protected open fun initFitsSystemWindows(): Boolean = true

    /** The intent's string extra, or null. */
    fun getString(key: String): String? = intent.getStringExtra(key)

    /** The intent's float extra, or 0. */
    fun getFloat(key: String): Float = intent.getFloatExtra(key, 0f)

    fun toastShort(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }
}
