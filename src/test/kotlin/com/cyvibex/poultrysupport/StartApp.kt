/*
 * Starts whatever activity the manifest marks as launcher, as a device would, and walks its
 * visible view tree into a list of texts. It prints that list and requires the empty login fields
 * and the Login button to be there.
 */
package com.cyvibex.poultrysupport

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the manifest's launcher activity, as a device would, and prints what its first screen
 * shows (README: the start command).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    /**
     * Collects visible views depth first, and a hidden view drops its whole subtree. EditText is
     * tested before TextView because it is a TextView subclass; it is written as [hint: text].
     * Other leaf views add nothing.
     */
    private fun shown(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is EditText -> out.add("[${view.hint ?: ""}: ${view.text}]")
            is TextView -> if (view.text.isNotEmpty()) out.add(view.text.toString())
            is ViewGroup -> for (i in 0 until view.childCount) shown(view.getChildAt(i), out)
        }
    }

    @Test
    fun launcherScreenShowsTheLogin() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, launch).setup().get()
        val texts = ArrayList<String>()
        shown(activity.window.decorView, texts)
        println("${screen.simpleName} shows:\n  " + texts.joinToString("\n  "))
        // Because fields print as [hint: text], the empty User ID and Password fields appear as
        // '[User ID: ]' and '[Password: ]'.
        assertTrue(texts.containsAll(listOf("[User ID: ]", "[Password: ]", "Login")))
    }
}
