// Stand-in for androidx.activity's edge-to-edge helpers: EdgeToEdge.enable(activity) and
// ComponentActivity.enableEdgeToEdge(), the two forms this app calls.
package androidx.activity

/** Lets the activity's content draw behind the system bars; insets then reach the views. */
object EdgeToEdge {
    @JvmStatic
    fun enable(activity: ComponentActivity) {
        activity.window.setDecorFitsSystemWindows(false)
    }
}

fun ComponentActivity.enableEdgeToEdge() = EdgeToEdge.enable(this)
