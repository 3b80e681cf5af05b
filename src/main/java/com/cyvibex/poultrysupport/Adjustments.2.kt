package com.cyvibex.poultrysupport

import android.app.DatePickerDialog
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import com.cyvibex.poultrysupport.databinding.ActivityAdjustmentsBinding
import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * Screen for adjusting stored records of a stock batch: sales, expenses, payments, the batch
 * itself and its movements. It listens to its own spinners and to a date picker.
 */
class Adjustments : DrawerBaseActivity(), OnItemSelectedListener, DatePickerDialog.OnDateSetListener {

    private lateinit var binding: ActivityAdjustmentsBinding
    private lateinit var myModel1: SalesAdjustmentModel
    private lateinit var myModel4: PaymentAdjustmentModel
    private lateinit var list1: ArrayList<SalesAdjustmentModel>
    private lateinit var list: ArrayList<ExpensesAdjustmentModel>
    private lateinit var list4: ArrayList<PaymentAdjustmentModel>
    private lateinit var spnBatch: Spinner
    private lateinit var grdSales: GridView
    private lateinit var spnType: Spinner
    private lateinit var spnSalesCustomer: Spinner
    private lateinit var spnVendor: Spinner
    private lateinit var grdExpenses: GridView
    private lateinit var spnItem: Spinner
    private lateinit var spnPaymentCustomer: Spinner
    private lateinit var grdPayments: GridView
    private lateinit var spnMovementType: Spinner
    private var myCustomerID: String =""
    private var myIndex = 0
    private var myFile: File? = null
    private lateinit var context: Context

