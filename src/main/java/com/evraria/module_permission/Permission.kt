package com.evraria.module_permission

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for those of the permissions (each paired with the reason it is needed) that are not granted
 * yet, and runs granted once all of them are.
 */
fun ComponentActivity.requestPermission(permissions: MutableList<Pair<String, String>>, granted: () -> Unit) {
    val missing = permissions.map { it.first }
        .filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
    if (missing.isEmpty()) {
        granted()
        return
    }
    lateinit var launcher: ActivityResultLauncher<Array<String>>
    launcher = activityResultRegistry.register(
        "requestPermission", ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        launcher.unregister()
        if (result.values.all { it }) granted()
    }
    launcher.launch(missing.toTypedArray())
}
