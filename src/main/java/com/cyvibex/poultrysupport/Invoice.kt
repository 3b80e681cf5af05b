/*
 * Invoice screen for one batch, customer and sale date taken from the intent extras. It opens the
 * database at the same path Home uses and reads the user id from login and the customer id from
 * the customer name. The order matters: the settings query needs the user id, and both sales
 * queries need the customer id. It then shows the summed amount, the invoice message and bank
 * lines from settingsTab, and one formatted grid row per matching sale. Any exception inside the
 * try block ends in a toast, and the views already filled stay as they are.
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
import com.cyvibex.poultrysupport.databinding.ActivityInvoiceBinding
import java.io.File
import java.text.DecimalFormat

class Invoice : DrawerBaseActivity() {
    private var db: SQLiteDatabase? = null
    private var myFile : File? = null
    private lateinit var context: Context
    /**
     * Stays empty when the login table has no rows, and the settings query then runs with an empty
     * id.
     */
    private var userID = ""
    private lateinit var myBatch : String
    private lateinit var myCustomer : String
    /**
     * Stays empty when no customer has the given name, and the sales queries then filter on an
     * empty id.
     */
    private var myCustomerID = ""
    private lateinit var mySaleDate: String
    private lateinit var gridView: GridView
    private lateinit var saleDetail: SalesDetailsModel
    private lateinit var salesDetailsList: ArrayList<SalesDetailsModel>
    private lateinit var binding: ActivityInvoiceBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_invoice)

        binding = ActivityInvoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The folder is not created here, so this opens the file Home set up at the same path.
        val folder = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder)
        myFile = File(folder, Globals.myDBName)
        db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

        var sql = "SELECT userid FROM login"
        var c = db!!.rawQuery(sql, null)
        // If login has several rows, the last userid read wins.
        while(c.moveToNext()){
            userID = c.getString(0)
        }
        c.close()
        // getStringExtra gives null for a missing extra, and toString turns that into the text
        // "null".
        myBatch = intent.getStringExtra("batchName").toString()
        myCustomer = intent.getStringExtra("customer").toString()
        mySaleDate = intent.getStringExtra("saleDate").toString()

        binding.txtRefNo.text = myBatch
        binding.txtCustomerName.text = myCustomer

        try {
            saleDetail = SalesDetailsModel()
            salesDetailsList = ArrayList()
            gridView = findViewById(R.id.gridview1)

            db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            context = this

            sql = "SELECT customerid FROM customers WHERE customerName=?"
            c = db!!.rawQuery(sql, arrayOf(myCustomer))
            // If several customers share the name, the id from the last row is kept.
            while(c.moveToNext()){
                myCustomerID = c.getString(0).toString()
            }
            c.close()

            // SUM always returns one row, but its value is NULL when no sale matches, which is why
            // the null check below keeps "0.00".
            sql = "SELECT SUM(amt) FROM sales WHERE batchName=? AND customerID=? AND saleDAte=?"
            c = db!!.rawQuery(sql, arrayOf(myBatch, myCustomerID, mySaleDate))
            var totalAmt = "0.00"
            if(c.count > 0){
                c.moveToFirst()
                if(c.getString(0) != null)
                    totalAmt = c.getString(0).toString()

            }
            c.close()

            if(totalAmt == ""){
                totalAmt = "0.00"
            }
            // With this pattern 1234.5 shows as "1,234.50"; a zero total shows as ".00" because
            // the pattern has no required integer digit.
            binding.tvTotalAmt.text = DecimalFormat("#,###.00").format((totalAmt).toDouble())

            sql = "SELECT invoiceMsg,bankAcct1,bankAcct2,bankAcct3,msg1 FROM settingsTab WHERE userID=? "
            c = db!!.rawQuery(sql, arrayOf(userID))
            // The labels are filled only when invoiceMsg is not null; otherwise they keep their
            // layout text. A null bank column is printed as "null" after its label.
            if(c.count > 0){
                c.moveToFirst()
                if(c.getString(0) != null) {
                    binding.tvInvoiceMsg.text = c.getString(0)
                    binding.tvBankAcct1.text = "Bank Acct 1: " + c.getString(1)
                    binding.tvBankAcct2.text = "Bank Acct 2: " + c.getString(2)
                    binding.tvBankAcct3.text = "Bank Acct 3: " + c.getString(3)
                    binding.tvAcctName.text = "Account Name: " + c.getString(4)
                }
            }
            c.close()

            // Ordering by saleId lists the sales in the order their rows were inserted.
            sql = "SELECT saleDate,qty,unitPrice,amt  FROM sales WHERE batchName=? AND customerID=? AND saleDate=? ORDER BY saleId ASC"
            c = db!!.rawQuery(sql, arrayOf(myBatch, myCustomerID, mySaleDate))
            // The first row fills the saleDetail object created above. After moveToFirst, the
            // while loop below starts at the second row, so each row is added once.
            if(c.count > 0) {
                c.moveToFirst()
                if(c.getString(0) != null) {
                    saleDetail.saleDate = c.getString(0)
                }

                if(c.getString(1).toString() != null) {
                    // qty is REAL and may hold a fraction such as "2.5"; 1500 shows as "1,500".
                    saleDetail.qty = DecimalFormat("#,###.##").format(c.getString(1).toString().toDouble())
                }
                if(c.getString(2).toString() != "") {
                    // A unit price of 450 shows as "450.00"; the amount uses the same pattern.
                    saleDetail.unitSalePrice = DecimalFormat("#,###.00").format((c.getString(2).toString()).toDouble())
                }
                if(c.getString(3).toString() != "") {
                    saleDetail.amt = DecimalFormat("#,###.00").format((c.getString(3).toString()).toDouble())
                }
                salesDetailsList.add(saleDetail)
            }

            while(c.moveToNext()){
                // A new model for each row, so the list entries do not all point to one object.
                saleDetail = SalesDetailsModel()
                if(c.getString(0) != null) {
                    saleDetail.saleDate = c.getString(0)
                }

                if(c.getString(1).toString() != null) {
                    saleDetail.qty = DecimalFormat("#,###.##").format(c.getString(1).toString().toDouble())
                }
                if(c.getString(2).toString() != "") {
                    saleDetail.unitSalePrice = DecimalFormat("#,###.00").format((c.getString(2).toString()).toDouble())
                }
                if(c.getString(3).toString() != "") {
                    saleDetail.amt = DecimalFormat("#,###.00").format((c.getString(3).toString()).toDouble())
                }
                salesDetailsList.add(saleDetail)
            }
            c.close()
            // The adapter is set only after every row has been collected.
            gridView.adapter = SalesDetailsGridViewAdapter(this,salesDetailsList)
        }
        catch(ex: Exception){
            Toast.makeText(this, ex.message.toString(), Toast.LENGTH_LONG).show()
        }

    }
}
