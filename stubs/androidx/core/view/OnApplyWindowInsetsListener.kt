// Stand-in for androidx.core's OnApplyWindowInsetsListener: the listener ViewCompat takes.
package androidx.core.view

import android.view.View

fun interface OnApplyWindowInsetsListener {
    fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat
}
