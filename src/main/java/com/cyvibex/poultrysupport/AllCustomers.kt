/*
 * Shows the customer rows from a SQLite database in the app's external documents folder as a grid.
 * onCreate sets up the edge-to-edge layout and builds the database path from Globals. It then
 * reads the customers, sorted by name, into a list of CustomerModel objects, closes the database
 * and hands the list to CustomerGridViewAdapter. Any exception during loading is shown in a toast,
 * and the database is closed.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.widget.GridView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.cyvibex.poultrysupport.databinding.ActivityAllCustomersBinding

import java.io.File

class AllCustomers : DrawerBaseActivity() {
    private var myFile: File? = null
    private var db: SQLiteDatabase? = null
    private var context: Context? = null
    private lateinit var myModel: CustomerModel
    private lateinit var list: ArrayList<CustomerModel>
    private lateinit var gridView: GridView
    private lateinit var binding: ActivityAllCustomersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_all_customers)
        binding = ActivityAllCustomersBinding.inflate(layoutInflater)
        // The binding's root replaces the layout set just above, so later view lookups find views
        // in this inflated copy.
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Edge-to-edge drawing puts content under the system bars, and padding by their insets
            // keeps it visible.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        val sdcard: File? = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        // The folder name is appended straight onto the directory path, so no separator is added here.
        myFile = File(sdcard.toString() + Globals.myFolder , Globals.myDBName)

        try {

            myModel = CustomerModel()
            list = ArrayList<CustomerModel>()
            gridView = findViewById<GridView>(R.id.gridview1)

            // This creates an empty database file if none exists there, and the query below then
            // throws because there is no customers table, which lands in the catch.
            db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            context  = this

            val c: Cursor = db!!.rawQuery("SELECT customerId,customerName,customerAddress,phone  FROM customers ORDER BY customerName ASC", null)

            // The first row is read here after moveToFirst, and the loop below goes on from the
            // second row with moveToNext. With 3 rows, this block adds row 0 and the loop adds
            // rows 1 and 2. An empty cursor skips both, so the list stays empty.
            if (c.count > 0) {

                //////////////// FIRST ONE /////////////////
                c.moveToFirst()

                myModel.customerId = c.getInt(0)
                // A null column is skipped, so that field keeps whatever CustomerModel() gave it.
                if (c.getString(1) != null)
                {
                    myModel.customerName = c.getString(1)
                        .toString()
                }
                if (c.getString(2) != null)
                {
                    myModel.customerAddress = c.getString(2)
                        .toString()
                }
                if (c.getString(3) != null)
                {
                    myModel.customerPhone = c.getString(3)
                        .toString()
                }
                list.add(myModel)

            }

            while (c.moveToNext()) {

                // A fresh model for each row stops the list entries from sharing one object.
                myModel = CustomerModel()

                myModel.customerId = c.getInt(0)
                if (c.getString(1) != null)
                {
                    myModel.customerName = c.getString(1)
                            .toString()
                }
                if (c.getString(2) != null)
                {
                    myModel.customerAddress = c.getString(2)
                            .toString()
                }
                if (c.getString(3) != null)
                {
                    myModel.customerPhone = c.getString(3)
                            .toString()
                }
                list.add(myModel)

            }

            c.close()

            // The database is closed before the adapter is set, because every row is already held
            // in list.
            db!!.close();

            gridView.adapter = CustomerGridViewAdapter(context!!, list)

        } catch (e: Exception) {
            // On failure, only the message is shown, and the grid never gets an adapter.
            Toast.makeText(this, e.message.toString(), Toast.LENGTH_LONG).show()
            db?.close()
        }
    }
}
