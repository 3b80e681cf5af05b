// Stand-in for androidx.core's ViewCompat: only setOnApplyWindowInsetsListener, which this app calls.
package androidx.core.view

import android.view.View

object ViewCompat {
    /** The view is nullable only because a caller passes findViewById<View?>(...); null is an error. */
    @JvmStatic
    fun setOnApplyWindowInsetsListener(view: View?, listener: OnApplyWindowInsetsListener?) {
        val target = requireNotNull(view) { "view is null" }
        if (listener == null) {
            target.setOnApplyWindowInsetsListener(null)
            return
        }
        target.setOnApplyWindowInsetsListener { v, insets ->
            listener.onApplyWindowInsets(v, WindowInsetsCompat(insets)).insets
        }
    }
}
