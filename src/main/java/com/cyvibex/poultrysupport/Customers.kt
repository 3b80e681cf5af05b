/*
 * Lets the user add and edit customer records in a local SQLite database kept under the app's
 * external documents folder, picking existing customers from a spinner of names. onCreate opens
 * the database into the shared Globals.db, reads the user id from the login table and fills the
 * spinner. Picking a name re-queries that customer by name and fills the edit fields. saveCustomer
 * inserts when the spinner shows its placeholder and updates otherwise, writing a sync entry in
 * the same transaction and closing Globals.db once the spinner is reloaded; onItemSelected reopens
 * it through myFile before it queries.
 */
package com.cyvibex.poultrysupport

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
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

import com.cyvibex.poultrysupport.databinding.ActivityCustomersBinding

import java.io.File

/**
 * Registers as the spinner's selection listener so that picking a customer name reaches
 * onItemSelected.
 */
class Customers : DrawerBaseActivity(), AdapterView.OnItemSelectedListener {
    /**
     * Built in onCreate and reused by onItemSelected to reopen the database after saveCustomer has
     * closed it; saveCustomer rebuilds it from the same path.
     */
    private var myFile: File? = null
    private lateinit var binding : ActivityCustomersBinding
    private lateinit var spnCustomer: Spinner
    private lateinit var context: Context
    private lateinit var list: ArrayList<String>
    /**
     * Holds the user id read in onCreate and is passed to every sync entry; it stays empty when
     * the login table has no rows.
     */
    private var userID : String = ""

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_customers)
        binding = ActivityCustomersBinding.inflate(layoutInflater)
        // The binding's root replaces the layout set just above, so findViewById and
        // binding.spnCustomers in loadCustomers refer to the same displayed views.
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root view by the system bar insets so edge-to-edge content is not drawn
            // under the bars.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val extDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        // Globals.myFolder is joined to the documents path as plain text rather than as a child
        // path.
        val fileDir = File(extDir.toString() + Globals.myFolder)
        myFile  = File(fileDir, Globals.myDBName)
        // openOrCreateDatabase creates the file if it is missing, but not its folder; the handle
        // is stored in Globals so the Globals helpers work on the same connection.
        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath,null,null)

        val cursor = Globals.db!!.rawQuery("SELECT userid FROM login", null)
        // Each row overwrites userID, so with several login rows the last one read is kept.
        while(cursor.moveToNext()){
            userID = cursor.getString(0)
        }
        cursor.close()

        spnCustomer = findViewById(R.id.spnCustomers)
        context = this@Customers
        // Index 0 holds the placeholder text, which saveCustomer and onItemSelected compare
        // against to tell "no customer chosen" from a real name.
        val list = ArrayList<String>()
        list.add("Select Customer")
        val sql = "SELECT customerid,customername FROM customers ORDER BY customername ASC"
        val namesCursor = Globals.db!!.rawQuery(sql, null)
        try {
            while (namesCursor.moveToNext()) {
                // Only the name column is kept, so the spinner holds names alone and
                // onItemSelected must look the customer up again by name.
                list.add(namesCursor.getString(1).toString())
            }
            namesCursor.close()
            val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, list)
            spnCustomer.adapter = adapter
            spnCustomer.onItemSelectedListener = this
        }
        catch (err: Exception) {
            Toast.makeText(context, "" + err.message.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Takes a View so it can serve as a click handler; the spinner's current item decides between
     * insert and update.
     */
    fun saveCustomer(view:View){
        val spnCustomer = findViewById<Spinner>(R.id.spnCustomers)
        val edtCustomerName = findViewById<TextView>(R.id.edtCustomerName)
        // Trimming first means a name made only of spaces counts as empty and is rejected.
        val customerName = edtCustomerName.text.trim()
        if (customerName.isEmpty()){
            Toast.makeText(this, "Customer Name Cannot Be Empty", Toast.LENGTH_SHORT).show()
            return
        }
        else {
            try {

                val edtCustomerAddress = findViewById<TextView>(R.id.edtCustomerAddress)
                val customerAddress = edtCustomerAddress.text.trim()

                val edtPhone = findViewById<TextView>(R.id.edtCustomerPhone)
                val phone = edtPhone.text.trim()

                val tvCustomerID = findViewById<TextView>(R.id.tvCustomerID)
                // This id is the one onItemSelected copied from the chosen customer's row, and the
                // update branch matches on it.
                val customerID = tvCustomerID.text.trim()

                val extDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                val fileDir = File(extDir.toString() + Globals.myFolder)
                myFile = File(fileDir, Globals.myDBName)
                Globals.db =
                    SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
                // Changes made through Globals.db are committed only if setTransactionSuccessful
                // runs before endTransaction in finally. Otherwise they roll back. transError is
                // reset so a flag left by an earlier failed save does not roll this one back.
                Globals.transError = "false"
                Globals.db!!.beginTransaction()
                // The placeholder means no existing customer is chosen, so the fields are saved as
                // a new customer.
                if (spnCustomer.selectedItem.toString().trim() == "Select Customer") {
                    //Save
                    var newCustomerID = ""
                    var sql =
                        "SELECT COUNT(customerId) FROM customers"
                    val cursor = Globals.db!!.rawQuery(sql, null)
                    while (cursor.moveToNext()) {
                        newCustomerID = cursor.getString(0)
                    }
                    cursor.close()
                    // With no rows the new id starts at 1; otherwise it is one more than the
                    // largest, so ids 1, 2 and 5 give 6, even though gaps exist.
                    if (newCustomerID == "0") {
                        newCustomerID = "1"
                    } else {
                        sql =
                            "SELECT MAX(customerId) FROM customers"
                        val cur = Globals.db!!.rawQuery(sql, null)
                        while (cur.moveToNext()) {
                            newCustomerID = (cur.getInt(0) + 1).toString().trim()
                        }
                        cur.close()
                    }

                    // The same random syncID is written to the customer row and used as the key of
                    // its sync entry, which ties the two together.
                    var syncID = Globals.getRandomString(20)
                    sql =
                        "INSERT INTO customers (customerName,customerAddress,phone,syncID) VALUES (?,?,?,?"
                    sql += ")"
                    // Values are bound to the placeholders, so quotes or commas in a name or
                    // address cannot alter the statement.
                    Globals.db!!.execSQL(sql, arrayOf(customerName.toString(), customerAddress.toString(), phone.toString(), syncID))

                    //Start SYNC
                    var colsVals = "customerId" + "♀" + "$newCustomerID" + "φ"
                    colsVals = colsVals + "customerName" + "♀" + "$customerName" + "φ"
                    colsVals = colsVals + "customerAddress" + "♀" + "$customerAddress" + "φ"
                    colsVals = colsVals + "phone" + "♀" + "$phone" + "φ"
                    colsVals = colsVals + "syncID" + "♀" + syncID


                    // The insert branch records its entry with "I", while the update branch below
                    // uses "U".
                    Globals.putInSyncTab(userID, "customers", "I", syncID,colsVals,"N")
                    //Finish SYNC

                    if (Globals.transError == "true") {
                        // transError is read as left by the sync calls above. When it is "true",
                        // the transaction is never marked successful, so the customer insert is
                        // rolled back with it and the failure is shown.
                        Globals.transError = "true"
                        Toast.makeText(this, "OPERATION FAILED!", Toast.LENGTH_LONG).show()
                    } else {
                        Globals.db!!.setTransactionSuccessful()
                        Globals.transError = "false"
                        Toast.makeText(this, "Customer Added Successfully", Toast.LENGTH_SHORT).show()
                        // Clearing resets the spinner to its placeholder, so the next save starts
                        // as a new insert.
                        clearFields()
                    }
                } else {
                    //Update
                    var orsyncid = ""
                    var sql =
                        "SELECT syncID FROM customers WHERE customerID=?"
                    val cursor = Globals.db!!.rawQuery(sql, arrayOf(customerID.toString()))
                    // orsyncid stays empty if no row has the shown id, and the update below then
                    // matches only a row whose syncID is also empty.
                    while (cursor.moveToNext()) {
                        orsyncid = cursor.getString(0)
                    }
                    cursor.close()

                    sql = "UPDATE customers SET customerName=?,customerAddress=?,"
                    // Matching on both id and syncID restricts the update to the row whose syncID
                    // was just read.
                    sql += "phone=? WHERE customerID=? AND syncID=?"
                    Globals.db!!.execSQL(sql, arrayOf(customerName.toString(), customerAddress.toString(), phone.toString(), customerID.toString(), orsyncid))

                    //Start SYNC
                    var colsVals = "customerId" + "♀" + "$customerID" + "φ"
                    colsVals = colsVals + "customerName" + "♀" + "$customerName" + "φ"
                    colsVals = colsVals + "customerAddress" + "♀" + "$customerAddress" + "φ"
                    colsVals = colsVals + "phone" + "♀" + "$phone" + "φ"
                    colsVals = colsVals + "syncID" + "♀" + orsyncid
                    // If a pending entry (done='N') already exists for this syncID, its colsVals
                    // is overwritten with the latest values instead of a second entry being added.
                    if (Globals.checkIfUndoneExists(orsyncid) == "N") {
                        Globals.putInSyncTab(userID, "customers", "U", orsyncid,colsVals,"N")
                    } else {
                        sql =
                            "UPDATE syncTab SET colsVals=? WHERE syncID=? AND done='N'"
                        Globals.db!!.execSQL(sql, arrayOf(colsVals, orsyncid))
                    }

                    //Finish SYNC
                    if (Globals.transError == "true") {
                        Globals.transError = "true"
                        Toast.makeText(this, "OPERATION FAILED!", Toast.LENGTH_LONG).show()
                    } else {
                        Globals.db!!.setTransactionSuccessful()
                        Toast.makeText(this, "Customer Updated Successfully", Toast.LENGTH_SHORT)
                            .show()
                        clearFields()
                    }
                }

            } catch (e:Exception){
                // An exception thrown before setTransactionSuccessful leaves the transaction
                // unmarked, so the finally block rolls it back.
                Toast.makeText(this, e.message, Toast.LENGTH_SHORT)
                    .show()
            }
            finally {
                // This always runs, committing or rolling back. The spinner is then reloaded so
                // added or renamed names appear, and the handle is closed.
                Globals.db!!.endTransaction()
                // Must run before close, since loadCustomers queries through Globals.db.
                loadCustomers()
                Globals.db!!.close()
            }

        }

    }

    /**
     * Rebuilds the spinner from the current customers table; Globals.db must be open when this
     * runs.
     */
    private fun loadCustomers(){
        spnCustomer = binding.spnCustomers
        val context = this@Customers
        val list = ArrayList<String>()
        var adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, list)
        spnCustomer.adapter = adapter
        list.add("Select Customer")
        val sql = "SELECT customerid,customername FROM customers ORDER BY customername ASC"
        val cursor = Globals.db!!.rawQuery(sql, null)
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(1).toString())
            }
            cursor.close()
            adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, list)
            // Swapping in a new adapter returns the spinner to position 0, the placeholder.
            spnCustomer.adapter = adapter
        }
        catch (err: Exception) {
            Toast.makeText(context, "" + err.message.toString(), Toast.LENGTH_LONG).show()

        }
    }

    /**
     * Shows btnNew and clears the form, which sets the spinner back to the placeholder so the next
     * save inserts.
     */
    fun newCustomer(view:View){
        val btnNew = findViewById<Button>(R.id.btnNew)
        btnNew.visibility = View.VISIBLE
        clearFields()
    }

    private fun clearFields(){
        val spnCustomer = findViewById<Spinner>(R.id.spnCustomers)
        val tvCustomerID = findViewById<TextView>(R.id.tvCustomerID)
        val edtCustomerName = findViewById<EditText>(R.id.edtCustomerName)
        val edtCustomerAddress = findViewById<EditText>(R.id.edtCustomerAddress)
        val edtCustomerPhone = findViewById<EditText>(R.id.edtCustomerPhone)
        // Selecting position 0 puts the spinner on the placeholder; onItemSelected then hides
        // btnNew if the position changed.
        spnCustomer.setSelection(0)
        tvCustomerID.text = ""
        edtCustomerName.setText("")
        edtCustomerAddress.setText("")
        edtCustomerPhone.setText("")
    }

    @SuppressLint("SetTextI18n")
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
        val tvCustomerID = findViewById<TextView>(R.id.tvCustomerID)
        val edtCustomerName = findViewById<EditText>(R.id.edtCustomerName)
        val edtCustomerAddress = findViewById<EditText>(R.id.edtCustomerAddress)
        val edtPhone = findViewById<EditText>(R.id.edtCustomerPhone)
        tvCustomerID.text = ""
        edtCustomerName.setText("")
        edtCustomerAddress.setText("")

        val spnCustomer = findViewById<Spinner>(R.id.spnCustomers)
        // Acts only for the customer spinner; the placeholder hides btnNew and leaves the fields
        // empty.
        if (parent == spnCustomer) {
            val btnNew = findViewById<Button>(R.id.btnNew)
            if (spnCustomer.selectedItem.toString() == "Select Customer") {
                btnNew.visibility = View.GONE
                return
            }
            else {
                btnNew.visibility = View.VISIBLE
                val customer = spnCustomer.selectedItem.toString()

                // Reopened here because saveCustomer closes Globals.db after each save.
                Globals.db =
                    SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

                val cursor = Globals.db!!.rawQuery(
                    "SELECT customerId,customerName,customerAddress,phone" +
                            " FROM customers WHERE customername=? ",
                    arrayOf(customer)
                )
                // The lookup is by name, so if several customers share a name, the fields end up
                // holding the last matching row.
                while (cursor.moveToNext()) {
                    tvCustomerID.text =
                        cursor.getString(0)
                    edtCustomerName.setText(
                        cursor.getString(1))
                    edtCustomerAddress.setText(
                        cursor.getString(2))
                    edtPhone.setText(
                        cursor.getString(3))
                }
                cursor.close()
            }

        }
    }

    fun showAllCustomers(view:View){
        // Opens the AllCustomers screen on top of this one.
        startActivity(Intent(this, AllCustomers::class.java))

    }

    /**
     * Required by the listener interface; nothing happens when the selection is cleared.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
