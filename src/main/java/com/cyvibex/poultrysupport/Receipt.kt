/*
 * Shows the receipt for one batch and customer pair, both passed in the launching Intent. It opens
 * the SQLite database file in the app's external documents folder, reads the user id from login,
 * then turns the customer name into a customer id. That id must be known before the totals and
 * grids are built, because every sales and payments query filters on it. The sales sum minus the
 * payments sum gives the balance, and the footer message comes from settings. Each sales and
 * payments row becomes one model in a list, and each list feeds a GridView adapter.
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

import com.cyvibex.poultrysupport.databinding.ActivityReceiptBinding

import java.io.File
import java.text.DecimalFormat

class Receipt : DrawerBaseActivity() {

    private lateinit var binding: ActivityReceiptBinding
    private lateinit var myFile: File
    private lateinit var db: SQLiteDatabase
    /**
     * Filled with the last row the login query returns; stays empty if that table has no rows.
     */
    private var userID =""
    private lateinit var saleDetail: SalesDetailsModel
    private lateinit var paymentDetail: PaymentsDetailsModel
    private lateinit var salesDetailsList: ArrayList<SalesDetailsModel>
    private lateinit var paymentsDetailsList: ArrayList<PaymentsDetailsModel>
    private lateinit var salesGridView: GridView
    private lateinit var paymentsGridView: GridView
    private var context: Context? = null
    private lateinit var myBatch: String
    private lateinit var myCustomer: String
    /**
     * If no customer row matches the name, this stays empty, and the sales and payments queries
     * below get it as their customer parameter.
     */
    private var myCustomerID =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_invoice)

        binding = ActivityReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The documents directory and Globals.myFolder are joined by string concatenation, not by
        // File(parent, child).
        val folder = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString()+Globals.myFolder)
        myFile = File(folder, Globals.myDBName)
        db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath,null,null)

//       get user id
        val useridCursor = db.rawQuery("SELECT userid FROM login",null)
        // Each row overwrites the previous one, so with several login rows the last one wins.
        while (useridCursor.moveToNext()) {
            userID = useridCursor.getString(0)
        }
        useridCursor.close()

//        batch and customer passed in the Intent
        myBatch = intent.getStringExtra("batchName").toString()
        myCustomer = intent.getStringExtra("customer").toString()

        binding.txtRefNo.text = myBatch
        binding.txtCustomerName.text = myCustomer

        try{
            saleDetail = SalesDetailsModel()
            paymentDetail = PaymentsDetailsModel()
            salesDetailsList = ArrayList()
            paymentsDetailsList = ArrayList()

            salesGridView = findViewById(R.id.gridview1)
            paymentsGridView = findViewById(R.id.gridview2)

            db.close()
            db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)
            context = this
            var amount: String
            var paidAmount: String

            // Matches on the exact customer name; if several customers share it, the last row's id
            // is kept.
            val customercursor = db.rawQuery("SELECT customerid FROM customers WHERE customerName=?", arrayOf(myCustomer))
            while (customercursor.moveToNext()) {
                myCustomerID = customercursor.getString(0).toString()
            }
            customercursor.close()

            // SUM over no matching rows still returns one row, holding NULL, so the null check is
            // what turns an empty batch into "0.00".
            val totsalesamt = db.rawQuery("SELECT SUM(amt) FROM sales WHERE batchName=? AND customerID=?", arrayOf(myBatch, myCustomerID))
            if(totsalesamt.count>0){
                totsalesamt.moveToFirst()
                amount = if (totsalesamt.getString(0)!=null){totsalesamt.getString(0)}
                else{"0.00"}
            }
            else{
                amount="0.00"
            }
            totsalesamt.close()
            if(amount==""){amount="0.00"}
            // For example, "1234.5" is shown as "1,234.50"; the pattern has no digit before the
            // point, so zero formats as ".00".
            binding.tvTotalAmt.text = DecimalFormat("#,###.00").format(amount.toDouble())


            val totpaidamt = db.rawQuery("SELECT SUM(amt) FROM payments WHERE batchName=? AND customerid=?", arrayOf(myBatch, myCustomerID))
            if(totpaidamt.count>0){
                totpaidamt.moveToFirst()
                // Same single-row SUM handling as the sales total: NULL means no payments and
                // becomes "0.00".
                paidAmount = if (totpaidamt.getString(0)!=null){totpaidamt.getString(0)}
                else{"0.00"}
            }
            else{
                paidAmount="0.00"
            }
            totpaidamt.close()
            if(paidAmount==""){paidAmount="0.00"}

            binding.tvTotalPaid.text = DecimalFormat("#,###.00").format(paidAmount.toDouble())

            // Sales minus payments, for example 1500.0 - 400.0 = 1100.0, which is shown as
            // "1,100.00"; overpayment gives a negative balance.
            val balanceTotdueamt = (amount.toDouble() - paidAmount.toDouble()).toString()
            if(balanceTotdueamt==".00"){
                binding.tvBalance.text="0.00"
            }else{binding.tvBalance.text = DecimalFormat("#,###.00").format(balanceTotdueamt.toDouble())}

