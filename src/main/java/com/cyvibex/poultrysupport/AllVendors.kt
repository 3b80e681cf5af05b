/*
 * Lists every row of the vendors table in a grid, sorted by vendor name. The activity opens the
 * app's database file on its own handle and reads name, address, phone and id from each row into a
 * VendorModel. It then closes the database before handing the list to VendorGridViewAdapter. On
 * any exception, it shows the message as a toast and closes the handle if the database was opened.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.widget.GridView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyvibex.poultrysupport.databinding.ActivityAllVendorsBinding
import java.io.File

class AllVendors : DrawerBaseActivity() {

    private lateinit var binding: ActivityAllVendorsBinding
    private var myFile: File? = null
    private lateinit var gridView: GridView
    private lateinit var context: Context
    private lateinit var myModel: VendorModel
    private lateinit var list: ArrayList<VendorModel>
    /**
     * This is a local handle rather than Globals.db, so closing it here leaves the shared handle
     * as it is.
     */
    private var db: SQLiteDatabase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_all_vendors)
        binding = ActivityAllVendorsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        myFile = File(
            getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder,
            Globals.myDBName
        )

        try {
            myModel = VendorModel()
            list = ArrayList<VendorModel>()

            gridView = findViewById(R.id.gridview1)
            db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            context = this

            val query: String =
                "SELECT vendorName,address,phone,vendorId FROM vendors ORDER BY vendorName ASC"
            val c = db!!.rawQuery(query, null)

            // The first row is read after moveToFirst into the model created above, and the while
            // loop then resumes from the second row.
            if (c.count > 0) {
                c.moveToFirst()


                // A null column leaves that VendorModel field at its default value.
                if (c.getString(0) != null) {
                    myModel.vendorName = c.getString(0).toString()
                }

                if (c.getString(1) != null) {
                    myModel.vendorAddress = c.getString(1).toString()
                }

                if (c.getString(2) != null) {
                    myModel.vendorPhone = c.getString(2).toString()
                }
                // The vendor id comes from the fourth selected column as an int.
                myModel.vendorId = c.getInt(3)

                list.add(myModel)
            }

            while (c.moveToNext()) {
                myModel = VendorModel()

                if (c.getString(0) != null) {
                    myModel.vendorName = c.getString(0).toString()
                }

                if (c.getString(1) != null) {
                    myModel.vendorAddress = c.getString(1).toString()
                }

                if (c.getString(2) != null) {
                    myModel.vendorPhone = c.getString(2).toString()
                }
                myModel.vendorId = c.getInt(3)

                list.add(myModel)
            }

            c.close()

            // The database is closed before the adapter is set, because the list is already fully
            // built in memory.
            db!!.close()


            gridView.adapter = VendorGridViewAdapter(this,list)


        } catch (e: Exception) {
            Toast.makeText(this, e.message.toString(), Toast.LENGTH_LONG).show()
            // The ?. call skips the close when the failure happened before the database was
            // opened.
            db?.close()
        }

    }
}
