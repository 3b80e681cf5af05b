/*
 * Lets a user add a vendor or edit an existing one in a local SQLite database, and records each
 * change for syncing. onCreate opens the database file, reads the user id from the login table and
 * fills the spinner with a placeholder followed by vendor names. Choosing a name runs
 * onItemSelected, which loads that vendor's row into the form. saveVendor inserts when the
 * placeholder is selected and otherwise updates the row whose id is shown; it writes the vendor
 * row and a matching syncTab record in one transaction, then calls loadVendors to rebuild the
 * spinner. Globals.db is reopened from the same path in onCreate, saveVendor, loadVendors and
 * onItemSelected.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.cyvibex.poultrysupport.databinding.ActivityVendorsBinding
import com.google.firebase.database.DatabaseReference

import java.io.File

class Vendors : DrawerBaseActivity(), AdapterView.OnItemSelectedListener {
    private lateinit var spnVendor: Spinner
    /**
     * Set from the login table in onCreate and passed to Globals.putInSyncTab; it stays empty if
     * that table has no rows.
     */
    private var userID=""
    /**
     * Spinner items: index 0 is always the "Select Vendor" placeholder, followed by vendor names
     * in ascending order.
     */
    private var list: ArrayList<String?>? = null
    private var context: Context? = null
    private var myFile: File? = null
    private var databaseReference: DatabaseReference? = null
    private lateinit var binding: ActivityVendorsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_vendors)
        binding= ActivityVendorsBinding.inflate(layoutInflater)
        // After this the binding's root is the content view, so findViewById and binding resolve
        // to the same views.
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The database lives under the app's external Documents directory plus the configured folder and file name.
        myFile = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder, Globals.myDBName)
        // openOrCreateDatabase creates an empty file if none exists at this path; the queries
        // below expect the login and Vendors tables to be present.
        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
        // If login holds several rows, the loop leaves userID set to the last one read.
        var cursor: Cursor = Globals.db!!.rawQuery("SELECT userid FROM login", null)
        while (cursor.moveToNext()){
            userID = cursor.getString(0)
        }
        cursor.close()
        spnVendor=findViewById(R.id.spnVendors)

        context = this

        list = ArrayList()
        // saveVendor and onItemSelected match this placeholder text literally to tell a new vendor
        // from an existing one, so its wording must stay identical everywhere it appears.
        list!!.add("Select Vendor")


        cursor = Globals.db!!.rawQuery("SELECT Vendorid,Vendorname FROM Vendors ORDER BY Vendorname ASC", null)
        try {
            while (cursor.moveToNext()) {
                // Only the name column is added and ids are not kept, so later lookups go by name.
                list!!.add(cursor.getString(1).toString())
            }
            cursor.close()
            val products = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, list!!)
            spnVendor.adapter = products
            spnVendor.onItemSelectedListener = this
        } catch (ex: Exception) {
            // Errors here are only reported by toast, and onCreate carries on.
            Toast.makeText(context, ex.message.toString(), Toast.LENGTH_LONG).show()
        }
    }

    //add vendor into sqlite db
    fun saveVendor(view: View) {
        val spnVendors = findViewById<Spinner>(R.id.spnVendors)
        val edtVendorName = findViewById<TextView>(R.id.edtVendorName)
        // trim() returns a CharSequence, so name, address and phone are converted with toString()
        // when they are bound as SQL arguments.
        val vendorName = edtVendorName.text.trim()
        // This return comes before the try, so no transaction has begun and the finally block with
        // endTransaction is not reached.
        if (vendorName.isEmpty()) {
            Toast.makeText(this, "Vendor Name Cannot Be Empty", Toast.LENGTH_SHORT).show()
            return
        }
        try {
            val edtVendorAddress = findViewById<TextView>(R.id.edtVendorAddress)
            val vendorAddress = edtVendorAddress.text.trim()

            val edtVendorPhone = findViewById<TextView>(R.id.edtVendorPhone)
            val vendorPhone = edtVendorPhone.text.trim()

            myFile = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder, Globals.myDBName)
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            var sql=""
            // The vendor row and its syncTab entry are written in one transaction, so they are
            // kept or rolled back together. transError is reset so a flag left by an earlier
            // failed save does not roll this one back.
            Globals.transError = "false"
            Globals.db!!.beginTransaction()
            // The selected placeholder means a new vendor; any other item means the form holds a
            // vendor loaded by onItemSelected.
            if (spnVendors.selectedItem.toString().trim() == "Select Vendor") {
                //=====Get the last vendor id from sqlite db
                var newVendorId="1"
                var vendorId=""
                    // COUNT returns one row, "0" for an empty table, and that keeps newVendorId at
                    // "1" without reading MAX.
                    var cursor = Globals.db!!.rawQuery("SELECT COUNT(vendorId) FROM vendors", null)
                while(cursor.moveToNext()) {
                    vendorId = cursor.getString(0)
                }
                cursor.close()
                if(vendorId.toString() != "0"){
                    cursor = Globals.db!!.rawQuery("SELECT MAX(vendorId) FROM vendors", null)
                    while (cursor.moveToNext()) {
                        // Example: ids 3, 5 and 7 give a count of "3", then MAX 7, so newVendorId
                        // becomes "8".
                        vendorId = (cursor.getInt(0)+1).toString().trim()
                        newVendorId=vendorId
                    }
                    cursor.close()
                }else{
                    newVendorId="1"
                }
                // The same syncID is stored on the vendor row and in its syncTab payload, and the
                // update branch reads it back to find that vendor's sync records.
                val syncID = Globals.getRandomString(20)
                // The statement is completed on the next line as VALUES (?,?,?,?); VendorId is not
                // named in it, and newVendorId is used only in the sync payload.
                sql = "INSERT INTO Vendors (VendorName,address,phone" + ",syncID) VALUES (?,?,?,?"

                sql = "$sql)"
                Globals.db!!.execSQL(sql, arrayOf(vendorName.toString(), vendorAddress.toString(), vendorPhone.toString(), syncID))
                // Payload is name, U+2640, value, with pairs separated by U+03C6 and no separator
                // after the last pair, e.g. "vendorID♀8φvendorName♀...φsyncID♀<syncID>".
                var colsVals = "vendorID" + "\u2640" + newVendorId + "\u03c6"
                colsVals += "vendorName" + "\u2640" + vendorName + "\u03c6"
                colsVals += "address" + "\u2640" + vendorAddress + "\u03c6"
                colsVals += "phone" + "\u2640" + vendorPhone + "\u03c6"
                colsVals += "syncID" + "\u2640" + syncID
                val transType = "I"
                val transTable = "vendors"
                // This call does not return its outcome; success is read from Globals.transError
                // just after.
                Globals.putInSyncTab(userID, transTable, transType, syncID, colsVals, "N")

                // Without setTransactionSuccessful, endTransaction in finally rolls back both the
                // vendor insert and the sync record.
                if (Globals.transError == "true") {
                    Globals.transError = "true"
                    Toast.makeText(this, "OPERATION FAILED!", Toast.LENGTH_LONG).show()
                } else {
                    Globals.db!!.setTransactionSuccessful()
                    Globals.transError = "false"
                    Toast.makeText(this, "Vendor Added Successfully", Toast.LENGTH_SHORT).show()
                    clearFields()
                }
            } else {
                val tvVendorId = findViewById<TextView>(R.id.tvVendorID)
                // tvVendorID holds the id filled in by onItemSelected; clearFields empties it.
                val vendorID = tvVendorId.text.trim()
                var cursor = Globals.db!!.rawQuery("SELECT syncID FROM vendors WHERE vendorID=?", arrayOf(vendorID.toString()))
                var syncID = ""
                while(cursor.moveToNext()) {
                    syncID = cursor.getString(0)
                }
                cursor.close()
                val updateVendorSQL = "UPDATE Vendors SET VendorName=?,address=?," +
                        "phone=? WHERE VendorID=?"
                Globals.db!!.execSQL(updateVendorSQL, arrayOf(vendorName.toString(), vendorAddress.toString(), vendorPhone.toString(), vendorID.toString()))

                // Same payload layout as the insert branch, but it uses the id from the form and
                // the stored syncID.
                var colsVals = "vendorID" + "\u2640" + vendorID + "\u03c6"
                colsVals += "vendorName" + "\u2640" + vendorName + "\u03c6"
                colsVals += "address" + "\u2640" + vendorAddress + "\u03c6"
                colsVals += "phone" + "\u2640" + vendorPhone + "\u03c6"
                colsVals += "syncID" + "\u2640" + syncID

                val undoneExists=Globals.checkIfUndoneExists(syncID)
                val transType = "U"
                val transTable = "vendors"
                // While an earlier record for this syncID is still marked undone, its colsVals is
                // overwritten and its type is left as it was, so one pending record carries the
                // vendor's current values; otherwise a new "U" record is added.
                if (undoneExists!="N") {
                    val sql = "UPDATE syncTab SET colsVals=? WHERE syncID=? AND done='N'"
                    Globals.db!!.execSQL(sql, arrayOf(colsVals, syncID))
                } else {
                    Globals.putInSyncTab(userID, transTable, transType, syncID, colsVals, "N")
                }
                if (Globals.transError == "true") {
                    Globals.transError = "true"
                    Toast.makeText(this, "OPERATION FAILED!", Toast.LENGTH_LONG).show()
                } else {
                    Globals.db!!.setTransactionSuccessful()
                    Toast.makeText(this, "Vendor Updated Successfully", Toast.LENGTH_SHORT).show()
                    // Clear All Input Fields
                    clearFields()
                }
            }
        } catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        } finally {
            // Runs after success, after a failed sync write and after an exception, closing the
            // transaction begun above; loadVendors then rebuilds the spinner so added or renamed
            // vendors appear.
            Globals.db!!.endTransaction()
            loadVendors()
        }
    }

    private fun loadVendors() {
        val spnVendors: Spinner =binding.spnVendors
        list = ArrayList()
        // An empty adapter is attached first; the list is filled afterwards, and a new adapter
        // over it is set below.
        val products = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, list!!)
        spnVendors.adapter = products
        myFile = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder, Globals.myDBName)
        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
        list!!.add("Select Vendor")
        val cursor = Globals.db!!.rawQuery("SELECT Vendorid,Vendorname FROM Vendors ORDER BY Vendorname ASC", null)
        while (cursor.moveToNext()) {
            list!!.add(cursor.getString(1).toString())
        }
        cursor.close()

        val spnProducts = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, list!!)
        // spnVendor and binding.spnVendors are the same view, since spnVendor was found by that id
        // after setContentView(binding.root).
        spnVendor.adapter = spnProducts
    }

    private fun clearFields() {
        val spnVendors = findViewById<Spinner>(R.id.spnVendors)
        val tvVendorID = findViewById<TextView>(R.id.tvVendorID)

        val edtVendorName = findViewById<EditText>(R.id.edtVendorName)
        val edtVendorAddress = findViewById<EditText>(R.id.edtVendorAddress)
        val edtVendorPhone = findViewById<EditText>(R.id.edtVendorPhone)

        // Returning to index 0 selects the placeholder, so the next saveVendor inserts instead of
        // updating.
        spnVendors.setSelection(0)
        tvVendorID.text=("")
        edtVendorName.setText("")
        edtVendorAddress.setText("")
        edtVendorPhone.setText("")
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
        val tvVendorID = findViewById<TextView>(R.id.tvVendorID)

        val edtVendorName = findViewById<EditText>(R.id.edtVendorName)
        val edtVendorAddress = findViewById<EditText>(R.id.edtVendorAddress)
        // Id, name and address are cleared on every selection; the phone field is overwritten only
        // when a vendor row is loaded.
        tvVendorID.text=("")
        edtVendorName.setText("")
        edtVendorAddress.setText("")
        val spinVendor = findViewById<Spinner>(R.id.spnVendors)
        // Selections from any other AdapterView leave the form as cleared above.
        if (parent == spinVendor) {
            val btnNew = findViewById<Button>(R.id.btnNew)
            if (spinVendor.selectedItem.toString() == "Select Vendor") {
                // btnNew is shown only while an existing vendor is selected.
                btnNew.visibility = View.GONE
            } else {
                btnNew.visibility = View.VISIBLE
                val selectedVendor = spinVendor.selectedItem.toString()
                val edtVendorPhone = findViewById<EditText>(R.id.edtVendorPhone)


                // myFile was set in onCreate, so it is non-null here.
                Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
                // The lookup is by name, so with duplicate names the loop leaves the form filled
                // from the last matching row.
                val cursor = Globals.db!!.rawQuery("SELECT VendorId,VendorName,Address,phone FROM Vendors WHERE Vendorname=? ", arrayOf(selectedVendor))
                while (cursor.moveToNext()) {
                    tvVendorID.text= cursor.getString(0)
                    edtVendorName.setText(cursor.getString(1))
                    edtVendorAddress.setText(cursor.getString(2))
                    edtVendorPhone.setText(cursor.getString(3))
                }
                cursor.close()
            }
        }
    }

    /**
     * Required by AdapterView.OnItemSelectedListener; nothing is done when the selection
     * disappears.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    fun showAllVendors(view: View){
        startActivity(Intent(this,AllVendors::class.java))
        // finish() closes this screen after starting AllVendors.
        finish()
    }

    fun newVendor(view: View) {
        // Resetting the spinner to the placeholder puts saveVendor back on its insert path.
        clearFields()
    }
}
