/*
 * Serves as a menu screen inside the drawer layout that opens the expense, stock movement, sale
 * and payment entry screens. Each handler starts its screen with a plain explicit Intent that
 * carries no extras. The layout is inflated through view binding, and the root view is padded by
 * the system bar insets so that content stays clear of the status and navigation bars under
 * edge-to-edge drawing.
 */
package com.cyvibex.poultrysupport

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyvibex.poultrysupport.databinding.ActivityTransactionsBinding

class Transactions : DrawerBaseActivity() {
    private lateinit var binding: ActivityTransactionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_setups)

        // This is how you will access your views with view binding
        binding = ActivityTransactionsBinding.inflate(layoutInflater)
        // The binding root becomes the content view, so the findViewById(R.id.main) call on the
        // next line is resolved against this layout.
        setContentView(binding.root)
        // The listener returns the insets unconsumed, so child views still receive them after the
        // root has been padded.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

    }
    /**
     * Each handler takes a View, which is the signature Android requires for click handlers named
     * in layout XML. The parameter itself is not used.
     */
    fun expenseEntry(view: View){
        var i = Intent(this, Expenses::class.java)
        startActivity(i)
    }
    fun stockMovement(view: View){
        var i = Intent(this, StockMovement::class.java)
        startActivity(i)
    }
    fun saleEntry(view: View) {
        var i = Intent(this, Sales::class.java)
        startActivity(i)
    }
    fun paymentEntry(view: View){
        var i = Intent(this, Payments::class.java)
        startActivity(i)
    }

}
