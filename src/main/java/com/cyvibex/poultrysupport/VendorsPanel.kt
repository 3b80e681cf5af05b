package com.cyvibex.poultrysupport

import android.graphics.drawable.Drawable

/**
 * One spinner entry: a name and the picture shown beside it.
 */
class VendorsPanel(val name: String, val image: Drawable?) {
    override fun toString(): String = name
}
