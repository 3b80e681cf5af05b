/*
 * Records a customer's payments against a stock batch and shows that customer's running account
 * for the batch, all from a local SQLite file under the app's external documents folder. onCreate
 * fills the customer and batch spinners. Picking a customer while a batch is chosen looks up the
 * customer ID, totals sales and payments, shows the balance and lists every sale and payment.
 * postPayment checks the form, inserts a payments row with the next ID, queues an encoded copy
 * through Globals.putInSyncTab and refreshes the screen through loadPayments. myCustomerID, the
 * two detail objects and the two lists are first set in onItemSelected and reused by the later
 * methods, which reopen the database from the same path each time.
 */
package com.cyvibex.poultrysupport

import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvibex.poultrysupport.databinding.ActivityPaymentsBinding
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class Payments : DrawerBaseActivity(), DatePickerDialog.OnDateSetListener, AdapterView.OnItemSelectedListener {

    private lateinit var binding: ActivityPaymentsBinding

    /**
     * Index 0 holds the "Select Customer" placeholder and the rest are names sorted A to Z; IDs
     * are not kept, so a selection is mapped back to its ID by a name query.
     */
    private lateinit var customerList: ArrayList<String>
    private lateinit var context: Context
    private lateinit var db: SQLiteDatabase
    /**
     * Rebuilt from the documents directory plus Globals.myFolder and Globals.myDBName before each
     * open, so every method opens the same file.
     */
    private var myFile: File? = null

    /**
     * Starts at the current time and keeps the last date picked, so the dialog reopens on that
     * date.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Locale.US keeps the digits ASCII whatever the device language; a day 5, month index 2 pick
     * prints as "05/03/" followed by the year.
     */
    private val formatter: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    private lateinit var spnCustomer: Spinner
    private lateinit var spnBatch: Spinner
    /**
     * Read from the login table in onCreate, where the last row read wins; it stays empty if the
     * table has no rows, and it is passed to Globals.putInSyncTab when posting.
     */
    private var userID: String = ""
    /**
     * Empty until a customer is resolved in onItemSelected; postPayment refuses to post while it
     * is empty.
     */
    private var myCustomerID: String = ""
    /**
     * Last customer spinner position that was loaded with a batch selected.
     */
    private var myIndex: Int = 0
    /**
     * The first row of each query is written into the current object and every later row gets a
     * new one, so each list entry is a distinct object.
     */
    private lateinit var saleDetail: SalesDetailsModel
    private lateinit var paymentDetail: PaymentsDetailsModel
    private lateinit var tvPaymentDate: TextView

    lateinit var rvSalesDetails : RecyclerView
    lateinit var rvPaymentsDetails : RecyclerView

    /**
     * Handed to the adapters as they are; loadPayments clears and refills these same lists.
     */
    private lateinit var salesDetailsList : ArrayList<SalesDetailsModel>
    private lateinit var paymentsDetailsList : ArrayList<PaymentsDetailsModel>


    /**
     * Sets up the layout and insets, opens the database, reads the user ID and fills both
     * spinners; the spinner setup is wrapped so a failed query shows a toast instead of ending the
     * screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_payments)
        binding = ActivityPaymentsBinding.inflate(layoutInflater)
        // The binding's root is the view left on screen, so binding fields and findViewById refer
        // to the same views.
        setContentView(binding.root)
        // With edge-to-edge drawing, the root is padded by the system bar insets so content does
        // not sit under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = systemBars.bottom)
            insets
        }
        rvSalesDetails = findViewById(R.id.rvSalesDetails)
        rvSalesDetails.layoutManager = LinearLayoutManager(this)
        rvPaymentsDetails = findViewById(R.id.rvPaymentsDetails)
        rvPaymentsDetails.layoutManager = LinearLayoutManager(this)
        tvPaymentDate = findViewById(R.id.tvPaymentDate)
        myFile = File(
            getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString()
                    + Globals.myFolder, Globals.myDBName
        )
        db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

        // If login has several rows the last one read becomes userID.
        var cursor: Cursor = db.rawQuery("SELECT userid FROM login", null)
        while (cursor.moveToNext()) {
            this.userID = cursor.getString(0)
        }
        cursor.close()

        try {
            customerList = ArrayList()
            customerList.add("Select Customer")
            cursor= db.rawQuery(
                "SELECT customerid,customername FROM customers ORDER BY customername ASC",
                null
            )
            // Only the name column is kept; position 1 of the spinner is the first name
            // alphabetically.
            while (cursor.moveToNext()) {
                customerList.add(cursor.getString(1).toString())
            }
            cursor.close()

            spnCustomer = findViewById(R.id.spnCustomer)
            val customerAdapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                customerList
            )
            spnCustomer.adapter = customerAdapter
            // Only the customer spinner has a listener, so changing the batch alone does not
            // reload the totals until a customer is chosen again.
            spnCustomer.onItemSelectedListener = this
            context = this
            val batchList = ArrayList<String>()
            batchList.add("Select Stock Batch")
            // Batches are listed newest first by batchid, after the "Select Stock Batch"
            // placeholder at index 0.
            cursor= db.rawQuery(
                "SELECT batchid,batchname FROM stockbatch ORDER BY batchid DESC",
                null
            )
            while (cursor.moveToNext()) {
                batchList.add(cursor.getString(1).toString())
            }
            cursor.close()
            val batchAdapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                batchList
            )
            spnBatch= findViewById(R.id.spnBatch)
            spnBatch.adapter = batchAdapter
        } catch (ex: Exception) {
            Toast.makeText(this, ex.message.toString(), Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Loads the account for the chosen customer and the currently selected batch: it resolves the
     * ID, sums sales and payments, shows the balance and fills both lists, then closes the
     * database.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Runs on every selection, including position 0, so the payment form is emptied whenever
        // the customer changes.
        clearFields()
        // Position 0 is the placeholder, so nothing is loaded and the old totals and lists stay.
        if (position == 0) return else {
            val myCustomer = parent?.getItemAtPosition(position).toString()
            val myBatch =
                findViewById<Spinner>(R.id.spnBatch).selectedItem.toString().trim { it <= ' ' }
            // The batch is compared by its placeholder text, so that string must match the one
            // added in onCreate.
            if (myBatch == "Select Stock Batch") {
                // Moving the customer back to the placeholder forces a fresh selection once a
                // batch is chosen.
                binding.spnCustomer.setSelection(0)
                binding.spnCustomer.requestFocus()
                Toast.makeText(this, "Please Select Stock Batch", Toast.LENGTH_SHORT).show()
                return
            } else {

                try {
                    myIndex = position
                    saleDetail = SalesDetailsModel()
                    paymentDetail = PaymentsDetailsModel()
                    salesDetailsList = ArrayList()
                    paymentsDetailsList = ArrayList()
                    rvSalesDetails = findViewById<RecyclerView>(R.id.rvSalesDetails)
                    rvPaymentsDetails = findViewById<RecyclerView>(R.id.rvPaymentsDetails)
                    myFile = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder, Globals.myDBName)
                    db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
                    context = this
                    //GET THE CUSTOMER ID
                    var cursor: Cursor =
                        db.rawQuery(
                            "SELECT customerid FROM customers WHERE customerName=?",
                            arrayOf(myCustomer)
                        )
                    while (cursor.moveToNext()) {
                        myCustomerID = cursor.getString(0)!!.toString()
                    }
                    cursor.close()

                    //EXTRACT THE TOTAL SALES AMOUNT FOR THIS CUSTOMER AND THE SELECTED BATCH
                    var mySaleAmt = "0.00"
                    // SUM over no rows still returns one row holding NULL, so the null check
                    // leaves "0.00" in place.
                    cursor =
                        db.rawQuery(
                            "SELECT SUM(amt) FROM sales WHERE batchName=? AND customerid=?",
                            arrayOf(myBatch, myCustomerID)
                        )
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        if (cursor.getString(0) != null) mySaleAmt = cursor.getString(0)
                    }
                    cursor.close()

                    if (mySaleAmt == "") mySaleAmt = "0.00"
                    // The pattern has no required integer digit, so 1500.5 shows as "1,500.50" and
                    // a zero total as ".00".
                    binding.tvTotalAmt.text =
                        DecimalFormat("#,###.00").format(
                            mySaleAmt.toDouble()
                        )

                    //EXTRACT THE TOTAL PAYMENT AMOUNT FOR THIS CUSTOMER AND THE SELECTED BATCH
                    var myPayAmt = "0.00"
                    cursor =
                        db.rawQuery(
                            "SELECT SUM(amt) FROM payments WHERE batchName=? AND customerID=?",
                            arrayOf(myBatch, myCustomerID)
                        )
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        if (cursor.getString(0) != null) myPayAmt = cursor.getString(0)
                    }
                    cursor.close()

                    if (myPayAmt == "") myPayAmt = "0.00"
                    binding.tvTotalPaid.text =
                        DecimalFormat("#,###.00").format(
                            myPayAmt.toDouble()
                        )

                    //DETERMINE THE ACCOUNT BALANCE
                    val amtBal =
                        (mySaleAmt.toDouble() - myPayAmt.toDouble()).toString()
                    binding.tvBalance.text =
                        DecimalFormat("#,###.00").format(
                            amtBal.toDouble()
                        )


                    //POPULATE RECYCLERVIEW FOR THIS CUSTOMER FROM THE SALES TABLE
                    cursor =
                        db.rawQuery(
                            "SELECT saleDate,qty,unitPrice,amt  FROM sales WHERE batchName=? AND customerID=? ORDER BY saleId ASC",
                            arrayOf(myBatch, myCustomerID)
                        )
                    // The first row goes into the saleDetail created above and the loop below
                    // starts from the second row, since moveToFirst has already used the first.
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        if (cursor.getString(0) != null) saleDetail.saleDate = cursor.getString(0)
                        // qty is REAL and may hold a fraction such as "2.5"; 2500 shows as "2,500".
                        if (cursor.getString(1).toString() != null) saleDetail.qty =
                            DecimalFormat("#,###.##").format(
                                cursor.getString(1).toString().toDouble()
                            )
                        if (cursor.getString(2).toString() != "") saleDetail.unitSalePrice =
                            DecimalFormat("#,###.00").format(
                                cursor.getString(2).toString().toDouble()
                            )
                        if (cursor.getString(3).toString() != "") saleDetail.amt =
                            DecimalFormat("#,###.00").format(
                                cursor.getString(3).toString().toDouble()
                            )
                        salesDetailsList.add(saleDetail)
                    }
                    while (cursor.moveToNext()) {
                        saleDetail = SalesDetailsModel()
                        if (cursor.getString(0) != null) saleDetail.saleDate =
                            cursor.getString(0)
                        if (cursor.getString(1).toString() != null) saleDetail.qty =
                            DecimalFormat("#,###.##").format(
                                cursor.getString(1).toString().toDouble()
                            )
                        if (cursor.getString(2).toString() != "") saleDetail.unitSalePrice =
                            DecimalFormat("#,###.00").format(
                                cursor.getString(2).toString().toDouble()
                            )
                        if (cursor.getString(3).toString() != "") saleDetail.amt =
                            DecimalFormat("#,###.00").format(
                                cursor.getString(3).toString().toDouble()
                            )
                        salesDetailsList.add(saleDetail)
                    }
                    cursor.close()
                    // A new adapter is set on each load rather than notifying the old one.
                    rvSalesDetails.adapter = SaleDetailRecyclerViewAdapter(salesDetailsList)

                    //POPULATE RECYCLERVIEW FOR THIS CUSTOMER FROM THE PAYMENT TABLE
                    cursor =
                        db.rawQuery(
                            "SELECT paymentDate,amt,comment  FROM payments WHERE batchName=? AND customerID=? ORDER BY paymentId ASC",
                            arrayOf(myBatch, myCustomerID)
                        )
                    // Same first-row-then-loop pattern as the sales list, writing the first
                    // payment into paymentDetail.
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        if (cursor.getString(0) != null) paymentDetail.paymentDate =
                            cursor.getString(0)
                        if (cursor.getString(1).toString() != null) paymentDetail.amtPaid =
                            DecimalFormat("#,###.00").format(
                                cursor.getString(1).toString().toDouble()
                            )
                        if (cursor.getString(2).toString() != null) paymentDetail.comment =
                            cursor.getString(2).toString()
                        paymentsDetailsList.add(paymentDetail)
                    }
                    while (cursor.moveToNext()) {
                        paymentDetail = PaymentsDetailsModel()
                        if (cursor.getString(0) != null) paymentDetail.paymentDate =
                            cursor.getString(0)
                        if (cursor.getString(1).toString() != null) paymentDetail.amtPaid =
                            DecimalFormat("#,###.00").format(
                                cursor.getString(1).toString().toDouble()
                            )
                        if (cursor.getString(2).toString() != null) paymentDetail.comment =
                            cursor.getString(2).toString()
                        paymentsDetailsList.add(paymentDetail)
                    }
                    cursor.close()


                    rvPaymentsDetails.adapter = PaymentDetailRecyclerViewAdapter(paymentsDetailsList)

                    // Closed here only on success; if a query throws, the catch shows the message
                    // and the database stays open.
                    db.close()
                } catch (ex: Exception) {
                    Toast.makeText(this, ex.message.toString(), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Nothing to reset when the selection disappears.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Only opens the date dialog; the passed View is not read.
     */
    fun showCalendar(view: View) {
        openDialog()
    }

    private fun openDialog() {
        // This activity is the listener, so the chosen date reaches onDateSet.
        val datePickerDialog = DatePickerDialog(this,
            this, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

    /**
     * DatePicker months are zero-based, as Calendar.set expects, so month is passed straight
     * through.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(year, month, dayOfMonth)
        displayFormattedDate(calendar.timeInMillis)
    }

    private fun displayFormattedDate(timestamp: Long) {
        tvPaymentDate.text = formatter.format(timestamp)
    }

    /**
     * Clears the date, amount and comment fields but leaves the spinners, totals and lists as they
     * are.
     */
    private fun clearFields() {
        findViewById<TextView>(R.id.tvPaymentDate).text = ""
        findViewById<EditText>(R.id.tvAmtPaid).text.clear()
        findViewById<EditText>(R.id.edtComment).text.clear()
    }

    /**
     * Checks batch, date, customer and amount in that order, stopping at the first missing one,
     * then inserts the payment, queues it for sync and reloads the account.
     */
    fun postPayment(view: View) {
        val paymentSyncID: String
        var mxID = ""
        val myBatch = binding.spnBatch.selectedItem.toString().trim { it <= ' ' }
        val myDate = binding.tvPaymentDate.text.toString().trim { it <= ' ' }
        val amt = binding.tvAmtPaid.text.toString().trim { it <= ' ' }
        val customerID = myCustomerID

        // The customer check also needs myCustomerID, so a customer selected while no batch was
        // chosen is still rejected.
        if (binding.spnBatch.selectedItem == "Select Stock Batch") {
            Toast.makeText(this, "Select Stock Batch", Toast.LENGTH_LONG).show()
            binding.spnBatch.requestFocus()
            return
        } else if (myDate == "") {
            Toast.makeText(this, "Select Payment Date", Toast.LENGTH_LONG).show()
            binding.tvPaymentDate.requestFocus()
            return
        } else if (customerID == "" || binding.spnCustomer.selectedItem == "Select Customer") {
            Toast.makeText(this, "Please Select Customer", Toast.LENGTH_LONG).show()
            binding.spnCustomer.requestFocus()
            return
        } else if (amt == "") {
            Toast.makeText(this, "Please Enter Amount Paid", Toast.LENGTH_LONG).show()
            binding.tvAmtPaid.requestFocus()
        } else {
            //perform payment posting now
            try {
                val myDate =
                    binding.tvPaymentDate.text.toString().trim { it <= ' ' }
                val myCustomer = myCustomerID
                val myBatch =
                    binding.spnBatch.selectedItem.toString().trim { it <= ' ' }
                val myAmt = binding.tvAmtPaid.text.toString().trim { it <= ' ' }
                val myComment =
                    binding.edtComment.text.toString().trim { it <= ' ' }

                myFile = File(
                    getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder, Globals.myDBName
                )
                db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
                Globals.db = db
                // The next ID is 1 when the table is empty and MAX(paymentId) + 1 otherwise; IDs
                // 1, 2 and 5 give 6, so gaps are never filled.
                val c: Cursor = db.rawQuery("SELECT COUNT(paymentId) FROM payments", null)
                while (c.moveToNext()) {
                    mxID = c.getString(0).toString()
                }
                c.close()

                if (mxID == "0") {
                    mxID = "1"
                } else {
                    val cursor: Cursor = db.rawQuery(
                        "SELECT MAX(paymentId) FROM payments",
                        null
                    )
                    while (cursor.moveToNext()) {
                        mxID = (cursor.getInt(0) + 1).toString().trim { it <= ' ' }
                    }
                    cursor.close()
                }
                // The sync ID asked for here is 20 characters long, and the same value goes into
                // the row and the sync entry.
                paymentSyncID = Globals.getRandomString(20)

                // The amount is stored as the text typed, without formatting.
                val values = ContentValues()
                values.put("paymentID", mxID)
                values.put("batchName", myBatch)
                values.put("paymentDate", myDate)
                values.put("customerID", myCustomer)
                values.put("amt", myAmt)
                values.put("comment", myComment)
                values.put("syncID", paymentSyncID)
                db.insert("payments", null, values)

                // Each field is written as name, one separator character, value; fields are joined
                // by a second separator and the last field has none after it.
                var insPayments = "paymentId\u2640" + mxID + "\u03C6"
                insPayments += "batchName\u2640" + myBatch + "\u03C6"
                insPayments += "paymentDate\u2640" + myDate + "\u03C6"
                insPayments += "customerID\u2640" + myCustomer + "\u03C6"
                insPayments += "amt\u2640" + myAmt + "\u03C6"
                insPayments += "comment\u2640" + myComment + "\u03C6"
                insPayments += "syncID\u2640" + paymentSyncID
                // Called with the user ID, table name "payments", "I", the row's sync ID, the
                // encoded row and "N".
                Globals.putInSyncTab(userID, "payments", "I", paymentSyncID, insPayments, "N")

                // Reloads from the database, so the new payment appears in the list and in the
                // totals and balance.
                loadPayments(myCustomerID, myBatch)

                db.close()
                Toast.makeText(this, "Payment Posted Successfully", Toast.LENGTH_SHORT).show()
                // The form is cleared only after the insert and reload succeed.
                clearFields()
            } catch (ex: java.lang.Exception) {
                // A failure in loadPayments also lands here, after the row has already been
                // inserted.
                Toast.makeText(this, "Insert: " + ex.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Rebuilds totals and both lists for the given customer and batch. It writes the first row
     * into the existing saleDetail and paymentDetail, so it depends on onItemSelected having
     * initialised them. postPayment reaches here only after myCustomerID was set there.
     */
    private fun loadPayments(myCustomerID: String, myBatch: String) {
// REFRESH THE SALES AND PAYMENTS RECYCLERVIEWS
        rvSalesDetails = findViewById<RecyclerView>(R.id.rvSalesDetails)
        rvPaymentsDetails = findViewById<RecyclerView>(R.id.rvPaymentsDetails)
        // Both lists are emptied and bound to fresh adapters before the queries, so the screen
        // shows no rows if a query then throws.
        salesDetailsList.clear()
        rvSalesDetails.adapter = SaleDetailRecyclerViewAdapter(salesDetailsList)

        paymentsDetailsList.clear()
        rvPaymentsDetails.adapter = PaymentDetailRecyclerViewAdapter(paymentsDetailsList)

        myFile = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder, Globals.myDBName)
        db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

        //EXTRACT THE TOTAL SALES AMOUNT FOR THIS CUSTOMER AND THE SELECTED BATCH
        var myAmt = "0.00"
        // Same totals logic as onItemSelected, using the parameters rather than the fields.
        var cursor = db.rawQuery("SELECT SUM(amt) FROM sales WHERE batchName=? AND customerid=?", arrayOf(myBatch, myCustomerID))
        if(cursor.count > 0){
            cursor.moveToFirst()
            if(cursor.getString(0) != null) {
                myAmt = cursor.getString(0)
            }
        }
        cursor.close()

        if(myAmt == "") myAmt = "0.00"
        binding.tvTotalAmt.text = DecimalFormat("#,###.00").format(myAmt.toDouble())

        //EXTRACT THE TOTAL PAYMENT AMOUNT FOR THIS CUSTOMER AND THE SELECTED BATCH
        var myPmtAmt = "0.00"
        cursor = db.rawQuery("SELECT SUM(amt) FROM payments WHERE batchName=? AND customerID=?", arrayOf(myBatch, myCustomerID))
        if (cursor.count > 0) {
            cursor.moveToFirst()
            if(cursor.getString(0) != null) {
                myPmtAmt = cursor.getString(0)
            }
        }
        cursor.close()

        if(myPmtAmt == "") myPmtAmt = "0.00"
        binding.tvTotalPaid.text = DecimalFormat("#,###.00").format(myPmtAmt.toDouble())

        //DETERMINE THE ACCOUNT BALANCE
        val amtBal = (myAmt.toDouble() - myPmtAmt.toDouble()).toString()
        binding.tvBalance.text = DecimalFormat("#,###.00").format(amtBal.toDouble())

        //POPULATE RECYCLERVIEW FOR THIS CUSTOMER FROM THE SALES TABLE
        cursor = db.rawQuery("SELECT saleDate,qty,unitPrice,amt  FROM sales WHERE batchName=? AND customerID=? ORDER BY saleId ASC", arrayOf(myBatch, myCustomerID))
        if(cursor.count > 0){
            cursor.moveToFirst()
            if(cursor.getString(0) != null) saleDetail.saleDate = cursor.getString(0)
            // The "#,###.##" pattern drops trailing zeros, so a quantity of 3.0 shows as "3".
            if(cursor.getString(1).toString() != null) saleDetail.qty = DecimalFormat("#,###.##").format(cursor.getString(1).toString().toDouble())
            if(cursor.getString(2).toString() != "") saleDetail.unitSalePrice = DecimalFormat("#,###.00").format(cursor.getString(2).toString().toDouble())
            if(cursor.getString(3).toString() != "") saleDetail.amt = DecimalFormat("#,###.00").format(cursor.getString(3).toString().toDouble())
            salesDetailsList.add(saleDetail)
        }

        while(cursor.moveToNext()){
            saleDetail = SalesDetailsModel()
            if(cursor.getString(0) != null) saleDetail.saleDate = cursor.getString(0)
            if(cursor.getString(1).toString() != null) saleDetail.qty = DecimalFormat("#,###.##").format(cursor.getString(1).toString().toDouble())
            if(cursor.getString(2).toString() != "") saleDetail.unitSalePrice = DecimalFormat("#,###.00").format(cursor.getString(2).toString().toDouble())
            if(cursor.getString(3).toString() != "") saleDetail.amt = DecimalFormat("#,###.00").format(cursor.getString(3).toString().toDouble())
            salesDetailsList.add(saleDetail)
        }
        cursor.close()
        rvSalesDetails.adapter = SaleDetailRecyclerViewAdapter(salesDetailsList)
        //POPULATE RECYCLERVIEW FOR THIS CUSTOMER FROM THE PAYMENT TABLE
        cursor = db.rawQuery("SELECT paymentDate,amt,comment  FROM payments WHERE batchName=? AND customerID=? ORDER BY paymentId ASC", arrayOf(myBatch, myCustomerID))
        if(cursor.count > 0){
            cursor.moveToFirst()
            if(cursor.getString(0) != null) paymentDetail.paymentDate = cursor.getString(0)

            if(cursor.getString(1).toString() != null) paymentDetail.amtPaid = DecimalFormat("#,###.00").format(cursor.getString(1).toString().toDouble())

            if(cursor.getString(2).toString() != null) paymentDetail.comment = cursor.getString(2).toString()
                paymentsDetailsList.add(paymentDetail)
        }

        while(cursor.moveToNext()){
            paymentDetail = PaymentsDetailsModel()
            if(cursor.getString(0) != null) paymentDetail.paymentDate = cursor.getString(0)
            if(cursor.getString(1).toString() != null) paymentDetail.amtPaid = DecimalFormat("#,###.00").format(cursor.getString(1).toString().toDouble())
            if(cursor.getString(2).toString() != null) paymentDetail.comment = cursor.getString(2).toString()
            paymentsDetailsList.add(paymentDetail)
        }
        cursor.close()
        // Closed before postPayment also closes its own handle and shows the success toast.
        db.close()

        rvPaymentsDetails.adapter = PaymentDetailRecyclerViewAdapter(paymentsDetailsList)
    }

    /**
     * Opens the Receipt screen with the batch and customer names as extras, not the ID; it reads
     * the spinners directly, so it works without a loaded account but still needs both
     * placeholders replaced.
     */
    fun Receipt(view: View) {
        val i = Intent(this@Payments, Receipt::class.java)
        val myBatch =
            findViewById<Spinner>(R.id.spnBatch).selectedItem.toString().trim { it <= ' ' }
        val myCustomer =
            findViewById<Spinner>(R.id.spnCustomer).selectedItem.toString().trim { it <= ' ' }
        if (myBatch == "Select Stock Batch") {
            Toast.makeText(this, "Please Select Stock Batch", Toast.LENGTH_SHORT).show()
        } else if (myCustomer == "Select Customer") {
            Toast.makeText(this, "Please Select Customer", Toast.LENGTH_SHORT).show()
        } else {
            // The extra keys "batchName" and "customer" must match what the Receipt screen reads.
            i.putExtra("batchName", myBatch)
            i.putExtra("customer", myCustomer)
            startActivity(i)
        }
    }
}
