/*
 * Shows every sale recorded for one batch in a grid, with the batch's sales total above it. The
 * batch name comes from the "batchName" intent extra. An SQLite file under the app's external
 * documents folder supplies the data in three steps: stockBatch gives the batch start date and
 * stocking age, a SUM over sales gives the total, and the batch's sales rows are read in saleId
 * order. Each row is turned into a SaleModel with the customer name resolved, numbers formatted
 * and the bird age at sale written as weeks and days. The list feeds SaleGridViewAdapter. Any
 * failure inside the main block is shown as a toast, and the database is closed in finally.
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
import com.cyvibex.poultrysupport.databinding.ActivityAllSalesBinding
import java.io.File
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class AllSales : DrawerBaseActivity() {

    private lateinit var context: Context
    /**
     * Nullable handle that is closed and reopened several times; every query runs on whatever
     * handle was opened last, and finally closes it.
     */
    private var db: SQLiteDatabase? = null
    private lateinit var binding: ActivityAllSalesBinding
    private lateinit var myModel: SaleModel
    private lateinit var list: ArrayList<SaleModel>
    /**
     * Resolved path is the external documents directory joined with Globals.myFolder, holding the
     * file named Globals.myDBName.
     */
    private var myFile: File? = null
    /**
     * Built with a string template, so a missing extra becomes the text "null" and the queries
     * then match no real batch.
     */
    private lateinit var myBatch: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_all_sales)
        binding = ActivityAllSalesBinding.inflate(layoutInflater)
        //Opening my database folder to retrieve data
        myFile= File("${getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}${Globals.myFolder}",Globals.myDBName)
        // openOrCreateDatabase creates an empty file if none exists, so a missing database only
        // fails later at the first query inside the try.
        db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath,null,null)
        //End of myDatabase creation
        myBatch= "${intent.getStringExtra("batchName")}"
        binding.tvBatchName.text=myBatch
        // Replaces the layout set earlier with the binding's view tree; the findViewById calls
        // below must come after this so they find views in the same tree whose tvBatchName and
        // tvTotal were filled.
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        db!!.close()
        db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath,null,null)
        context = this
        val gv = findViewById<GridView>(R.id.gridview1)
        // Stays empty if no stockBatch row matches; the date parsing below then throws
        // NumberFormatException, but only when at least one sale exists, and the catch turns it
        // into a toast.
        var batchdt: String=""
        var stkage = 0
        try{
            db!!.close()
            db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath,null,null)
            var crStock= db!!.rawQuery("SELECT batchDate,ageAtStock FROM stockBatch WHERE batchname=? ",arrayOf(myBatch) )
            // If several stockBatch rows share the name, the values from the last row read win.
            while (crStock.moveToNext()){
                batchdt=crStock.getString(0)
                stkage=crStock.getInt(1)
            }
            crStock.close()

            //Declaring a model
            myModel = SaleModel()
            //List initialization
            list = ArrayList<SaleModel>()
            var sqlCr = "SELECT saleId,saleDate,customerID,qty,unitPrice,amt,comment "
            //Fetch sales summary for selected batch

            db!!.close()
            db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath,null,null)
            // SUM always yields one row, but its value is NULL when the batch has no sales; the
            // null check then leaves tvTotal with its layout text.
            var crSumSales= db!!.rawQuery("SELECT SUM(amt) FROM sales WHERE batchname=? ",arrayOf(myBatch))
            while (crSumSales.moveToNext()){
                if ((crSumSales.getString(0))!=null){
                    // The "#,###.00" pattern groups thousands and forces two decimals, e.g. 1234.5
                    // becomes "1,234.50" and 0.5 becomes ".50".
                    binding.tvTotal.text=DecimalFormat("#,###.00").format(crSumSales.getString(0).toDouble())
                }
            }
        crSumSales.close()

            //retrieving the values
            context = this
            // The final query's column order (saleId, saleDate, customerID, qty, unitPrice, amt,
            // comment) is what the getInt/getString indexes 0 to 6 below depend on.
            sqlCr = sqlCr +
                    " FROM sales " + " WHERE  " +  "batchname=?  ORDER BY saleid ASC"
            val cr = db!!.rawQuery(sqlCr, arrayOf(myBatch))
            var ptDt: LocalDate
            var regDt:LocalDate

            // The first row is mapped here after moveToFirst; the while loop further down then
            // resumes with moveToNext from the second row, so both blocks must stay in step.
            if (cr.count > 0) {
                cr.moveToFirst()
                myModel = SaleModel()

                myModel.saleId = cr.getInt(0)
                myModel.batchName = myBatch
                if (cr.getString(1).toString() != null) {
                    myModel.saleDate = cr.getString(1).toString()

                }

                if (cr.getString(2) != null) {

                    // Falls back to the raw customerID text when no customers row matches or its
                    // name is NULL.
                    var cst=cr.getString(2).toString()

                    var crCstname = db!!.rawQuery("SELECT customerName FROM customers WHERE customerID=?",arrayOf(cst))
                    if (crCstname.count>0){
                        crCstname.moveToFirst()
                        if (crCstname.getString(0)!=null){
                            cst = crCstname.getString(0).toString()
                        }

                    };crCstname.close()

                    myModel.customer = cst

                }

                if (cr.getString(3) != null) {
                    myModel.qty = DecimalFormat("#,###.00").format(cr.getString(3).toDouble())
                }

                if (cr.getString(4)!=null) {
                    myModel.unitPrice = DecimalFormat("#,###.00").format(cr.getString(4).toDouble())
                }

                if(cr.getString(5)!=null) {
                    myModel.amt = DecimalFormat("#,###.00").format(cr.getString(5).toDouble())
                }

                if(cr.getString(6)!=null) {
                                    myModel.comment = cr.getString(6).toString()
                }

                //Age
                //Load sale date
                val pdt= cr.getString(1).toString()
                //Parsing day of sale
                var pDay= pdt.substringBefore("/")
                // Pads a one-digit day, e.g. "5/3/2024" becomes "05/03/2024"; the parts are
                // converted back to Int below, so the padding does not change the computed date.
                if (pDay.length==1){
                    pDay="0"+pDay
                }
                //Parsing month of sale
                val remMnth= pdt.substringAfter("/")
                var pMnth = remMnth.substringBefore("/")
                if (pMnth.length==1){
                    pMnth= "0"+pMnth
                }

                //Parsing year
                val pYear= remMnth.substringAfter("/")
                //Creating a string of the day as DD/MM/YYYY
                val ptDtStr= pDay+"/"+pMnth+"/"+pYear
                //retrieving individual dateparts of the batch date
                val regDy = (batchdt.substringBefore("/")).toInt()
                val regRem=batchdt.substringAfter("/")
                val regMnth= (regRem.substringBefore("/")).toInt()
                val regYr = (regRem.substringAfter("/")).toInt()
                //Converting the values to datetime
                //DD/MM/YYYY
                var saleDy = (ptDtStr.substringBefore("/")).toInt()
                var saleRem= ptDtStr.substringAfter("/")
                var saleMnth= (saleRem.substringBefore("/")).toInt()
                var saleYr= (saleRem.substringAfter("/")).toInt()

                // LocalDate.of throws DateTimeException for values such as month 13, which the
                // catch turns into a toast.
                regDt= LocalDate.of(regYr,regMnth,regDy)
                ptDt= LocalDate.of(saleYr,saleMnth,saleDy)
                //Calculating the difference in days
                val days= ChronoUnit.DAYS.between(regDt,ptDt)+stkage

                //Splitting the days into whole weeks and remaining days
                var mod= days % 7
                // Whole weeks are taken by cutting the double's text at the decimal point: 46/7.0
                // = 6.57… gives "6", and 46 % 7 gives 4, so the result is "6 weeks, 4 days". A
                // sale dated 3 days before the batch gives "-0" weeks and -3 days.
                var weeks =(days/7.0).toString().split(".")[0]

                //Concatenating the result for display
                myModel.ageAtSaleInWords = "${weeks} weeks, ${mod} days"

                list.add(myModel)
            }

            // Repeats the first-row mapping for every remaining row; returns false at once when
            // the query found no rows.
            while (cr.moveToNext()) {
                myModel = SaleModel()

                myModel.saleId = cr.getInt(0)
                myModel.batchName = myBatch
                if (cr.getString(1).toString() != null) {
                    myModel.saleDate = cr.getString(1).toString()

                }

                if (cr.getString(2) != null) {

                    var cst=cr.getString(2).toString()

                    // Runs one extra customers query per sale row on the same open handle, before
                    // the outer cursor is closed.
                    var crCstname = db!!.rawQuery("SELECT customerName FROM customers WHERE customerID=?",arrayOf(cst))
                    if (crCstname.count>0){
                        crCstname.moveToFirst()
                        if (crCstname.getString(0)!=null){
                            cst = crCstname.getString(0).toString()
                        }

                    };crCstname.close()

                    myModel.customer = cst

                }

                if (cr.getString(3) != null) {
                    myModel.qty = DecimalFormat("#,###.00").format(cr.getString(3).toDouble())
                }

                if (cr.getString(4)!=null) {
                    myModel.unitPrice = DecimalFormat("#,###.00").format(cr.getString(4).toDouble())
                }

                if(cr.getString(5)!=null) {
                    myModel.amt = DecimalFormat("#,###.00").format(cr.getString(5).toDouble())
                }

                if(cr.getString(6)!=null) {
                    myModel.comment = cr.getString(6).toString()
                }

                //Age
                //Load sale date
                val pdt= cr.getString(1).toString()
                //Parsing day of sale
                var pDay= pdt.substringBefore("/")
                if (pDay.length==1){
                    pDay="0"+pDay
                }
                //Parsing month of sale
                val remMnth= pdt.substringAfter("/")
                var pMnth = remMnth.substringBefore("/")
                if (pMnth.length==1){
                    pMnth= "0"+pMnth
                }

                //Parsing year
                val pYear= remMnth.substringAfter("/")
                //Creating a string of the day as DD/MM/YYYY
                val ptDtStr= pDay+"/"+pMnth+"/"+pYear

                //retrieving individual dateparts of the batch date
                val regDy = (batchdt.substringBefore("/")).toInt()
                val regRem=batchdt.substringAfter("/")
                val regMnth= (regRem.substringBefore("/")).toInt()
                val regYr = (regRem.substringAfter("/")).toInt()
                //Converting the values to datetime
                var saleDy = (ptDtStr.substringBefore("/")).toInt()
                var saleRem= ptDtStr.substringAfter("/")
                var saleMnth= (saleRem.substringBefore("/")).toInt()
                var saleYr= (saleRem.substringAfter("/")).toInt()

                regDt= LocalDate.of(regYr,regMnth,regDy)
                ptDt= LocalDate.of(saleYr,saleMnth,saleDy)
                //Calculating the difference in days
                val days= ChronoUnit.DAYS.between(regDt,ptDt)+stkage

                //Splitting the days into whole weeks and remaining days
                var mod= days % 7
                // Same week split as for the first row.
                var weeks =(days/7.0).toString().split(".")[0]
                //Concatenating the result for display
                myModel.ageAtSaleInWords = "${weeks} weeks, ${mod} days"

                list.add(myModel)
            }
            cr.close()
            // The list is complete and the cursor closed before the adapter is attached, so the
            // grid only ever sees fully built models.
            gv.adapter = SaleGridViewAdapter(context, list)
        }catch (e:Exception){
            // Shows only the exception message, so a parse failure on any single row also discards
            // the rows already read, since the adapter is never set.
            Toast.makeText(context,"${e.message}",Toast.LENGTH_LONG).show()
        }finally {
            // Runs on success and on failure; the handle opened at the last reopen is the one
            // closed here.
            db!!.close()
        }
    }
}
