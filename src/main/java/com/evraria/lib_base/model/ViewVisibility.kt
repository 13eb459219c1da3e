/*
 * Visibility shorthands. GONE also frees the view's layout space, while VISIBLE restores it.
 */
package com.evraria.lib_base.model

import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun hide(vararg views: View) = views.forEach { it.hide() }

fun show(vararg views: View) = views.forEach { it.show() }