    // Switches the entry panels for the chosen batch/type and loads the sales or payments
    // of the chosen customer into their grids.
    override fun onItemSelected(
        adapter: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Any exception in here ends up as a toast with its message. For example, a qty column
        // holding "12.5" makes toInt() throw, and the grid is not filled.
        try {
        // These locals shadow the lateinit fields of the same names. The adapter checks below
        // compare the caller against these fresh lookups, which return the same view instances.
        val spnBatch = findViewById<Spinner>(R.id.spnBatch)
        val spnType = findViewById<Spinner>(R.id.spnType)
        val spnSalesCustomer = findViewById<Spinner>(R.id.spnSalesCustomer)
        val spnPaymentCustomer = findViewById<Spinner>(R.id.spnPaymentCustomer)
        val mainSalesLayout = findViewById<LinearLayout>(R.id.salesLayout)
        val mainExpensesLayout = findViewById<LinearLayout>(R.id.expensesLayout)
        val mainPaymentsLayout = findViewById<LinearLayout>(R.id.paymentLayout)
        val mainBatchLayout = findViewById<LinearLayout>(R.id.stockBatchLayout)
        val mainMovementLayout = findViewById<LinearLayout>(R.id.stockMovementLayout)
        val spnMovementType = findViewById<Spinner>(R.id.spnMovementType)
        // A new batch hides every panel and sends the type back to its first entry. If the type
        // was not already at 0, that selection change raises a further call for spnType.
        if(adapter == spnBatch){
            clearBatchFields()
            mainSalesLayout.visibility = View.GONE
            mainExpensesLayout.visibility = View.GONE
            mainPaymentsLayout.visibility = View.GONE
            mainBatchLayout.visibility = View.GONE
            mainMovementLayout.visibility = View.GONE
            spnType.setSelection(0)
        }
        // A type change empties all three grids and clears the entry fields before it shows the
        // panel for the type. A label that matches none of the cases below leaves the panels as
        // they are.
        if(adapter == spnType){
            list1 = ArrayList()
            list = ArrayList()
            list4 = ArrayList()
            val myAdapter1 = SalesAdjustmentGridViewAdapter(this,list1)
            binding.grdSales.adapter = myAdapter1
            val myAdapter2 = ExpensesAdjustmentGridViewAdapter(this,list)
            binding.grdExpenses
            val myAdapter4 = PaymentAdjustmentGridViewAdapter(this,list4)
            binding.grdPayments.adapter = myAdapter4
            binding.tvExpenseDate.text=""
            binding.spnVendor.setSelection(0)
            binding.spnItem.setSelection(0)
            binding.edtExpenseQty.text.clear()
            binding.edtExpenseUnitCost.text.clear()
            // Resetting the customer spinners to 0 raises calls that stop at their position-0
            // check, so no grid is loaded from here.
            binding.spnSalesCustomer.setSelection(0)
            binding.spnPaymentCustomer.setSelection(0)
            binding.tvMyPaymentDate.text=""
            binding.tvMySaleDate.text=""
            binding.edtSaleQty.text.clear()
            binding.edtSaleUnitPrice.text.clear()
            binding.edtComment.text.clear()
            binding.edtAmountPaid.text.clear()
            // Labels are compared as exact strings, so they must match the spinner entries word
            // for word.
            val myType = findViewById<Spinner>(R.id.spnType).selectedItem.toString().trim()
            if(myType == "Stock Batch"){
                clearBatchFields()
                mainBatchLayout.visibility = View.VISIBLE
                mainExpensesLayout.visibility = View.GONE
                mainSalesLayout.visibility = View.GONE
                mainPaymentsLayout.visibility = View.GONE
                mainMovementLayout.visibility = View.GONE
                val myBatch = spnBatch.selectedItem.toString().trim()
                getBatchDetails(myBatch)
            }
            if(myType == "Sales") {
                mainSalesLayout.visibility = View.VISIBLE
                mainExpensesLayout.visibility = View.GONE
                mainPaymentsLayout.visibility = View.GONE
                mainBatchLayout.visibility = View.GONE
                mainMovementLayout.visibility = View.GONE
            }
                if(myType == "Expenses"){
                    mainExpensesLayout.visibility = View.VISIBLE
                    mainSalesLayout.visibility = View.GONE
                    mainPaymentsLayout.visibility = View.GONE
                    mainBatchLayout.visibility = View.GONE
                    mainMovementLayout.visibility = View.GONE
                }
                    if(myType == "Payments"){
                        mainPaymentsLayout.visibility = View.VISIBLE
                        mainExpensesLayout.visibility = View.GONE
                        mainSalesLayout.visibility = View.GONE
                        mainBatchLayout.visibility = View.GONE
                        mainMovementLayout.visibility = View.GONE
                    }
                        if(myType == "Stock Movement"){
                            clearMovementFields()
                            mainMovementLayout.visibility = View.VISIBLE
                            mainPaymentsLayout.visibility = View.GONE
                            mainExpensesLayout.visibility = View.GONE
                            mainSalesLayout.visibility = View.GONE
                            mainBatchLayout.visibility = View.GONE
                            val myBatch = spnBatch.selectedItem.toString().trim()
                            getAllMovements(myBatch)
                        }
        }
        if (adapter == spnSalesCustomer) {
            // Position 0 is the prompt entry, so nothing is queried for it.
            if (position == 0) {
                return
            } else {
                val myCustomer = adapter?.getItemAtPosition(position).toString()
                val myBatch = findViewById<Spinner>(R.id.spnBatch).selectedItem.toString().trim()
                // The batch spinner's prompt entry. Without a real batch there is nothing to
                // filter sales by.
                if(myBatch == "Select Stock Batch"){
                    return
                }
                myIndex = position
                myModel1 =SalesAdjustmentModel()
                list1 = ArrayList()
                grdSales = findViewById<GridView>(R.id.grdSales)
                val path = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                val myFolder = Globals.myFolder
                // Globals.myFolder is appended with no separator, so it has to carry its own
                // leading one.
                val myDir = "$path$myFolder"
                val myDirectory = File(myDir)
                val myDBName = Globals.myDBName
                myFile = File(myDirectory, myDBName)
                // A new connection is opened on every customer choice and closed once the rows are
                // read.
                Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
                context = this
                val myquery1 = "SELECT customerid FROM customers WHERE customerName=?"
                val mycursor1 = Globals.db!!.rawQuery(myquery1, arrayOf(myCustomer))
                // If several customers share a name, the last row's id wins. If none match,
                // myCustomerID keeps whatever it held before, "" at first.
                while (mycursor1.moveToNext()) {
                    myCustomerID = mycursor1.getString(0).toString()
                }
                mycursor1.close()
                val myquery = "SELECT saleDate,qty,unitPrice,comment,saleID,syncID  FROM sales" +
                                " WHERE batchName=?" +
                                " AND customerID=? "
                // Rows come back in ascending saleId order, and the grid keeps that order.
                val my2ndquery = "$myquery ORDER BY saleId ASC"
                val mycursor = Globals.db!!.rawQuery(my2ndquery, arrayOf(myBatch, myCustomerID))
                // The first row is read after moveToFirst(), and the loop's moveToNext() then
                // starts at the second row, so each row is added once. An empty result leaves
                // list1 empty.
                if (mycursor.count > 0) {
                    mycursor.moveToFirst()
                    if (mycursor.getString(0) != null) {
                        myModel1.saleDate = mycursor.getString(0)
                    }
                    if (mycursor.getString(1).toString() != null) {
                        // Quantity is shown with grouping, e.g. "1250" becomes "1,250". The column
                        // must parse as a whole number.
                        myModel1.qty = DecimalFormat("#,###").format(mycursor.getString(1).toString().toInt())
                    }
                    if (mycursor.getString(2).toString() != "") {
                        // Two decimals are forced with no required integer digit, e.g. 1500
                        // becomes "1,500.00" and 0.5 becomes ".50".
                        myModel1.unitSalePrice = DecimalFormat("#,###.00").format(mycursor.getString(2).toString().toDouble())
                    }
                    if (mycursor.getString(3).toString() != "") {
                        myModel1.comment = mycursor.getString(3).toString()
                    }
                    if (mycursor.getString(4).toString() != "") {
                        // The id is read as a long even though the check above looks at its string
                        // form.
                        myModel1.saleID = mycursor.getLong(4)
                    }
                    if (mycursor.getString(5).toString() != "") {
                        myModel1.syncID = mycursor.getString(5)
                    }
                    list1.add(myModel1)
                }
                while (mycursor.moveToNext()) {
                    myModel1 = SalesAdjustmentModel()
                    if (mycursor.getString(0) != null) {
                        myModel1.saleDate = mycursor.getString(0)
                    }
                    if (mycursor.getString(1).toString() != null) {
                        myModel1.qty = DecimalFormat("#,###").format(mycursor.getString(1).toString().toInt())
                    }
                    if (mycursor.getString(2).toString() != "") {
                        myModel1.unitSalePrice = DecimalFormat("#,###.00").format(mycursor.getString(2).toString().toDouble())
                    }
                    if (mycursor.getString(3).toString() != "") {
                        myModel1.comment = mycursor.getString(3).toString()
                    }
                    if (mycursor.getString(4).toString() != "") {
                        myModel1.saleID = mycursor.getLong(4)
                    }
                    if (mycursor.getString(5).toString() != "") {
                        myModel1.syncID = mycursor.getString(5)
                    }
                    list1.add(myModel1)
                }
                mycursor.close()
                Globals.db!!.close()
                val myAdapter = SalesAdjustmentGridViewAdapter(this, list1)
                grdSales.adapter = myAdapter
                // Tapping a row copies its displayed values into the edit fields. These are the
                // formatted strings, so a quantity of 1250 arrives as "1,250".
                grdSales.onItemClickListener = OnItemClickListener{adapter,view,index,position ->
                    val myData = myAdapter.getItem(index)!!
                    val saleID = myData.saleID.toString().trim()
                    val saleDate = myData.saleDate.toString().trim()
                    val qty = myData.qty.toString().trim()
                    val unitPrice = myData.unitSalePrice.toString().trim()
                    val comment = myData.comment.toString().trim()
                    val mytvSaleID = findViewById<TextView>(R.id.tvMySaleID)
                    val mytvSaleDate = findViewById<TextView>(R.id.tvMySaleDate)
                    val myQuantitySold = findViewById<EditText>(R.id.edtSaleQty)
                    val myUnitPrice = findViewById<EditText>(R.id.edtSaleUnitPrice)
                    val mySaleComment = findViewById<EditText>(R.id.edtComment)
                    mytvSaleID.setText(saleID)
                    mytvSaleDate.text = saleDate
                    myQuantitySold.setText(qty)
                    myUnitPrice.setText(unitPrice)
                    mySaleComment.setText(comment)

                }
            }
        }
        if (adapter == spnPaymentCustomer) {
            if (position == 0) {
                return
            } else {
                val myCustomer = adapter?.getItemAtPosition(position).toString()
                val myBatch = findViewById<Spinner>(R.id.spnBatch).selectedItem.toString().trim()
                if(myBatch == "Select Stock Batch"){
                    return
                }
                // Remembers the chosen customer's position in the spinner.
                myIndex = position
                myModel4 = PaymentAdjustmentModel()
                list4 = ArrayList()
                grdPayments = findViewById<GridView>(R.id.grdPayments)
                val path = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                val myFolder = Globals.myFolder
                val myDir = "$path$myFolder"
                val myDirectory = File(myDir)
                val myDBName = Globals.myDBName
                myFile = File(myDirectory, myDBName)
                Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
                context = this
                val myquery1 = "SELECT customerid FROM customers WHERE customerName=?"
                val mycursor1 = Globals.db!!.rawQuery(myquery1, arrayOf(myCustomer))
                while (mycursor1.moveToNext()) {
                    myCustomerID = mycursor1.getString(0).toString()
                }
                mycursor1.close()
                val myquery = "SELECT paymentDate,amt,comment,paymentId,syncID  FROM payments" +
                        " WHERE batchName=?" +
                        " AND customerID=? "
                // Payments are listed in ascending paymentId order.
                val my2ndquery = "$myquery ORDER BY paymentId ASC"
                val mycursor = Globals.db!!.rawQuery(my2ndquery, arrayOf(myBatch, myCustomerID))
                // Same first-row-then-loop reading as the sales query above.
                if (mycursor.count > 0) {
                    mycursor.moveToFirst()
                    if (mycursor.getString(0) != null) {
                        myModel4.paymentDate = mycursor.getString(0)
                    }
                    if (mycursor.getString(1).toString() != null) {
                        // The amount is formatted as a whole number with grouping, e.g. "20000"
                        // becomes "20,000". A fractional amount string throws and ends in the
                        // toast.
                        myModel4.amount = DecimalFormat("#,###").format(mycursor.getString(1).toString().toInt())
                    }
                    if (mycursor.getString(2).toString() != "") {
                        myModel4.comment = mycursor.getString(2).toString()
                    }
                    if (mycursor.getString(3).toString() != "") {
                        myModel4.paymentID = mycursor.getLong(3)
                    }
                    if (mycursor.getString(4).toString() != "") {
                        myModel4.syncID = mycursor.getString(4)
                    }
                    list4.add(myModel4)
                }
                while (mycursor.moveToNext()) {
                    myModel4 = PaymentAdjustmentModel()
                    if (mycursor.getString(0) != null) {
                        myModel4.paymentDate = mycursor.getString(0)
                    }
                    if (mycursor.getString(1).toString() != null) {
                        myModel4.amount = DecimalFormat("#,###").format(mycursor.getString(1).toString().toInt())
                    }
                    if (mycursor.getString(2).toString() != "") {
                        myModel4.comment = mycursor.getString(2).toString()
                    }
                    if (mycursor.getString(3).toString() != "") {
                        myModel4.paymentID = mycursor.getLong(3)
                    }
                    if (mycursor.getString(4).toString() != "") {
                        myModel4.syncID = mycursor.getString(4)
                    }
                    list4.add(myModel4)
                }
                mycursor.close()
                Globals.db!!.close()
                val myAdapter = PaymentAdjustmentGridViewAdapter(this, list4)
                grdPayments.adapter = myAdapter
                // Tapping a payment row fills the payment edit fields from its formatted values.
                grdPayments.onItemClickListener = OnItemClickListener{adapter,view,index,position ->
                    val myData = myAdapter.getItem(index)!!
                    val paymentID = myData.paymentID.toString().trim()
                    val paymentDate = myData.paymentDate.toString().trim()
                    val amount = myData.amount.toString().trim()
                    val comment = myData.comment.toString().trim()
                    val mytvPaymentID1 = findViewById<TextView>(R.id.tvMyPaymentID)
                    val mytvPaymentID2 = findViewById<TextView>(R.id.tvMyPaymentID2)
                    val mytvPaymentDate = findViewById<TextView>(R.id.tvMyPaymentDate)
                    val myAmountPaid = findViewById<EditText>(R.id.edtAmountPaid)
                    val myComment = findViewById<EditText>(R.id.edtPaymentComment)
                    // The same payment id is written to two text views.
                    mytvPaymentID1.text = paymentID
                    mytvPaymentID2.text = paymentID
                    mytvPaymentDate.text = paymentDate
                    myAmountPaid.setText(amount)
                    myComment.setText(comment)

                }
            }
        }
        } catch(ex: Exception){
            // A null message shows as the text "null".
            Toast.makeText(this, ex.message.toString(), Toast.LENGTH_LONG).show()
        }
    }
}
