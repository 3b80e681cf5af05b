/*
 * Gives every subclass screen the same drawer. The overridden setContentView(View) builds the
 * drawer layout, puts the subclass view in its container, adds a toolbar button that opens the
 * drawer, and installs the menu listener that maps each item to an activity class. Only the View
 * overload is overridden, so a subclass must pass an inflated view, as Default does with its
 * binding root. Logout is the only item that clears the task; the others stack a new screen on
 * top.
 */
package com.cyvibex.poultrysupport

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import com.cyvibex.poultrysupport.databinding.ActivityDrawerBaseBinding

/**
 * Base of the screens reached after login: setContentView(View) places the screen inside
 * activity_drawer_base, whose drawer menu starts the screen of the same name.
 */
open class DrawerBaseActivity : AppCompatActivity() {
    /**
     * Set by setContentView; the button and menu listeners read it later, so neither works before
     * that call.
     */
    private lateinit var drawerBinding: ActivityDrawerBaseBinding

    override fun setContentView(view: View) {
        drawerBinding = ActivityDrawerBaseBinding.inflate(layoutInflater)
        drawerBinding.root.findViewById<FrameLayout>(R.id.activityContainer).addView(view)
        super.setContentView(drawerBinding.root)
        val toolbar = drawerBinding.root.findViewById<Toolbar>(R.id.toolbar)
        val menuButton = Button(this)
        menuButton.setText(R.string.drawer_open)
        menuButton.setOnClickListener { drawerBinding.main.openDrawer(Gravity.START) }
        toolbar.addView(menuButton)
        drawerBinding.navView.setNavigationItemSelectedListener { item ->
            drawerBinding.main.closeDrawer(Gravity.START)
            val screen = when (item.itemId) {
                R.id.Home -> Home::class.java
                R.id.BatchEntry -> BatchEntry::class.java
                R.id.Transactions -> Transactions::class.java
                R.id.Adjustments -> Adjustments::class.java
                R.id.Vaccination -> Vaccination::class.java
                R.id.Summary -> Summary::class.java
                R.id.Reports -> Reports::class.java
                R.id.Setups -> Setups::class.java
                R.id.Logout -> MainActivity::class.java
                else -> null
            }
            // Clearing the task drops every screen behind, so back cannot return past logout.
            if (screen == MainActivity::class.java) {
                startActivity(Intent(this, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            } else if (screen != null) {
                startActivity(Intent(this, screen))
            }
            true
        }
    }
}
