// Stand-in for androidx.cardview's CardView: a plain FrameLayout that layouts can inflate.
package androidx.cardview.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
