/*
 * Initialises the DialogX library once, when the application process starts.
 */
package com.evraria.module_main

import android.app.Application
import com.kongzue.dialogx.DialogX

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        DialogX.init(this)
    }
}
