/*
 * Builds a debtors screen: for each stock batch, newest first, it totals each customer's sales and
 * payments for that batch and lists the customers whose sales exceed their payments. Everything
 * runs once inside onCreate. It opens the database file into the shared Globals.db, rebuilds the
 * debtorsTemp staging table, and fills it batch by batch and customer by customer. It then reads
 * the table back in insertion order into DebtorsModel rows for a grid adapter, formatting each
 * amount as grouped text with two decimals. Because the table is dropped at the start, each visit
 * begins from an empty table whatever an earlier visit left behind.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.widget.GridView
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyvibex.poultrysupport.databinding.ActivityDebtorsBinding
import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * Activity whose whole job is done in onCreate; it keeps no state that outlives that call apart
 * from what it leaves in Globals.db.
 */
class debtors : DrawerBaseActivity() {
    /**
     * Rows handed to DebtorGridViewAdapter; its order is the order the grid shows, which follows
     * the debtorsTemp insertion order.
     */
    private lateinit var list: ArrayList<DebtorsModel>
    /**
     * Row currently being filled while reading debtorsTemp; after the first row a new instance is
     * made for each row.
     */
    private lateinit var myModel: DebtorsModel
    /**
     * Location of the database file, kept so the database can be opened a second time for the
     * reading phase.
     */
    private var myFile: File? = null
    /**
     * Set to this activity and passed to the adapter.
     */
    private lateinit var context: Context
    private lateinit var gridView: GridView
    private lateinit var binding: ActivityDebtorsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_debtors)
        binding =ActivityDebtorsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Globals.myFolder is appended to the documents directory path as plain text, so any path
        // separator it needs must come from that value itself.
        myFile = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString()+Globals.myFolder, Globals.myDBName)
        // Opens the file, creating it if absent, and stores the handle in the shared Globals.db;
        // every later query here goes through that field with !!.
        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
        context=this
        try {
            // Dropping first clears rows from an earlier run that threw before reaching the drop
            // at the end, since the catch block skips that drop.
            val dropDebtorsTemp = ("DROP TABLE IF EXISTS debtorsTemp")
            Globals.db!!.execSQL(dropDebtorsTemp)
            // The AUTOINCREMENT id records insertion order, which the reading query later sorts on
            // to keep rows grouped by batch, newest batch first.
            val createdebtorsTable =
                ("CREATE TABLE IF NOT EXISTS debtorsTemp(" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                        "batchName TEXT, " +
                        "customerName TEXT, " +
                        "outstandingAmt REAL)")
            Globals.db!!.execSQL(createdebtorsTable)
            myModel = DebtorsModel()
            list = ArrayList()
            // Looked up here and again before display; only the second lookup is used for the
            // adapter.
            gridView = findViewById(R.id.gridview1)
            var selectquery:String?
            var batchCursor: Cursor
            var batchName:String?
            var salesCount=""
            // Sorting by batchid descending makes the newest batch first, so its debtors are
            // inserted, and later shown, ahead of older ones.
            selectquery=("SELECT batchid,batchName FROM stockBatch ORDER BY batchid DESC")
            batchCursor = Globals.db!!.rawQuery(selectquery, null)
            // Only when at least one batch exists: moveToFirst handles row 0 here, and the while
            // loop further down, starting with moveToNext, handles rows 1 onward.
            if (batchCursor.count > 0) {
                batchCursor.moveToFirst()
                // A NULL batch name becomes the empty string so it can be bound as a query
                // argument; bound that way it matches only rows whose batchName is empty text, not
                // NULL ones.
                if(batchCursor.getString(1)!=null){
                    batchName = batchCursor.getString(1).toString()
                }
                else{
                    batchName=""
                }
                //getCount
                var countCursor: Cursor? = null
                selectquery= ("SELECT COUNT(*) FROM sales WHERE batchName=?")
                // COUNT(*) returns a single row, so the loop below leaves salesCount holding that
                // one value as text.
                countCursor=Globals.db!!.rawQuery(selectquery, arrayOf(batchName))
                salesCount=""
                while (countCursor.moveToNext()){
                    salesCount=countCursor.getString(0)
                }
                countCursor.close()
                // COUNT(*) always returns one row, so salesCount is "0" for a batch with no sales,
                // and that batch is skipped without running the per-customer queries.
                if(salesCount=="0"){
                    // no sales in this batch
                }else{
                    var customerName:String?
                    var outstandingAmt:Double=0.0
                    var customerCursor: Cursor? = null
                    // DISTINCT gives each customer with a sale in this batch exactly once, so each
                    // gets at most one debtorsTemp row per batch.
                    selectquery= ("SELECT DISTINCT customerID FROM sales WHERE batchName=?")
                    customerCursor=Globals.db!!.rawQuery(selectquery, arrayOf(batchName))
                    // The first customer is handled in this block and the remaining ones in the
                    // loop after it, with the same steps in both places; a change to one must be
                    // made to the other.
                    if (customerCursor.count > 0) {
                        var nameCursor: Cursor? = null
                        var salesCursor: Cursor? = null
                        var paymentsCursor: Cursor? = null
                        customerCursor.moveToFirst()
                        var customerID:String?
                        if(customerCursor.getString(0)!=null){
                            customerID = customerCursor.getString(0)
                        }
                        else{
                            customerID=""
                        }
                        //customerName
                        customerName =""
                        // If no customer row matches, customerName stays empty; if several match,
                        // the last non-NULL name read wins.
                        selectquery=("SELECT CustomerName FROM customers WHERE customerID=?")
                        nameCursor=Globals.db!!.rawQuery(selectquery, arrayOf(customerID))
                        while(nameCursor.moveToNext()){
                            if(nameCursor.getString(0)!=null){
                                customerName=nameCursor.getString(0)
                            }
                        }
                        nameCursor.close()
                        //sales
                        var salesAmt:Double=0.0
                        // SUM yields one row, NULL when no sale matches; the total covers only
                        // this customer within this batch.
                        selectquery=("SELECT SUM(amt) FROM sales WHERE customerID=? AND batchName=?")
                        salesCursor=Globals.db!!.rawQuery(selectquery, arrayOf(customerID, batchName))
                        while(salesCursor.moveToNext()){
                            salesAmt=salesCursor.getDouble(0)
                        }
                        salesCursor.close()
                        //payments
                        var paymentsAmt:Double=0.0
                        // Payments are matched on the same customerID and batchName pair, so a
                        // payment recorded against another batch does not reduce this batch's
                        // balance.
                        selectquery=("SELECT SUM(amt) FROM payments WHERE customerID=? AND batchName=?")
                        paymentsCursor=Globals.db!!.rawQuery(selectquery, arrayOf(customerID, batchName))
                        while(paymentsCursor.moveToNext()){
                            paymentsAmt=paymentsCursor.getDouble(0)
                        }
                        paymentsCursor.close()
                        // Example: sales 500.0 and payments 350.0 give 150.0, which is inserted;
                        // payments of 500.0 or 600.0 give 0.0 or -100.0, which are skipped by the
                        // check below.
                        outstandingAmt=salesAmt-paymentsAmt
                        if(outstandingAmt<=0){
                            // nothing owed
                        }else{
                            var insertQuery =
                                "INSERT INTO debtorsTemp(" +
                                        "batchName,customerName,outstandingAmt" +
                                        ")VALUES(" +
                                        "?,?," +
                                        "?" +
                                        ")"
                            // Values are bound rather than spliced into the SQL text, so names
                            // containing quotes are stored as they are.
                            Globals.db!!.execSQL(insertQuery, arrayOf<Any?>(batchName, customerName, outstandingAmt))
                        }
                    }
                    // Continues from the second customer because moveToFirst already consumed the
                    // first; when only one customer exists this loop does nothing.
                    while (customerCursor.moveToNext()) {
                        var nameCursor: Cursor? = null
                        var salesCursor: Cursor? = null
                        var paymentsCursor: Cursor? = null
                        var customerID:String?
                        if(customerCursor.getString(0)!=null){
                            customerID = customerCursor.getString(0)
                        }
                        else{
                            customerID=""
                        }
                        //customerName
                        customerName =""
                        selectquery=("SELECT CustomerName FROM customers WHERE customerID=?")
                        nameCursor=Globals.db!!.rawQuery(selectquery, arrayOf(customerID))
                        while(nameCursor.moveToNext()){
                            if(nameCursor.getString(0)!=null){
                                customerName=nameCursor.getString(0)
                            }
                        }
                        nameCursor.close()
                        //sales
                        var salesAmt:Double=0.0
                        selectquery=("SELECT SUM(amt) FROM sales WHERE customerID=? AND batchName=?")
                        salesCursor=Globals.db!!.rawQuery(selectquery, arrayOf(customerID, batchName))
                        while(salesCursor.moveToNext()){
                            salesAmt=salesCursor.getDouble(0)
                        }
                        salesCursor.close()
                        //payments
                        var paymentsAmt:Double=0.0
                        selectquery=("SELECT SUM(amt) FROM payments WHERE customerID=? AND batchName=?")
                        paymentsCursor=Globals.db!!.rawQuery(selectquery, arrayOf(customerID, batchName))
                        while(paymentsCursor.moveToNext()){
                            paymentsAmt=paymentsCursor.getDouble(0)
                        }
                        paymentsCursor.close()
                        outstandingAmt=salesAmt-paymentsAmt
                        if(outstandingAmt<=0){
                            // nothing owed
                        }else{
                            var insertQuery =
                                "INSERT INTO debtorsTemp(" +
                                        "batchName,customerName,outstandingAmt" +
                                        ")VALUES(" +
                                        "?,?," +
                                        "?" +
                                        ")"
                            Globals.db!!.execSQL(insertQuery, arrayOf<Any?>(batchName, customerName, outstandingAmt))
                        }
                    }
                    // Closed only on the branch where the batch has sales, which is the only
                    // branch that opens it.
                    customerCursor.close()
                }//endCount>0
                //moreBatches
                while (batchCursor.moveToNext()) {
                    if(batchCursor.getString(1)!=null){
                        batchName = batchCursor.getString(1).toString()
                    }
                    else{
                        batchName=""
                    }
                    //getCount
                    var countCursor: Cursor? = null
                    // Same one-row count as for the first batch; "0" skips the customer queries
                    // for this batch.
                    selectquery= ("SELECT COUNT(*) FROM sales WHERE batchName=?")
                    countCursor=Globals.db!!.rawQuery(selectquery, arrayOf(batchName))
                    salesCount=""
                    while (countCursor.moveToNext()){
                        salesCount=countCursor.getString(0)
                    }
                    countCursor.close()
                    if(salesCount=="0"){
                        // no sales in this batch
                    }else{
                        var customerName:String?
                        var outstandingAmt:Double=0.0
                        var customerCursor: Cursor? = null
                        // Distinct customers of this batch; handled in two places, the first
                        // customer in the block below and the rest in the loop after it.
                        selectquery= ("SELECT DISTINCT customerID FROM sales WHERE batchName=?")
                        customerCursor=Globals.db!!.rawQuery(selectquery, arrayOf(batchName))
                        if (customerCursor.count > 0) {
                            var nameCursor: Cursor? = null
                            var salesCursor: Cursor? = null
                            var paymentsCursor: Cursor? = null
                            customerCursor.moveToFirst()
                            var customerID:String?
                            if(customerCursor.getString(0)!=null){
                                customerID = customerCursor.getString(0)
                            }
                            else{
                                customerID=""
                            }
                            //customerName
                            customerName =""
                            // Name lookup as for the first batch: empty when no match, last
                            // non-NULL name when several match.
                            selectquery=("SELECT CustomerName FROM customers WHERE customerID=?")
                            nameCursor=Globals.db!!.rawQuery(selectquery, arrayOf(customerID))
                            while(nameCursor.moveToNext()){
                                if(nameCursor.getString(0)!=null){
                                    customerName=nameCursor.getString(0)
                                }
                            }
                            nameCursor.close()
                            //sales
                            var salesAmt:Double=0.0
                            selectquery=("SELECT SUM(amt) FROM sales WHERE customerID=? AND batchName=?")
                            salesCursor=Globals.db!!.rawQuery(selectquery, arrayOf(customerID, batchName))
                            while(salesCursor.moveToNext()){
                                salesAmt=salesCursor.getDouble(0)
                            }
                            salesCursor.close()
                            //payments
                            var paymentsAmt:Double=0.0
                            selectquery=("SELECT SUM(amt) FROM payments WHERE customerID=? AND batchName=?")
                            paymentsCursor=Globals.db!!.rawQuery(selectquery, arrayOf(customerID, batchName))
                            while(paymentsCursor.moveToNext()){
                                paymentsAmt=paymentsCursor.getDouble(0)
                            }
                            paymentsCursor.close()
                            // Same subtraction as above; only a positive balance is written to
                            // debtorsTemp.
                            outstandingAmt=salesAmt-paymentsAmt
                            if(outstandingAmt<=0){
                                // nothing owed
                            }else{
                                var insertQuery =
                                    "INSERT INTO debtorsTemp(" +
                                            "batchName,customerName,outstandingAmt" +
                                            ")VALUES(" +
                                            "?,?," +
                                            "?" +
                                            ")"
                                Globals.db!!.execSQL(insertQuery, arrayOf<Any?>(batchName, customerName, outstandingAmt))
                            }
                        }
                        // Remaining customers of this batch, starting from the second row of the
                        // cursor.
                        while (customerCursor.moveToNext()) {
                            var nameCursor: Cursor? = null
                            var salesCursor: Cursor? = null
                            var paymentsCursor: Cursor? = null
                            var customerID:String?
                            if(customerCursor.getString(0)!=null){
                                customerID = customerCursor.getString(0)
                            }
                            else{
                                customerID=""
                            }
                            //customerName
                            customerName =""
                            selectquery=("SELECT CustomerName FROM customers WHERE customerID=?")
                            nameCursor=Globals.db!!.rawQuery(selectquery, arrayOf(customerID))
                            while(nameCursor.moveToNext()){
                                if(nameCursor.getString(0)!=null){
                                    customerName=nameCursor.getString(0)
                                }
                            }
                            nameCursor.close()
                            //sales
                            var salesAmt:Double=0.0
                            selectquery=("SELECT SUM(amt) FROM sales WHERE customerID=? AND batchName=?")
                            salesCursor=Globals.db!!.rawQuery(selectquery, arrayOf(customerID, batchName))
                            while(salesCursor.moveToNext()){
                                salesAmt=salesCursor.getDouble(0)
                            }
                            salesCursor.close()
                            //payments
                            var paymentsAmt:Double=0.0
                            selectquery=("SELECT SUM(amt) FROM payments WHERE customerID=? AND batchName=?")
                            paymentsCursor=Globals.db!!.rawQuery(selectquery, arrayOf(customerID, batchName))
                            while(paymentsCursor.moveToNext()){
                                paymentsAmt=paymentsCursor.getDouble(0)
                            }
                            paymentsCursor.close()
                            // Sales total minus payments total for this customer in this batch.
                            outstandingAmt=salesAmt-paymentsAmt
                            if(outstandingAmt<=0){
                                // nothing owed
                            }else{
                                var insertQuery =
                                    "INSERT INTO debtorsTemp(" +
                                            "batchName,customerName,outstandingAmt" +
                                            ")VALUES(" +
                                            "?,?," +
                                            "?" +
                                            ")"
                                Globals.db!!.execSQL(insertQuery, arrayOf<Any?>(batchName, customerName, outstandingAmt))
                            }
                        }
                        customerCursor.close()
                    }//endCount>0
                }//while more batches
                // Closed inside the block that runs only when at least one batch was found.
                batchCursor.close()
            } //endBatch>0
            // A fresh model and list are created here, so the reading phase starts with an empty
            // list.
            myModel = DebtorsModel()
            list = ArrayList()
            gridView = findViewById(R.id.gridview1)
            // Globals.db now refers to this newly opened handle; the close at the end acts on this
            // one.
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            var debtorsQuery: String?
            var debtorsCursor: Cursor
            // SQLite column names are case-insensitive, so Id refers to the id column, and
            // ascending id reproduces the order in which rows were inserted.
            debtorsQuery = "SELECT batchName,customerName,outstandingAmt FROM debtorsTemp ORDER BY Id ASC"
            debtorsCursor = Globals.db!!.rawQuery(debtorsQuery, null)
            // The first row fills the model created above; later rows are handled in the loop
            // below, which starts at row 2 because moveToFirst has already consumed row 1.
            if (debtorsCursor.count > 0) {
                debtorsCursor.moveToFirst()
                if (debtorsCursor.getString(0) != null) {
                    myModel.batchName = debtorsCursor.getString(0)
                }
                // The customer name column was always written as a string, empty when no name was
                // found, so it reads back as text.
                if (debtorsCursor.getString(1).toString() != null) {
                    myModel.customerName = debtorsCursor.getString(1).toString()
                }
                // Only positive REAL amounts are inserted; they are read as a Double for formatting,
                // since their text form keeps only six significant digits.
                if (debtorsCursor.getString(2).toString() !="") {
                    // With this pattern 12345.5 becomes "12,345.50" and 0.75 becomes ".75", since
                    // the integer part is optional; the grouping and decimal symbols follow the
                    // device's default locale.
                    val formatter = DecimalFormat("#,###.00")
                    myModel.outstandingAmt = formatter.format(debtorsCursor.getDouble(2))
                }
                list.add(myModel)
            }
            // When debtorsTemp is empty this loop does nothing and the grid is given an empty
            // list.
            while (debtorsCursor.moveToNext()) {
                // A new model for each row keeps list entries distinct; reusing one instance would
                // make every entry show the last row read.
                myModel = DebtorsModel()
                if (debtorsCursor.getString(0) != null) {
                    myModel.batchName = debtorsCursor.getString(0)
                }
                if (debtorsCursor.getString(1).toString() != null) {
                    myModel.customerName = debtorsCursor.getString(1).toString()
                }
                if (debtorsCursor.getString(2).toString() !="") {
                    val formatter = DecimalFormat("#,###.00")
                    myModel.outstandingAmt = formatter.format(debtorsCursor.getDouble(2))
                }
                list.add(myModel)
            }
            // The cursor is closed before the table it reads from is dropped below.
            debtorsCursor.close()
            // The grid is filled from the in-memory list, so it keeps its rows after debtorsTemp
            // is dropped and Globals.db is closed just after this; any code that uses Globals.db
            // afterwards must open it again.
            gridView.adapter = DebtorGridViewAdapter(context, list)
            //drop temp
            // The table is only a staging area for this build and is removed once the list is
            // filled.
            Globals.db!!.execSQL("DROP TABLE IF EXISTS debtorsTemp")
            //CLOSE
            Globals.db!!.close()
        } catch (e: Exception) {
            // Any SQLite or parsing error ends the build at that point, and nothing is shown.
        }
    }
}
