// Stand-in for androidx.constraintlayout's ConstraintLayout: constraints are not solved; the
// children are stacked top to bottom so that each of them is shown.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

class ConstraintLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    /** A 0dp ("match constraints") side fills the space left instead of collapsing. */
    override fun generateLayoutParams(attrs: AttributeSet?): LinearLayout.LayoutParams {
        val params = super.generateLayoutParams(attrs)
        if (params.width == 0) params.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (params.height == 0 && params.weight == 0f) params.weight = 1f
        return params
    }
}