//        Footer msg on receipt retrieved from settings
            val retrieveFooter = db.rawQuery("SELECT ReceiptMsg FROM settingsTab WHERE userID=? ", arrayOf(userID))
            if(retrieveFooter.count>0){
                retrieveFooter.moveToFirst()
                if(retrieveFooter.getString(0)!=null)
                {binding.tvReceiptMsg.text = retrieveFooter.getString(0)}
            }
            retrieveFooter.close()

//            populate sales grid
                val  cursorsales = db.rawQuery("SELECT saleDate,qty,unitPrice,amt  FROM sales WHERE batchName=? AND customerID=? ORDER BY saleId ASC", arrayOf(myBatch, myCustomerID))
                if(cursorsales.count>0){
                    cursorsales.moveToFirst()
                    if(cursorsales.getString(0)!=null)
                    {saleDetail.saleDate = cursorsales.getString(0)}
                    if(cursorsales.getString(1).toString()!=null)
                    {saleDetail.qty = DecimalFormat("#,###.##").format(cursorsales.getString(1).toString().toDouble())}
                    if(cursorsales.getString(2).toString()!="")
                    {saleDetail.unitSalePrice = DecimalFormat("#,###.00").format(cursorsales.getString(2).toString().toDouble())}
                    if(cursorsales.getString(3).toString()!="")
                    {saleDetail.amt = DecimalFormat("#,###.00").format(cursorsales.getString(3).toString().toDouble())}
                    salesDetailsList.add(saleDetail)}
                // moveToFirst has already consumed row one, so this loop starts from the second
                // row; on an empty cursor it does not run.
                while (cursorsales.moveToNext()){
                    // A new object per row is needed; reusing one would make every list entry the
                    // same instance showing the last row.
                    saleDetail = SalesDetailsModel()
                    if(cursorsales.getString(0)!=null)
                    {saleDetail.saleDate = cursorsales.getString(0)}
                    if(cursorsales.getString(1).toString()!=null)
                    {saleDetail.qty = DecimalFormat("#,###.##").format(cursorsales.getString(1).toString().toDouble())}
                    if(cursorsales.getString(2).toString()!="")
                    {saleDetail.unitSalePrice = DecimalFormat("#,###.00").format(cursorsales.getString(2).toString().toDouble())}
                    if(cursorsales.getString(3).toString()!="")
                    {saleDetail.amt = DecimalFormat("#,###.00").format(cursorsales.getString(3).toString().toDouble())}
                    salesDetailsList.add(saleDetail)
                }

            cursorsales.close()
            // context was set to this inside the try block, so the non-null assertion holds here.
            salesGridView.adapter = SalesDetailsGridViewAdapter(context!!,salesDetailsList)

//            populate payments grid
            val  cursorpayments = db.rawQuery("SELECT paymentDate,amt,comment  FROM payments WHERE batchName=? AND customerID=? ORDER BY paymentId ASC", arrayOf(myBatch, myCustomerID))
            if(cursorpayments.count>0){
                cursorpayments.moveToFirst()
                if(cursorpayments.getString(0)!=null)
                {paymentDetail.paymentDate = cursorpayments.getString(0)}
                if(cursorpayments.getString(1).toString()!=null)
                {paymentDetail.amtPaid = DecimalFormat("#,###.00").format(cursorpayments.getString(1).toString().toDouble())}
                if(cursorpayments.getString(2).toString()!=null)
                {paymentDetail.comment = cursorpayments.getString(2).toString()}
                paymentsDetailsList.add(paymentDetail)}
            while (cursorpayments.moveToNext()){
                paymentDetail = PaymentsDetailsModel()
                if(cursorpayments.getString(0)!=null)
                {paymentDetail.paymentDate = cursorpayments.getString(0)}
                if(cursorpayments.getString(1).toString()!=null)
                {paymentDetail.amtPaid = DecimalFormat("#,###.00").format(cursorpayments.getString(1).toString().toDouble())}
                if(cursorpayments.getString(2).toString()!=null)
                {paymentDetail.comment = cursorpayments.getString(2).toString()}
                paymentsDetailsList.add(paymentDetail)
            }
            cursorpayments.close()
            // All rows are already copied into the lists, so the adapter below does not need the
            // open database.
            db.close()
            paymentsGridView.adapter = PaymentDetailsGridViewAdapter(context!!,paymentsDetailsList)

        }catch (e: Exception){
            Toast.makeText(this, e.message.toString(), Toast.LENGTH_LONG).show()
        }


    }
}
