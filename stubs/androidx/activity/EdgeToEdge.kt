// Stand-in for androidx.activity's edge-to-edge helper ComponentActivity.enableEdgeToEdge(), the form
// this app calls. As in the library, it is a top-level function of the EdgeToEdge file facade.
@file:JvmName("EdgeToEdge")
package androidx.activity

/** Lets the activity's content draw behind the system bars; insets then reach the views. */
fun ComponentActivity.enableEdgeToEdge() {
    window.setDecorFitsSystemWindows(false)
}
