// Stand-in for androidx.core's WindowInsetsCompat: wraps android.view.WindowInsets and offers
// only getInsets and Type.systemBars, which this app calls.
package androidx.core.view

import android.graphics.Insets
import android.view.WindowInsets

class WindowInsetsCompat internal constructor(internal val insets: WindowInsets) {

    fun getInsets(typeMask: Int): Insets = insets.getInsets(typeMask)

    object Type {
        @JvmStatic
        fun systemBars(): Int = WindowInsets.Type.systemBars()
    }
}
