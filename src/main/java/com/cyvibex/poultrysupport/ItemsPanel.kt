package com.cyvibex.poultrysupport

import android.graphics.drawable.Drawable

/**
 * One spinner entry: a name and the picture shown beside it.
 */
class ItemsPanel(val name: String, val image: Drawable?) {
    override fun toString(): String = name
}
