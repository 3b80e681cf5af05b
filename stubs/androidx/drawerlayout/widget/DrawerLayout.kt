// Stand-in for androidx.drawerlayout's DrawerLayout: a FrameLayout whose children with a
// horizontal layout_gravity (start, left, end, right) are drawers, hidden until opened.
package androidx.drawerlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

class DrawerLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (side(child) != 0) child.visibility = View.GONE
    }

    /** Shows the drawer on the given side (Gravity.START, Gravity.LEFT, ...) above the content. */
    fun openDrawer(gravity: Int) {
        val drawer = findDrawer(gravity) ?: throw IllegalArgumentException("No drawer view found with gravity $gravity")
        drawer.visibility = View.VISIBLE
        drawer.bringToFront()
    }

    fun closeDrawer(gravity: Int) {
        val drawer = findDrawer(gravity) ?: throw IllegalArgumentException("No drawer view found with gravity $gravity")
        drawer.visibility = View.GONE
    }

    private fun findDrawer(gravity: Int): View? {
        val wanted = Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (side(child) == wanted) return child
        }
        return null
    }

    /** The child's absolute horizontal gravity, or 0 when it is not a drawer. */
    private fun side(child: View): Int {
        val gravity = (child.layoutParams as? LayoutParams)?.gravity ?: return 0
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) return 0
        val horizontal = Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        return if (horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT) horizontal else 0
    }
}
