// Stand-in for androidx.core-ktx's View.updatePadding extension, which this app calls.
package androidx.core.view

import android.view.View

/** Sets the given sides' padding; sides not named keep their current padding. */
fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom,
) = setPadding(left, top, right, bottom)
