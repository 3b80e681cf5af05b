/*
 * Records poultry sales in a local SQLite database and launches the related sales-list and invoice
 * screens. onCreate opens the shared Globals.db handle, reads the user id from the login table and
 * fills the customer and stock-batch spinners, each with a placeholder as its first entry.
 * postSale validates the form, pads the date to dd/MM/yyyy, looks up the customer id by name and
 * rejects an exact duplicate row. It then inserts the sale and queues a sync entry in one
 * transaction, with the shared Globals.transError string flag deciding whether that transaction
 * commits. onCreate must run before the button handlers, since they use the spinners, the user id
 * and the open database.
 */
package com.cyvibex.poultrysupport

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyvibex.poultrysupport.databinding.ActivitySalesBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Also acts as the listener for its own date picker, so a picked date comes back through
 * onDateSet.
 */
class Sales : DrawerBaseActivity(), DatePickerDialog.OnDateSetListener {
    /**
     * Filled from the login table in onCreate and passed with every sync entry that postSale
     * queues.
     */
    private var userID="";
    private var myFile: File? = null
    private lateinit var context:Context
    private var myModel: SaleModel? = null
    private lateinit var customerList: ArrayList<String>
    private lateinit var edtDate:TextView
    private lateinit var spnBatch:Spinner

    private lateinit var spnCustomer: Spinner

    private lateinit var binding:ActivitySalesBinding

    /**
     * Holds the last picked date, so the picker opens on it the next time.
     */
    private val calendar = Calendar.getInstance()

    /**
     * Uses Locale.US so the digits and separators stay fixed on any device locale; postSale and
     * the duplicate check compare these date strings as plain text.
     */
    private val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContentView(R.layout.activity_sales)

        // The binding's root replaces the earlier layout as the content view, so findViewById and
        // binding return the same widgets.
        binding = ActivitySalesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Same view as binding.edtDate, because the binding root is now the content view.
        edtDate=findViewById(R.id.edtDate)

