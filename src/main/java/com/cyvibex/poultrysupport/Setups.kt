/*
 * A setup menu screen built on DrawerBaseActivity. onCreate shows the view binding's root and pads
 * the view with id main by the system bar insets, and each public handler opens one setup
 * activity. The handlers keep the single View parameter that an android:onClick handler needs and
 * ignore it.
 */
package com.cyvibex.poultrysupport

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.cyvibex.poultrysupport.databinding.ActivitySetupsBinding

class Setups : DrawerBaseActivity() {
    private lateinit var binding: ActivitySetupsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_setups)
        // The binding's root replaces the layout set just before it, so findViewById below
        // searches the binding's view tree.
        binding = ActivitySetupsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    fun itemSetup(view: View) {
        startActivity(Intent(this@Setups, Items::class.java))
    }

    fun customerSetup(view: View) {
        startActivity(Intent(this@Setups, Customers::class.java))
    }

    fun vendorSetup(view: View) {
        startActivity(Intent(this@Setups, Vendors::class.java))
    }

    fun vaccinationProgramSetup(view: View) {
        startActivity(Intent(this@Setups, VaccinationProgram::class.java))
    }

    fun preferencesSetup(view: View) {
        startActivity(Intent(this@Setups, Preferences::class.java))
    }
}
