/*
 * Main menu screen: it inflates its layout through view binding, pads the root by the system bar
 * insets, and offers public handlers that take a View, the signature Android uses for layout click
 * handlers. One handler opens or creates the SQLite file in the app's Documents folder and stores
 * its File in ConnectionClass.myFile so other code can reach the same database. Each other handler
 * starts one screen and finishes Home, so Back from that screen does not return here.
 */
package com.cyvibex.poultrysupport

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyvibex.poultrysupport.databinding.ActivityHomeBinding
import java.io.File

class Home : AppCompatActivity() {
    /**
     * Set by createTables to the database file and copied into ConnectionClass.myFile; stays null
     * until then.
     */
    private var myFile: File? = null
    /**
     * Handle returned by openOrCreateDatabase; it is null until createTables succeeds.
     */
    private var db: SQLiteDatabase? = null
    private lateinit var binding: ActivityHomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The content view must be set before R.id.main can be found
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
    /**
     * The button is hidden even when createTables fails, because createTables catches its own
     * exceptions and only shows a toast.
     */
    fun createDatabaseAndTables(view: View) {
        createTables()
        val btnCreateDb: Button = findViewById(R.id.btnCreateDb)
        btnCreateDb.visibility = View.GONE
    }

    private fun createDatabase() {
        try {
            // The two parts are joined as plain text, so the separator between the Documents path
            // and the subfolder has to come from Globals.myFolder.
            val folder = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder)
            // mkdir makes only the last folder level; getExternalFilesDir has already created the
            // Documents directory above it.
            if (!folder.exists()) folder.mkdir()
            myFile = File(folder, Globals.myDBName)
            ConnectionClass.myFile = myFile
            // openOrCreateDatabase opens the file if it exists and creates an empty database
            // otherwise; if the file cannot be opened, the exception goes to the catch and its
            // message is shown.
            db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            Toast.makeText(this@Home, "Database Created", Toast.LENGTH_LONG).show()
        } catch (ex: Exception) {
            Toast.makeText(this@Home, ex.message, Toast.LENGTH_LONG).show()
        }
    }
    private fun createTables() {
        try {
            val folder = File(
                getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder
            )
            if (!folder.exists()) folder.mkdir()
            myFile = File(folder, Globals.myDBName)
            ConnectionClass.myFile = myFile
            // Same folder and file as createDatabase, so both handlers reach one database file.
            db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

            Toast.makeText(this@Home, "Tables Created Successfully", Toast.LENGTH_LONG).show()
        } catch (ex: Exception) {
            Toast.makeText(this@Home, ex.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Calling finish after startActivity drops Home from the back stack; the same pattern repeats
     * in every navigation handler below.
     */
    fun batchEntry(view: View) {
        startActivity(Intent(this@Home, BatchEntry::class.java))
        finish()
    }
    fun expensesEntry(view: View) {
        startActivity(Intent(this@Home, Expenses::class.java))
        finish()
    }
    fun stockMovement(view: View) {
        startActivity(Intent(this@Home, StockMovement::class.java))
        finish()
    }
    fun Sales(view: View) {
        startActivity(Intent(this@Home, Sales::class.java))
        finish()
    }
    fun Payments(view: View) {
        startActivity(Intent(this@Home, Payments::class.java))
        finish()
    }
    fun Adjustments(view: View) {
        startActivity(Intent(this@Home, Adjustments::class.java))
        finish()
    }
    fun Summary(view: View) {
        startActivity(Intent(this@Home, Summary::class.java))
        finish()
    }
    fun Vaccination(view: View) {
        startActivity(Intent(this@Home, Vaccination::class.java))
        finish()
    }
    fun ProfitLoss(view: View) {
        startActivity(Intent(this@Home, ProfitLoss::class.java))
        finish()
    }
    fun Items(view: View) {
        startActivity(Intent(this@Home, Items::class.java))
        finish()
    }
    fun Notes(view: View) {
        startActivity(Intent(this@Home, Notes::class.java))
        finish()
    }
    fun Customers(view: View) {
        startActivity(Intent(this@Home, Customers::class.java))
        finish()
    }
    fun Vendors(view: View) {
        startActivity(Intent(this@Home, Vendors::class.java))
        finish()
    }
}