        context=this
        myFile = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder,
            Globals.myDBName
        )
        // Stored in Globals, so every later query in this class, and the sync call in postSale,
        // use this connection.
        Globals.db= SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath,null,null)

        val queryString= "SELECT userid FROM login"
        val c: Cursor = Globals.db!!.rawQuery(queryString,null)
        // Each row overwrites userID, so the last row read wins; with no rows it stays empty.
        while (c.moveToNext()){
            userID=c.getString(0)
        }
        c.close()
        try {
            customerList = ArrayList()
            customerList.add("Select Customer")
            // Only the names go into the spinner and the ids are dropped, which is why postSale
            // later looks up the customer id by name.
            var dbQuery: String = "SELECT customerid,customername FROM customers ORDER BY customername ASC"
            var c: Cursor = Globals.db!!.rawQuery(dbQuery, null)
            while (c.moveToNext()) {
                customerList.add(c.getString(1).toString())
            }
            c.close()

            spnCustomer = findViewById(R.id.spnCustomer)
            val customerAdapter =
                ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, customerList)
            spnCustomer.adapter = customerAdapter
            //---------------------------GET STOCK BATCHES-------------------------------------------------------
            val batchList: ArrayList<String> = ArrayList()
            batchList.add("Select Stock Batch")
            // Batches are listed newest id first, after the placeholder at index 0.
            dbQuery = "SELECT batchid,batchname FROM stockbatch ORDER BY batchid DESC"
            c = Globals.db!!.rawQuery(dbQuery, null)
            while (c.moveToNext()) {
                batchList.add(c.getString(1).toString())
            }
            c.close()

            val batchAdapter =
                ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, batchList)
            spnBatch = findViewById(R.id.spnBatch)
            spnBatch.adapter = batchAdapter
        }catch (e:Exception){
            Toast.makeText( context,e.message.toString(), Toast.LENGTH_LONG).show()
        }
    }

    fun showAllSales(view: View) {
        val intent=Intent(context,AllSales::class.java)
        // The placeholder text doubles as the "nothing chosen" marker, so this comparison must
        // match the string added in onCreate.
        val batchName=spnBatch.selectedItem.toString().trim()
        if(batchName=="Select Stock Batch"){
            Toast.makeText(context, "Please Select Stock Batch", Toast.LENGTH_SHORT).show()
            return
        }
        intent.putExtra("batchName",batchName)
        startActivity(intent)
    }

    fun postSale(view: View) {
        val batchName: String = binding.spnBatch.selectedItem.toString().trim()
        var saleDate: String = binding.edtDate.text.toString().trim()
        val customer: String = binding.spnCustomer.selectedItem.toString().trim()
        // Empty or non-numeric text gives null and is rejected below; zero and negative numbers
        // pass.
        val qty: Double? = binding.edtQty.text.toString().trim().toDoubleOrNull()
        val unitPrice: Double? = binding.edtUnitPrice.text.toString().trim().toDoubleOrNull()
        val comment: String = binding.edtComment.text.toString().trim()

        if (batchName == "Select Stock Batch") {
            Toast.makeText(this, "Please Select Stock Batch", Toast.LENGTH_LONG).show()
            binding.spnBatch.requestFocus()
            return
        }
        if (saleDate == "") {
            Toast.makeText( this, "Enter Sale Date", Toast.LENGTH_LONG).show()
            binding.edtDate.requestFocus()
            return
        }
        if (customer == "Select Customer") {
            Toast.makeText(this, "Please Select Customer", Toast.LENGTH_LONG).show()
            binding.spnCustomer.requestFocus()
            return
        }
        if (qty == null) {
            Toast.makeText(this, "Please Enter Qty", Toast.LENGTH_LONG).show()
            binding.edtQty.requestFocus()
            return
        }
        if (unitPrice == null) {
            Toast.makeText(this, "Please Enter Unit Price", Toast.LENGTH_LONG).show()
            binding.edtUnitPrice.requestFocus()
            return
        }
        // Example: qty 10 and unit price 2.5 give amt 25.0.
        val amt= qty*unitPrice

        try{
            // Pad day and month of the sale date to two digits
            val len=saleDate.substringBefore("/").length
            // Example: "5/3/2024" becomes "05/03/2024", so typed dates match the format the picker
            // writes and the duplicate check compares like with like.
            val day= if(len==1){
                 "0"+saleDate.substringBefore("/")
            }else{
                saleDate.substringBefore("/")
            }
            var monthAndYear=saleDate.substringAfter("/")
            val m=monthAndYear.substringBefore("/")
            val mm=if(m.length==1){
                "0$m"
            }else{
                m
            }
            val y=monthAndYear.substringAfter("/")
            saleDate= "$day/$mm/$y"

            myFile = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder,
                Globals.myDBName
            )
            // Closes the shared handle and opens a fresh one on the same file, so all the
            // following statements use the new connection in Globals.db.
            Globals.db!!.close()
            Globals.db= SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath,null,null)

            // The insert and the sync entry share this transaction, so both are kept or both are
            // rolled back.
            Globals.db!!.beginTransaction()

            //---------------CHECK TABLE COUNT----------------------------------
            var queryString="SELECT COUNT(saleId) FROM sales"
            var c: Cursor = Globals.db!!.rawQuery(queryString,null)
            var cnt=""
            while (c.moveToNext()){
                cnt=c.getString(0)
            }
            c.close()
            var id=1
            // Example: in an empty table the count is "0" and id stays 1; if MAX(saleId) is 7, id
            // becomes 8. This id goes only into the sync payload, not into the INSERT column list.
            if(cnt != "0") {
                queryString = "SELECT MAX(saleId) FROM sales"
                c = Globals.db!!.rawQuery(queryString, null)
                while (c.moveToNext()) {
                    id = c.getInt(0) + 1
                }
                c.close()

            }
            val syncID= Globals.getRandomString(20)
            // If no customer has this name, customerID stays empty and the sale is stored with an
            // empty id; if several share the name, the first row is used.
            queryString="SELECT customerID FROM customers WHERE customerName=?"
            c= Globals.db!!.rawQuery(queryString,arrayOf(customer))
            var customerID=""
            var res=c.count
            if(res>0) {
                c.moveToFirst()
                customerID=if(c.getString(0)!=null){
                    c.getString(0)
                }else{
                    ""
                }
            }

            //-----------CHECK DUPLICATE--------------------------
            queryString="SELECT count(*) FROM sales WHERE batchName=? "
            queryString+=" AND saleDate=? "
            queryString+=" AND customerID=? "
            queryString+=" AND qty=? "
            queryString+=" AND unitPrice=? "
            queryString+=" AND comment=? "
            // count(*) always returns one row. Qty and price are bound as Double text such as
            // "10.0", the same form the INSERT stores, so equal entries match.
            c= Globals.db!!.rawQuery(queryString,arrayOf(batchName,saleDate,customerID,qty.toString(),unitPrice.toString(),comment))
            res=c.count
            if(res>0) {
                c.moveToFirst()
                val cn=if(c.getString(0)!=null){
                    c.getString(0)
                }else{
                    ""
                }

                if(cn!="0") {
                    Toast.makeText(
                        this,
                        "OPERATION FAILED!: Duplicate Sale Record. Please change Comment and try again",
                        Toast.LENGTH_LONG
                    ).show()
                    // This return still passes through finally: the transaction ends without
                    // success, so nothing is written, and the fields are cleared.
                    return
                }
            }

            queryString="INSERT INTO sales("
            queryString+="batchName,saleDate,customerID,qty,unitPrice,amt,comment,syncID"
            queryString+=") VALUES ("
            queryString+="?,?,?,?,"
            queryString+="?,?,?,?"
            queryString+=")"
            Globals.db!!.execSQL(queryString, arrayOf<Any>(batchName,saleDate,customerID,qty.toString(),
                unitPrice.toString(),amt.toString(),comment,syncID))

            // The payload is a list of name♀value pairs separated by φ, with no separator after
            // the last pair.
            var mData: String="saleID♀"+id+"φ"
            mData+="batchName♀"+batchName+"φ"
            mData+="saleDate♀"+saleDate+"φ"
            mData+="customerID♀"+customerID+"φ"
            mData+="qty♀"+qty+"φ"
            mData+="unitPrice♀"+unitPrice+"φ"
            mData+="amt♀"+amt+"φ"
            mData+="comment♀"+comment+"φ"
            mData+="syncID♀"+syncID


            // Runs inside the open transaction; afterwards the code reads Globals.transError to
            // decide whether to commit.
            Globals.putInSyncTab(userID,"sales","I",syncID,mData,"N")
            if(Globals.transError == "true"){
                Globals.transError ="true"
            }else{
                // Only this call makes endTransaction commit; without it the insert and the sync
                // entry are rolled back.
                Globals.db!!.setTransactionSuccessful()
            }
        }catch (e:Exception){
            Toast.makeText(this, "Insert FAILED!: " + e.message, Toast.LENGTH_LONG).show()
            return
        }finally {
            // Runs on success, failure and the duplicate return alike. clearFields empties qty,
            // price and comment each time, but leaves the spinners and the date.
            Globals.db!!.endTransaction()
            if(Globals.transError == "true"){
                Toast.makeText(context, "OPERATION FAILED! Logging Out...", Toast.LENGTH_LONG).show()
                val intent:Intent= Intent(context,MainActivity::class.java)
                startActivity(intent)
            }
            clearFields()
        }

        if(Globals.transError == "true"){
            Toast.makeText(context, "OPERATION FAILED! Logging Out...", Toast.LENGTH_LONG).show()
            val intent:Intent= Intent(context,MainActivity::class.java)
            startActivity(intent)
        }
        if(Globals.transError == "false") {
            Toast.makeText(this, "Sale Posted Successfully", Toast.LENGTH_LONG).show()
        }
        // Reached only when the try block did not return, so the catch and duplicate paths leave
        // the flag unchanged.
        Globals.transError = "false"
    }

    //------------------CLEAR FIELDS-----------------------------
    private fun clearFields(){
        // Looked up by id rather than through binding; both give the same views in the current
        // content view.
        val edtQty=findViewById<EditText>(R.id.edtQty)
        val edtUnitPrice=findViewById<EditText>(R.id.edtUnitPrice)
        val edtComment=findViewById<EditText>(R.id.edtComment)

        edtQty.text.clear()
        edtUnitPrice.text.clear()
        edtComment.text.clear()
    }
    //-------------------SHOW CALENDAR----------------------------
    fun showCalendar(view: View) {
        openDialog()
    }
    private fun openDialog(){
        val dialog=DatePickerDialog(this,this,calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH))
        dialog.show()
    }
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker gives a zero-based month and Calendar.set takes the same, so no adjustment is
        // needed.
        calendar.set(year,month,dayOfMonth)
        displayFormattedDate(calendar.timeInMillis)
    }
    private fun displayFormattedDate(timestamp:Long){
        edtDate.text=formatter.format(timestamp)
    }

    /**
     * Passes the customer name, not its id, and the date text exactly as shown, without the
     * padding that postSale applies.
     */
    fun printInvoice(view: View) {
        val intent= Intent(context,Invoice::class.java)
        val batchName=findViewById<Spinner>(R.id.spnBatch).selectedItem.toString().trim()
        val customer=findViewById<Spinner>(R.id.spnCustomer).selectedItem.toString().trim()
        val saleDate=binding.edtDate.text.toString().trim()

        if(batchName=="Select Stock Batch"){
            Toast.makeText(context,"Please Select Stock Batch",Toast.LENGTH_SHORT).show()
            return
        }
        if(customer=="Select Customer"){
            Toast.makeText(context,"Please Select Customer",Toast.LENGTH_SHORT).show()
            return
        }
        if(saleDate.isEmpty()){
            Toast.makeText(context,"Please Select Sale Date",Toast.LENGTH_SHORT).show()
            return
        }

        intent.putExtra("batchName",batchName)
        intent.putExtra("customer",customer)
        intent.putExtra("saleDate",saleDate)
        startActivity(intent)
    }
}
