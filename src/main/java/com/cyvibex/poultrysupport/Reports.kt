/*
 * Acts as a menu screen for the reports. Each public method that takes a View starts one report
 * activity through an explicit Intent with no extras, so the target screens gather their own data.
 * The methods share no state, and the View argument is not used.
 */
package com.cyvibex.poultrysupport

import android.content.Intent
import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.cyvibex.poultrysupport.databinding.ActivityReportsBinding

class Reports : DrawerBaseActivity() {
    private lateinit var binding: ActivityReportsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_setups)

        binding = ActivityReportsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * The View parameter gives these methods the shape of layout click handlers.
     */
    fun batchSummary(view: android.view.View){
        val intent = Intent(this, Summary::class.java)
        startActivity(intent)
    }

    fun profitLoss(view: android.view.View){
        val intent = Intent(this, ProfitLoss::class.java)
        startActivity(intent)
    }

    fun debtorsList(view: android.view.View){
        // The target class name is lowercase, as declared elsewhere in the package.
        val intent = Intent(this, debtors::class.java)
        startActivity(intent)
    }

    fun feedConsumption(view: android.view.View){
        val intent = Intent(this, FeedConsumption::class.java)
        startActivity(intent)
    }
}
