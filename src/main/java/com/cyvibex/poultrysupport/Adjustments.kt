/*
 * Edits and deletes stored stock batch, expense, stock movement, sale and payment rows in a SQLite
 * file kept under the app's external documents folder. onItemSelected reacts to the batch, type
 * and customer spinners by showing one panel and loading a grid. Tapping a grid row copies that
 * row into the edit fields, and the Update and Delete handlers read those fields back. Each
 * handler reopens Globals.db, changes the row inside a transaction and records the change in
 * syncTab in that same transaction, with colsVals built as column♀value pairs separated by φ. In
 * the update handlers and the stock movement delete, a Globals.transError of "true" keeps the
 * transaction from committing.
 */
package com.cyvibex.poultrysupport

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyvibex.poultrysupport.databinding.ActivityAdjustmentsBinding
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Screen for adjusting stored records of a stock batch: sales, expenses, payments, the batch
 * itself and its movements. It listens to its own spinners and to a date picker; the adjustment
 * type chosen in spnType decides which date field a picked date goes to. Sales and payments are
 * listed per customer for the selected batch. Every change or delete is also recorded in syncTab,
 * so the sync queue stays consistent and the change can be sent on later.
 */
class Adjustments : DrawerBaseActivity(), AdapterView.OnItemSelectedListener,
    DatePickerDialog.OnDateSetListener {
    /**
     * Set near the end of onCreate and set again by several loaders before they use it, so it
     * always refers to this activity.
     */
    private lateinit var context: Context
    private lateinit var binding: ActivityAdjustmentsBinding
    /**
     * Holds the last date picked in the dialog; openDialog starts the picker at this value, and
     * onDateSet overwrites it with the new pick.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Gives zero-padded text, so day 5 of month index 2 becomes "05/03/" followed by the
     * four-digit year; this is the same shape UpdateExpense and updateStockBatch produce when they
     * pad a date by hand.
     */
    private val formatter: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    private lateinit var tvSaleDate: TextView
    private lateinit var expensesList: java.util.ArrayList<ExpensesAdjustmentModel>
    private lateinit var expenseModel: ExpensesAdjustmentModel
    /**
     * Path of the database file. Most methods rebuild it before opening Globals.db, but
     * getBatchDetails and updateStockBatch open whatever path is left here, which onCreate sets
     * first.
     */
    private var myFile: File? = null
    private lateinit var salesList: java.util.ArrayList<SalesAdjustmentModel>
    private lateinit var saleModel: SalesAdjustmentModel
    private lateinit var grdSales: GridView
    /**
     * Filled from the customers table when a sales or payment customer is picked and shared by
     * both panels; UpdateSale and UpdatePayment refuse to save while it is still empty.
     */
    private var myCustomerID: String = ""
    /**
     * Taken from the login table in onCreate and written as the userID of every syncTab row this
     * screen adds.
     */
    private var userID: String = ""
    private lateinit var spnSalesCustomer: Spinner
    private lateinit var spnPaymentCustomer: Spinner
    /**
     * First holds the adjustment types for spnType, then is pointed at a new list of customer
     * names; the type adapter keeps its reference to the first list, so later changes do not reach
     * spnType.
     */
    private lateinit var spinnerEntries: ArrayList<String>
    /**
     * Position 0 is a placeholder, and the order here is the spinner's order, which the stock
     * movement row tap relies on.
     */
    private lateinit var listMovementType: ArrayList<String>
    private lateinit var spnMovementType: Spinner
    private lateinit var spnVendor: Spinner
    /**
     * Entry 0 is an empty name meaning no vendor, followed by the vendor names in ascending order;
     * the expense row tap selects a vendor by its index in this list.
     */
    private lateinit var listVendors: ArrayList<String>
    private lateinit var vendorsAdapter: ArrayAdapter<String?>
    /**
     * Rebuilt three times by getBatchDetails, once each for vendors, species and hatcheries, each
     * time with an empty first entry so indexes line up with the matching spinner list.
     */
    private lateinit var sortedNames: ArrayList<String>
    private var customerPosition: Int = 0
    private lateinit var spnType: Spinner
    private lateinit var paymentsList: ArrayList<PaymentAdjustmentModel>
    private lateinit var paymentModel: PaymentAdjustmentModel
    private lateinit var grdPayments: GridView
    private lateinit var grdExpenses: GridView
    private lateinit var spnStockBatchVendor: Spinner
    private lateinit var spnBatch: Spinner
    private lateinit var spnHatchery: Spinner
    /**
     * Sorted item names with an empty first entry and "Batch Opening Stock" last; UpdateExpense
     * stores that last entry as item id 0.
     */
    private lateinit var listItems: ArrayList<String>
    private lateinit var listSpecies: ArrayList<String>
    private lateinit var listHatchery: ArrayList<String>
    private lateinit var spnItem: Spinner
    private lateinit var itemsAdapter: ArrayAdapter<String?>
    private lateinit var spnSpecies: Spinner
    private lateinit var grdStockMovement: GridView
    private lateinit var movementModel: StockMovementAdjustmentModel
    private lateinit var movementsList: ArrayList<StockMovementAdjustmentModel>
    /**
     * Parallel lists filled by loadPanelSpinners and emptied by clearEntriesInGrid: index i of
     * vendorIDsArray belongs to index i of vendorNamesArray, and likewise for the item lists.
     */
    private val vendorIDsArray = ArrayList<Int>()
    private val vendorNamesArray = ArrayList<String>()
    private val itemIDsArray = ArrayList<Int>()
    private val itemNamesArray = ArrayList<String>()
    private val batchIDsArr = ArrayList<Int>()
    private val expIDArrLst = ArrayList<String>()
    private val expDateArrLst = ArrayList<String>()
    private val expBatchArrLst = ArrayList<String>()
    private val expVendorArrLst = ArrayList<String>()
    private val expItemArrLst = ArrayList<String>()
    private val expQtyArrLst = ArrayList<String>()
    private val expUnitCostArrLst = ArrayList<String>()
    private val expAmountArrLst = ArrayList<String>()
    /**
     * Number of rows copied by loadPanelSpinners; reset to zero before the vendor pass and again
     * before the item pass, and used as the loop bound when building the panels.
     */
    private var rowCount = 0
    private var batchCount = 0
    /**
     * Vendor names joined with "≤", e.g. names A, B and C give "A≤B≤C".
     */
    private var joinedVendorNames = ""
    private var vendorPanels = ArrayList<VendorsPanel>()
    private var itemPanels = ArrayList<ItemsPanel>()
    private var vendorAdapter: VendorPanelAdapter? = null
    private var itemSpnAdapter: ItemPanelAdapter? = null
    private var expensesGridAdapter: ExpensesAdjustmentGridViewAdapter? = null
    /**
     * Picker last seen by onTaggedDateSet with tag "1".
     */
    private var trnsDatePicker: DatePicker? = null
    
    /**
     * Opens the database, reads the user id and fills the spinners from their tables; spnType,
     * both customer spinners and spnBatch report their selections to onItemSelected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_adjustments)
        binding = ActivityAdjustmentsBinding.inflate(layoutInflater)
        // The binding's root replaces the layout set just above, so findViewById and binding now
        // reach the same view objects for the rest of the screen's life.
        setContentView(binding.root)
        // With edge-to-edge enabled the content would draw under the status and navigation bars;
        // padding the main view by the system bar insets keeps it clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View?>(R.id.main),
            OnApplyWindowInsetsListener { v: View?, insets: WindowInsetsCompat? ->
                val systemBars = insets!!.getInsets(WindowInsetsCompat.Type.systemBars())
                v!!.setPadding(
                    systemBars.left, systemBars.top,
                    systemBars.right, systemBars.bottom
                )
                insets
            })
        tvSaleDate = findViewById<TextView>(R.id.tvMySaleDate)
        // The folder name is joined to the documents directory by plain string concatenation, with
        // no separator added, and the database name is then a child of that path.
        myFile = File(
            (getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString()
                    + Globals.myFolder), Globals.myDBName
        )
        // openOrCreateDatabase creates an empty file when none exists yet, so the queries that
        // follow fail with a missing-table error rather than a missing-file error in that case.
        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
        // If login holds several rows the last one read wins; an empty table leaves userID as "".
        val cursor = Globals.db!!.rawQuery("SELECT userid FROM login", null)
        while (cursor.moveToNext()) {
            userID = cursor.getString(0)
        }
        cursor.close()
        
        listMovementType = ArrayList<String>()
        // Position 0 is the placeholder; getAllMovements maps a stored type back to a position by
        // its index in this list.
        listMovementType.add("Select Movement Type")
        listMovementType.add("Gifted")
        listMovementType.add("Mortality")
        listMovementType.add("Slaughtered")
        listMovementType.add("Pilfered")
        spnMovementType = findViewById<Spinner>(R.id.spnMovementType)
        val adapter = ArrayAdapter<String?>(
            this,
            android.R.layout.simple_spinner_dropdown_item, listMovementType
        )
        spnMovementType.adapter = adapter
        
        spinnerEntries = ArrayList<String>()
        // These texts are compared word for word in onItemSelected and displayFormattedDate, so
        // renaming an entry here needs the same change there.
        spinnerEntries.add("Select Adjustment")
        spinnerEntries.add("Stock Batch")
        spinnerEntries.add("Expenses")
        spinnerEntries.add("Stock Movement")
        spinnerEntries.add("Sales")
        spinnerEntries.add("Payments")
        spnType = findViewById<Spinner>(R.id.spnType)
        val typeAdapter = ArrayAdapter<String?>(
            this,
            android.R.layout.simple_spinner_dropdown_item, spinnerEntries
        )
        spnType.adapter = typeAdapter
        spnType.onItemSelectedListener = this
        // Any failure here stops the remaining spinner setup and is shown as a toast; lateinit
        // spinners not yet assigned would then throw when a later method reads them.
        try {
            //SALES CUSTOMERS
            spinnerEntries = ArrayList<String>()
            spinnerEntries.add("Select Customer")
            // Only the name is kept for the spinner; onItemSelected and loadPaymentsGrid look the
            // id up again by name, so with two customers of one name the last matching row wins.
            var query = "SELECT customerid,customername FROM customers ORDER BY customername ASC"
            var csr = Globals.db!!.rawQuery(query, null)
            while (csr.moveToNext()) {
                spinnerEntries.add(csr.getString(1).toString())
            }
            csr.close()
            
            spnSalesCustomer = findViewById<Spinner>(R.id.spnSalesCustomer)
            
            spnPaymentCustomer = findViewById<Spinner>(R.id.spnPaymentCustomer)
            
            // Both customer spinners share one adapter backed by spinnerEntries, so any change to
            // spinnerEntries shows up in both.
            val adapterSet = ArrayAdapter<String?>(
                this,
                android.R.layout.simple_spinner_dropdown_item, spinnerEntries
            )
            spnSalesCustomer.adapter = adapterSet
            spnSalesCustomer.onItemSelectedListener = this
            spnPaymentCustomer.adapter = adapterSet
            spnPaymentCustomer.onItemSelectedListener = this
            //SALES CUSTOMERS
            
            //VENDORS
            listVendors = java.util.ArrayList<String>()
            query = "SELECT vendorname FROM vendors ORDER BY vendorname ASC"
            csr = Globals.db!!.rawQuery(query, null)
            // The empty first entry stands for no vendor; UpdateExpense and updateStockBatch
            // reject it before saving.
            listVendors.add("")
            while (csr.moveToNext()) {
                listVendors.add(csr.getString(0).toString())
            }
            csr.close()
            
            spnVendor = binding.spnVendor
            spnStockBatchVendor = binding.spnStockBatchVendor
            vendorsAdapter = ArrayAdapter<String?>(
                this@Adjustments,
                android.R.layout.simple_spinner_dropdown_item, listVendors
            )
            spnVendor.adapter = vendorsAdapter
            // Both vendor spinners share one adapter over listVendors, so their positions mean the
            // same vendor.
            spnStockBatchVendor.adapter = vendorsAdapter
            //VENDORS
            
            //ITEMS
            listItems = java.util.ArrayList<String>()
            query = "SELECT itemname FROM items ORDER BY itemname ASC"
            csr = Globals.db!!.rawQuery(query, null)
            listItems.add("")
            while (csr.moveToNext()) {
                listItems.add(csr.getString(0).toString())
            }
            // Added after the sorted names rather than read from the table; UpdateExpense turns it
            // into item id 0, and loadExpensesGrid turns id 0 back into this text.
            listItems.add("Batch Opening Stock")
            csr.close()
            
            spnItem = binding.spnItem
            itemsAdapter = ArrayAdapter<String?>(
                this@Adjustments,
                android.R.layout.simple_spinner_dropdown_item, listItems
            )
            spnItem.adapter = itemsAdapter
            
            //ITEMS
            
            //SPECIES
            listSpecies = java.util.ArrayList<String>()
            query = "SELECT Speciesname FROM Species ORDER BY Speciesname ASC"
            csr = Globals.db!!.rawQuery(query, null)
            // The empty first entry matches no species row, so updateStockBatch saves speciesID 0
            // when it is selected; the hatchery list below works the same way.
            listSpecies.add("")
            while (csr.moveToNext()) {
                listSpecies.add(csr.getString(0).toString())
            }
            csr.close()
            
            spnSpecies = binding.spnSpecies
            val speciesAdapter = ArrayAdapter<String?>(
                this@Adjustments,
                android.R.layout.simple_spinner_dropdown_item, listSpecies
            )
            spnSpecies.adapter = speciesAdapter
            
            //SPECIES
            
            //HATCHERY
            listHatchery = java.util.ArrayList<String>()
            query = "SELECT Hatcheryname FROM Hatchery ORDER BY Hatcheryname ASC"
            csr = Globals.db!!.rawQuery(query, null)
            listHatchery.add("")
            while (csr.moveToNext()) {
                listHatchery.add(csr.getString(0).toString())
            }
            csr.close()
            
            spnHatchery = binding.spnHatchery
            val hatcheryAdapter = ArrayAdapter<String?>(
                this@Adjustments,
                android.R.layout.simple_spinner_dropdown_item, listHatchery
            )
            spnHatchery.adapter = hatcheryAdapter
            
            //HATCHERY
            
            context = this@Adjustments
            var batchNames = ArrayList<String>()
            batchNames.add("Select Stock Batch")
            // Newest batch first by id; the name, not the id, is the key that sales, payments,
            // expenses and stockMovement are filtered on.
            query = "SELECT batchid,batchname FROM stockbatch ORDER BY batchid DESC"
            var cursor = Globals.db!!.rawQuery(query, null)
            while (cursor.moveToNext()) {
                batchNames.add(cursor.getString(1).toString())
            }
            cursor.close()
            val batchAdapter = ArrayAdapter<String?>(
                context,
                android.R.layout.simple_spinner_dropdown_item, batchNames
            )
            spnBatch = findViewById<Spinner>(R.id.spnBatch)
            spnBatch.adapter = batchAdapter
            spnBatch.onItemSelectedListener = this
        } catch (ex: Exception) {
            Toast.makeText(this, ex.message.toString(), Toast.LENGTH_LONG).show()
        }
    }

    // Switches the entry panels for the chosen batch/type and loads the sales or payments
    // of the chosen customer into their grids.
    override fun onItemSelected(
        adapter: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Any exception in here ends up as a toast with its message.
        try {
        // These locals shadow the fields of the same names but find the same views by id.
        val spnBatch = findViewById<Spinner>(R.id.spnBatch)
        val spnType = findViewById<Spinner>(R.id.spnType)
        val spnSalesCustomer = findViewById<Spinner>(R.id.spnSalesCustomer)
        val spnPaymentCustomer = findViewById<Spinner>(R.id.spnPaymentCustomer)
        val mainSalesLayout = findViewById<LinearLayout>(R.id.salesLayout)
        val mainExpensesLayout = findViewById<LinearLayout>(R.id.expensesLayout)
        val mainPaymentsLayout = findViewById<LinearLayout>(R.id.paymentLayout)
        val mainBatchLayout = findViewById<LinearLayout>(R.id.stockBatchLayout)
        val mainMovementLayout = findViewById<LinearLayout>(R.id.stockMovementLayout)
        // A new batch hides every panel and puts spnType back on its placeholder; when that
        // changes its position, the spinner later calls back here with adapter == spnType.
        if(adapter == spnBatch){
            clearBatchFields()
            mainSalesLayout.visibility = View.GONE
            mainExpensesLayout.visibility = View.GONE
            mainPaymentsLayout.visibility = View.GONE
            mainBatchLayout.visibility = View.GONE
            mainMovementLayout.visibility = View.GONE
            spnType.setSelection(0)
        }
        // Any type change empties the sales, expenses and payments lists and clears the entry
        // fields, so no row from the previous panel can be saved by mistake.
        if(adapter == spnType){
            salesList = ArrayList()
            expensesList = ArrayList()
            paymentsList = ArrayList()
            val salesAdapter = SalesAdjustmentGridViewAdapter(this,salesList)
            binding.grdSales.adapter = salesAdapter
            val expensesAdapter = ExpensesAdjustmentGridViewAdapter(this,expensesList)
            binding.grdExpenses
            val paymentsAdapter = PaymentAdjustmentGridViewAdapter(this,paymentsList)
            binding.grdPayments.adapter = paymentsAdapter
            binding.tvExpenseDate.text=""
            binding.spnVendor.setSelection(0)
            binding.spnItem.setSelection(0)
            binding.edtExpenseQty.text.clear()
            binding.edtExpenseUnitCost.text.clear()
            // Resetting the customer spinners calls back here with position 0, which returns at
            // once and loads nothing.
            binding.spnSalesCustomer.setSelection(0)
            binding.spnPaymentCustomer.setSelection(0)
            binding.tvMyPaymentDate.text=""
            binding.tvMySaleDate.text=""
            binding.edtSaleQty.text.clear()
            binding.edtSaleUnitPrice.text.clear()
            binding.edtComment.text.clear()
            binding.edtAmountPaid.text.clear()
            // Read back from the spinner, so it is one of the exact texts in the first
            // spinnerEntries list.
            val myType = findViewById<Spinner>(R.id.spnType).selectedItem.toString().trim()
            if(myType == "Stock Batch"){
                clearBatchFields()
                mainBatchLayout.visibility = View.VISIBLE
                mainExpensesLayout.visibility = View.GONE
                mainSalesLayout.visibility = View.GONE
                mainPaymentsLayout.visibility = View.GONE
                mainMovementLayout.visibility = View.GONE
                val myBatch = spnBatch.selectedItem.toString().trim()
                // With no batch chosen the placeholder name matches no stockBatch row, so the
                // fields stay empty and the vendor, species and hatchery spinners go to index 0.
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
                            // Loads the movements of the chosen batch; the placeholder name
                            // matches none, which leaves the grid empty.
                            getAllMovements(myBatch)
                        }
        }
        if (adapter == spnSalesCustomer) {
            // Position 0 is "Select Customer"; returning here also skips the payment branch, which
            // cannot apply to this spinner anyway.
            if (position == 0) {
                return
            } else {
                val myCustomer = adapter?.getItemAtPosition(position).toString()
                val myBatch = findViewById<Spinner>(R.id.spnBatch).selectedItem.toString().trim()
                // Without a batch nothing is loaded, and myCustomerID keeps whatever an earlier
                // selection set.
                if(myBatch == "Select Stock Batch"){
                    return
                }
                customerPosition = position
                saleModel =SalesAdjustmentModel()
                salesList = ArrayList()
                grdSales = findViewById<GridView>(R.id.grdSales)
                val path = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                val myFolder = Globals.myFolder
                val myDir = "$path$myFolder"
                val myDirectory = File(myDir)
                val myDBName = Globals.myDBName
                myFile = File(myDirectory, myDBName)
                Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
                context = this
                // No matching name leaves myCustomerID unchanged; duplicate names leave the id of
                // the last row read.
                val customerQuery = "SELECT customerid FROM customers WHERE customerName=?"
                val customerCursor = Globals.db!!.rawQuery(customerQuery, arrayOf(myCustomer))
                while (customerCursor.moveToNext()) {
                    myCustomerID = customerCursor.getString(0).toString()
                }
                customerCursor.close()
                val myquery = "SELECT saleDate,qty,unitPrice,comment,saleID,syncID  FROM sales" +
                                " WHERE batchName=?" +
                                " AND customerID=? "
                val orderedQuery = "$myquery ORDER BY saleId ASC"
                // Both values are bound as parameters, so a name containing a quote cannot alter
                // the query.
                val mycursor = Globals.db!!.rawQuery(orderedQuery, arrayOf(myBatch, myCustomerID))
                // The first row is read after moveToFirst(), and the loop's moveToNext() then
                // starts at the second row, so each row is added once. An empty result leaves
                // salesList empty.
                if (mycursor.count > 0) {
                    mycursor.moveToFirst()
                    if (mycursor.getString(0) != null) {
                        saleModel.saleDate = mycursor.getString(0)
                    }
                    if (mycursor.getString(1).toString() != null) {
                        // Quantity is shown with grouping, e.g. "1250" becomes "1,250". The REAL
                        // column reads as "1250.0", so it is parsed as a double.
                        saleModel.qty = DecimalFormat("#,###.##").format(mycursor.getString(1).toString().toDouble())
                    }
                    if (mycursor.getString(2).toString() != "") {
                        // The pattern always keeps two decimals but allows an empty integer part:
                        // 1500 gives "1,500.00" and 0.5 gives ".50".
                        saleModel.unitSalePrice = DecimalFormat("#,###.00").format(mycursor.getString(2).toString().toDouble())
                    }
                    if (mycursor.getString(3).toString() != "") {
                        saleModel.comment = mycursor.getString(3).toString()
                    }
                    if (mycursor.getString(4).toString() != "") {
                        // The id is read as a number so the row tap can write it to tvMySaleID for
                        // UpdateSale and DeleteSale to parse back.
                        saleModel.saleID = mycursor.getLong(4)
                    }
                    if (mycursor.getString(5).toString() != "") {
                        saleModel.syncID = mycursor.getString(5)
                    }
                    salesList.add(saleModel)
                }
                while (mycursor.moveToNext()) {
                    saleModel = SalesAdjustmentModel()
                    if (mycursor.getString(0) != null) {
                        saleModel.saleDate = mycursor.getString(0)
                    }
                    if (mycursor.getString(1).toString() != null) {
                        saleModel.qty = DecimalFormat("#,###.##").format(mycursor.getString(1).toString().toDouble())
                    }
                    if (mycursor.getString(2).toString() != "") {
                        saleModel.unitSalePrice = DecimalFormat("#,###.00").format(mycursor.getString(2).toString().toDouble())
                    }
                    if (mycursor.getString(3).toString() != "") {
                        saleModel.comment = mycursor.getString(3).toString()
                    }
                    if (mycursor.getString(4).toString() != "") {
                        saleModel.saleID = mycursor.getLong(4)
                    }
                    if (mycursor.getString(5).toString() != "") {
                        saleModel.syncID = mycursor.getString(5)
                    }
                    salesList.add(saleModel)
                }
                mycursor.close()
                // The database is closed after loading; every later handler opens it again through
                // its own openOrCreateDatabase call.
                Globals.db!!.close()
                val myAdapter = SalesAdjustmentGridViewAdapter(this, salesList)
                grdSales.adapter = myAdapter
                // The lambda's position shadows the handler's own position parameter and indexes
                // the grid, not the customer spinner.
                grdSales.onItemClickListener = OnItemClickListener{ _, _, position, _ ->
                    val myData = myAdapter.getItem(position)!!
                    // These are the formatted strings, e.g. "1,250" and "3.50"; UpdateSale strips
                    // the commas before parsing them.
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
                    mytvSaleID.text = saleID
                    mytvSaleDate.text = saleDate
                    myQuantitySold.setText(qty)
                    myUnitPrice.setText(unitPrice)
                    mySaleComment.setText(comment)

                }
            }
        }
        // Mirrors the sales branch for the payments table and its grid.
        if (adapter == spnPaymentCustomer) {
            if (position == 0) {
                return
            } else {
                val myCustomer = adapter?.getItemAtPosition(position).toString()
                val myBatch = findViewById<Spinner>(R.id.spnBatch).selectedItem.toString().trim()
                if(myBatch == "Select Stock Batch"){
                    return
                }
                customerPosition = position
                paymentModel = PaymentAdjustmentModel()
                paymentsList = ArrayList()
                grdPayments = findViewById<GridView>(R.id.grdPayments)
                val path = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                val myFolder = Globals.myFolder
                val myDir = "$path$myFolder"
                val myDirectory = File(myDir)
                val myDBName = Globals.myDBName
                myFile = File(myDirectory, myDBName)
                Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
                context = this
                val customerQuery = "SELECT customerid FROM customers WHERE customerName=?"
                val customerCursor = Globals.db!!.rawQuery(customerQuery, arrayOf(myCustomer))
                while (customerCursor.moveToNext()) {
                    myCustomerID = customerCursor.getString(0).toString()
                }
                customerCursor.close()
                val myquery = "SELECT paymentDate,amt,comment,paymentId,syncID  FROM payments" +
                        " WHERE batchName=?" +
                        " AND customerID=? "
                val orderedQuery = "$myquery ORDER BY paymentId ASC"
                val mycursor = Globals.db!!.rawQuery(orderedQuery, arrayOf(myBatch, myCustomerID))
                // Only the first row goes into the model made above; the loop below then starts at
                // the second row, so each payment is added once.
                if (mycursor.count > 0) {
                    mycursor.moveToFirst()
                    if (mycursor.getString(0) != null) {
                        paymentModel.paymentDate = mycursor.getString(0)
                    }
                    if (mycursor.getString(1).toString() != null) {
                        // The amount is shown with grouping and keeps its fraction, e.g. "20000"
                        // becomes "20,000" and 2500.5 becomes "2,500.5".
                        paymentModel.amount = DecimalFormat("#,###.##").format(mycursor.getString(1).toString().toDouble())
                    }
                    if (mycursor.getString(2).toString() != "") {
                        paymentModel.comment = mycursor.getString(2).toString()
                    }
                    if (mycursor.getString(3).toString() != "") {
                        paymentModel.paymentID = mycursor.getLong(3)
                    }
                    if (mycursor.getString(4).toString() != "") {
                        paymentModel.syncID = mycursor.getString(4)
                    }
                    paymentsList.add(paymentModel)
                }
                while (mycursor.moveToNext()) {
                    paymentModel = PaymentAdjustmentModel()
                    if (mycursor.getString(0) != null) {
                        paymentModel.paymentDate = mycursor.getString(0)
                    }
                    if (mycursor.getString(1).toString() != null) {
                        paymentModel.amount = DecimalFormat("#,###.##").format(mycursor.getString(1).toString().toDouble())
                    }
                    if (mycursor.getString(2).toString() != "") {
                        paymentModel.comment = mycursor.getString(2).toString()
                    }
                    if (mycursor.getString(3).toString() != "") {
                        paymentModel.paymentID = mycursor.getLong(3)
                    }
                    if (mycursor.getString(4).toString() != "") {
                        paymentModel.syncID = mycursor.getString(4)
                    }
                    paymentsList.add(paymentModel)
                }
                mycursor.close()
                Globals.db!!.close()
                val myAdapter = PaymentAdjustmentGridViewAdapter(this, paymentsList)
                grdPayments.adapter = myAdapter
                // The id is written to two views; UpdatePayment and DeletePayment both read
                // tvMyPaymentID2.
                grdPayments.onItemClickListener = OnItemClickListener{ _, _, position, _ ->
                    val myData = myAdapter.getItem(position)!!
                    val paymentID = myData.paymentID.toString().trim()
                    val paymentDate = myData.paymentDate.toString().trim()
                    val amount = myData.amount.toString().trim()
                    val comment = myData.comment.toString().trim()
                    val mytvPaymentID1 = findViewById<TextView>(R.id.tvMyPaymentID)
                    val mytvPaymentID2 = findViewById<TextView>(R.id.tvMyPaymentID2)
                    val mytvPaymentDate = findViewById<TextView>(R.id.tvMyPaymentDate)
                    val myAmountPaid = findViewById<EditText>(R.id.edtAmountPaid)
                    val myComment = findViewById<EditText>(R.id.edtPaymentComment)
                    mytvPaymentID1.text = paymentID
                    mytvPaymentID2.text = paymentID
                    mytvPaymentDate.text = paymentDate
                    myAmountPaid.setText(amount)
                    myComment.setText(comment)

                }
            }
        }
        } catch(ex: Exception){
            Toast.makeText(this, ex.message.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Lists every stockMovement row of the named batch in id order and sets a row tap that copies
     * the row into the movement edit fields.
     */
    private fun getAllMovements(myBatch: String) {
        try {
            movementModel = StockMovementAdjustmentModel()
            movementsList = ArrayList()
            val dbFolder =
                getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder
            val myDirectory = File(dbFolder)
            myFile = File(myDirectory, Globals.myDBName)
            grdStockMovement = findViewById(R.id.grdStockMovement)

            Globals.db =
                SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            context = this
            val myQuery =
                "SELECT moveDate,moveType,qty,comment,movementId,syncID  FROM stockMovement  WHERE batchName =? ORDER BY movementId ASC"

            Globals.db =
                SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            // Bound as a parameter, so the placeholder batch name simply returns no rows.
            val c = Globals.db!!.rawQuery(myQuery, arrayOf(myBatch))

            if (c.count > 0) {
                c.moveToFirst()
                // Values are copied as stored, without the number formatting used for sales and
                // payments, so UpdateStockMovement writes qty back exactly as shown.
                movementModel.moveDate = c.getString(0)
                movementModel.moveType = c.getString(1)
                movementModel.qty = c.getString(2)
                movementModel.comment = c.getString(3)
                movementModel.moveID = c.getString(4)
                movementsList.add(movementModel)
            }
            while (c.moveToNext()) {
                movementModel = StockMovementAdjustmentModel()
                movementModel.moveDate = c.getString(0)
                movementModel.moveType = c.getString(1)
                movementModel.qty = c.getString(2)
                movementModel.comment = c.getString(3)
                movementModel.moveID = c.getString(4)
                movementsList.add(movementModel)
            }
            c.close()
            Globals.db!!.close()
            val adapter = StockMovementAdjustmentGridViewAdapter(this, movementsList)

            grdStockMovement.adapter = adapter
            // The tap fills tvMyMovementID, which UpdateStockMovement and DeleteStockMovement use
            // to pick the row.
            grdStockMovement.setOnItemClickListener { parent, view, position, id ->
                val item = adapter.getItem(position)!!

                val myMovementID = item.moveID.toString().trim()
                val myMovementDate = item.moveDate.toString().trim()
                val myMovementQty = item.qty.toString().trim()
                val myMovementType = item.moveType.toString().trim()
                val myMovementComment = item.comment.toString().trim()

                val tvMyMovementID = findViewById<TextView>(R.id.tvMyMovementID)
                val tvMyMovementDate = findViewById<TextView>(R.id.tvMyMovementDate)
                val myMovementTypeSpinner = findViewById<Spinner>(R.id.spnMovementType)
                val edtMyMovementQty = findViewById<EditText>(R.id.edtMovementQty)
                val edtMyMovementComment = findViewById<EditText>(R.id.edtMovementComment)

                // The spinner position is found in listMovementType, so listMovementType must hold
                // the movement types in the same order as the spinner's entries.
                val typePosition = listMovementType.indexOf(myMovementType)

                // A stored type that is not in listMovementType gives an index of -1.
                myMovementTypeSpinner.setSelection(typePosition)

                tvMyMovementID.text = myMovementID
                tvMyMovementDate.text = myMovementDate
                edtMyMovementQty.setText(myMovementQty)
                edtMyMovementComment.setText(myMovementComment)
            }
        } catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * tvMyMovementID is left as it is, so after an update or delete it still holds the last tapped
     * id.
     */
    private fun clearMovementFields() {
        binding.tvMyMovementDate.text = ""
        binding.spnMovementType.setSelection(0)
        binding.edtMovementQty.setText("")
        binding.edtMovementComment.setText("")
    }

    /**
     * Fills the stock batch panel for one batch name; stored vendor, species and hatchery ids are
     * turned into names and then into spinner positions.
     */
    private fun getBatchDetails(myBatch: String) {
        try {
            val batchQuery =
                "SELECT batchName,batchDate,qtyOrder,qtySupply,ageAtStock,unitCost,vendorId,syncID,speciesID,hatcheryID  FROM stockBatch  WHERE batchName =?"
            // Opens the path left in myFile rather than rebuilding it; onCreate sets it before
            // this can run.
            Globals.db =
                SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            val c = Globals.db!!.rawQuery(batchQuery, arrayOf(myBatch))
            var vendor = ""
            var species = ""
            var hatchery = ""

            // If several batches share the name, the fields end up with the last row read.
            while (c.moveToNext()) {
                binding.tvBatchName.setText(c.getString(0))
                binding.tvStockBatchDate.text = c.getString(1)
                binding.edtOrderQty.setText(c.getString(2))
                binding.edtSupplyQty.setText(c.getString(3))
                binding.edtAgeAtStock.setText(c.getString(4))
                binding.edtUnitCost.setText(c.getString(5))
                vendor = c.getString(6)
                // The hidden sync id is what updateStockBatch uses to find the row it updates.
                binding.tvSyncID.text = c.getString(7)
                // A null speciesID or hatcheryID leaves species or hatchery as "" for the lookups
                // below.
                if (c.getString(8) != null){
                    species = c.getString(8)
                }
                if (c.getString(9) != null){
                    hatchery = c.getString(9)
                }
            }
            c.close()

            var sql = "SELECT vendorName FROM vendors WHERE vendorID=?"
            Globals.db =
                SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            var d = Globals.db!!.rawQuery(sql, arrayOf(vendor))

            // The id in vendor is replaced by the vendor name. If no vendor row matches, vendor
            // keeps the id.
            while (d.moveToNext()) {
                vendor = d.getString(0)
            }
            d.close()

            sortedNames = ArrayList()
            sortedNames.add("")

            Globals.db =
                SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            d = Globals.db!!.rawQuery(
                "SELECT vendorName FROM vendors ORDER BY vendorName ASC",
                null
            )
            while (d.moveToNext()) {
                sortedNames.add(d.getString(0))
            }
            d.close()

            // The index comes from this list but is applied to spnStockBatchVendor, whose adapter
            // is listVendors; both are "" followed by vendor names in ascending order, so
            // positions agree while the vendors table is unchanged. An unknown name gives -1.
            var selectedIndex = sortedNames.indexOf(vendor)
            binding.spnStockBatchVendor.setSelection(selectedIndex)

            //species
            sql = "SELECT speciesName FROM species WHERE speciesID=?"
            Globals.db =
                SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            // An empty species id matches no row, so species stays "" and the spinner goes to
            // index 0.
            d = Globals.db!!.rawQuery(sql, arrayOf(species))

            while (d.moveToNext()) {
                species = d.getString(0)
            }
            d.close()

            sortedNames = ArrayList()
            sortedNames.add("")

            Globals.db =
                SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            d = Globals.db!!.rawQuery(
                "SELECT speciesName FROM species ORDER BY speciesName ASC",
                null
            )
            while (d.moveToNext()) {
                sortedNames.add(d.getString(0))
            }
            d.close()

            selectedIndex = sortedNames.indexOf(species)
            // Same positional match as for vendors: listSpecies from onCreate and this list share
            // the empty first entry and the ascending order.
            binding.spnSpecies.setSelection(selectedIndex)

            //Hatchery
            sql = "SELECT hatcheryName FROM hatchery WHERE hatcheryID=?"
            Globals.db =
                SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            d = Globals.db!!.rawQuery(sql, arrayOf(hatchery))

            while (d.moveToNext()) {
                hatchery = d.getString(0)
            }
            d.close()

            sortedNames = ArrayList()
            sortedNames.add("")

            Globals.db =
                SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            d = Globals.db!!.rawQuery(
                "SELECT hatcheryName FROM hatchery ORDER BY hatcheryName ASC",
                null
            )
            while (d.moveToNext()) {
                sortedNames.add(d.getString(0))
            }
            d.close()

            selectedIndex = sortedNames.indexOf(hatchery)
            // Same positional match for hatcheries against listHatchery.
            binding.spnHatchery.setSelection(selectedIndex)

        } catch (e: Exception){
            Toast.makeText(this,e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Index 0 of each spinner is its empty entry, so the panel looks as if no batch were loaded.
     */
    private fun clearBatchFields(){
        binding.tvBatchName.setText("")
        binding.tvStockBatchDate.text = ""
        binding.tvSyncID.text = ""
        binding.edtOrderQty.setText("")
        binding.edtSupplyQty.setText("")
        binding.edtUnitCost.setText("")
        binding.edtAgeAtStock.setText("")
        binding.spnStockBatchVendor.setSelection(0)
        binding.spnSpecies.setSelection(0)
        binding.spnHatchery.setSelection(0)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }
    /**
     * Both showCalendar and showExpenseCalendar open the same dialog; which field gets the date is
     * decided when it is set, from spnType.
     */
    fun showCalendar(view: View){
        openDialog()
    }
    /**
     * This activity is both the context and the listener, so the chosen date arrives in onDateSet.
     */
    private fun openDialog() {
        DatePickerDialog(
            this, this,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // Only year, month and day are replaced; the time of day stays, which the day-only
        // formatter ignores.
        calendar.set(year, month, dayOfMonth)
        displayFormattedDate(calendar.timeInMillis)
    }
    private fun displayFormattedDate(timestamp: Long){
        val selectedType = binding.spnType.selectedItem.toString().trim()
        if(selectedType=="Select Ajdustment"){return}
        // When spnType shows its placeholder none of the branches below match, so no field
        // changes.
        if(selectedType=="Sales") {
            // tvSaleDate is the same view as binding.tvMySaleDate, which UpdateSale reads.
            tvSaleDate.text = formatter.format(timestamp)
            binding.tvExpenseDate.text = ""
            binding.tvStockBatchDate.text = ""
        }
        if(selectedType=="Expenses") {
            binding.tvExpenseDate.text = formatter.format(timestamp)
            binding.tvStockBatchDate.text = ""
            tvSaleDate.text = ""
        }
        if(selectedType=="Stock Batch") {
            binding.tvStockBatchDate.text = formatter.format(timestamp)
            binding.tvExpenseDate.text = ""
            tvSaleDate.text = ""
        }
        if(selectedType=="Payments") {
            binding.tvMyPaymentDate.text = formatter.format(timestamp)
            binding.tvExpenseDate.text = ""
            binding.tvStockBatchDate.text = ""
            tvSaleDate.text = ""
        }
        // The movement date goes to tvMyMovementDate, which UpdateStockMovement reads without
        // reformatting.
        if(selectedType=="Stock Movement") {
            binding.tvMyMovementDate.text = formatter.format(timestamp)
            binding.tvExpenseDate.text = ""
            binding.tvStockBatchDate.text = ""
            tvSaleDate.text = ""
        }
    }
    /**
     * Saves the edited sale: parses the fields, updates the sales row, records the change in
     * syncTab in one transaction and reloads the grid.
     */
    fun UpdateSale(view: View) {
        try{
            // Empty or non-numeric id text throws here, before any transaction; the catch shows a
            // toast and finally still reloads the grid.
            val mySaleID = binding.tvMySaleID.text.toString().toLong()
            val mySaleDate = binding.tvMySaleDate.text.toString().trim()
            // Commas from the grid's formatting are removed first, so "1,250" parses as 1250.0.
            val mySaleQty = binding.edtSaleQty.text.toString().replace(",", "").toDouble()
            val mySaleUnitPrice = binding.edtSaleUnitPrice.text.toString().replace(",", "").toDouble()
            val myBatchName = binding.spnBatch.selectedItem.toString().trim()
            val comment = binding.edtComment.text.toString().trim()
            if (myBatchName == "Select Stock Batch") {
                Toast.makeText(this, "Please Select Stock Batch", Toast.LENGTH_SHORT).show()
                return
            }
            if (mySaleDate == "") {
                Toast.makeText(this, "Please Select Sale Date", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            if (myCustomerID == "") {
                Toast.makeText(this, "Please Select Customer", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            if (mySaleQty.toString() == "") {
                Toast.makeText(this, "Please Enter Qty", Toast.LENGTH_SHORT).show()
                return
            }
            if (mySaleUnitPrice.toString() == "") {
                Toast.makeText(this, "Please Enter Unit Price", Toast.LENGTH_SHORT)
                    .show()
                return
            } else {
                // The amount is recomputed from the two parsed numbers, e.g. 1250.0 * 3.5 =
                // 4375.0, and stored along with them.
                val mySaleAmt = mySaleQty * mySaleUnitPrice
                myFile = File(File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder), Globals.myDBName)
                Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
                Globals.db!!.beginTransaction()
//////////////////////////////get syncID///////////////////////////////////
                var mySyncID = ""
                // The sync id of the row is fetched first so both the syncTab entry and colsVals
                // refer to it; no match leaves it "".
                val mySdb = "SELECT syncID FROM sales WHERE saleID='" + mySaleID + "'"
                var cursor: Cursor = Globals.db!!.rawQuery(mySdb, null)
                while (cursor.moveToNext()) {
                    mySyncID = cursor.getString(0)
                }
                cursor.close()
/////////////////////////////////update local sale record///////////////////////////////////////
                var qry = "UPDATE sales SET saleDate=?,qty=?,unitPrice=?,"
                qry += "amt=?,comment=? "
                qry += " WHERE saleId=? AND batchName=?"
                // The batch name is part of the WHERE, so an id that belongs to another batch
                // updates no row.
                Globals.db!!.execSQL(qry, arrayOf<Any>(mySaleDate, mySaleQty.toString(), mySaleUnitPrice.toString(),
                    mySaleAmt.toString(), comment, mySaleID.toString(), myBatchName))
                /////////////////////////save to sync table///////////////////////////////////////////
                var colsVals = "batchName\u2640" + myBatchName + "\u03c6"
                colsVals += "saleId\u2640" +mySaleID+ "\u03c6"
                colsVals += "saleDate\u2640" + mySaleDate + "\u03c6"
                // Doubles print with a fraction, so a quantity of 1250 is sent as "1250.0".
                colsVals += "qty\u2640" + mySaleQty  + "\u03c6"
                colsVals += "unitPrice\u2640" + mySaleUnitPrice + "\u03c6"
                colsVals += "amt\u2640" + mySaleAmt + "\u03c6"
                colsVals += "comment\u2640" + comment + "\u03c6"
                colsVals += "customerID\u2640" + myCustomerID + "\u03c6"
                colsVals += "syncID\u2640" + mySyncID
                // When the check returns "N" a new "U" row is queued; otherwise the pending row
                // with done 'N' gets the new colsVals and no second row is added.
                val undone = Globals.checkIfUndoneExists(mySyncID)
                if (undone == "N") {
                    Globals.putInSyncTab(userID, "sales", "U", mySyncID, colsVals, "N")
                } else {
                    qry = "UPDATE syncTab SET colsVals=? WHERE syncID=? AND done='N'"
                    Globals.db!!.execSQL(qry, arrayOf<Any>(colsVals, mySyncID))
                }
                // Leaving the transaction unmarked when transError is "true" makes endTransaction
                // in finally roll back both the sale update and the syncTab change.
                if(Globals.transError=="true"){
                    Globals.transError = "true"
                }else{Globals.db!!.setTransactionSuccessful()}}
        } catch (ex: Exception) {
            Toast.makeText(this, "Update: " + ex.message, Toast.LENGTH_LONG).show()
            return
        } finally {
            // Ends only an open transaction: a parse failure comes before beginTransaction.
            if (Globals.db?.isOpen == true && Globals.db!!.inTransaction()) {
                Globals.db!!.endTransaction()
            }
            // Runs on every path through the try, including the validation returns, so the grid
            // always shows what is stored.
            loadSalesGrid(myCustomerID)
        }
        // Reached only when the try ended without an exception, since the catch returns.
        if(Globals.transError=="true"){Toast.makeText(this, "OPERATION FAILED! Logging Out...", Toast.LENGTH_LONG).show()
            startActivity(Intent(this, MainActivity::class.java))
        }
        if (Globals.transError=="false"){
            Toast.makeText(this, "Sale Record Updated Successfully", Toast.LENGTH_SHORT).show()
        }
        // Reset so the next handler starts with a clear flag.
        Globals.transError = "false"
    }

    /**
     * Rebuilds salesList for the selected batch and the given customer id and gives the grid a new
     * adapter over it.
     */
    private fun loadSalesGrid(myCustomerID: String) {
        val batchName: String = findViewById<Spinner>(R.id.spnBatch).selectedItem.toString().trim()

        grdSales = findViewById<GridView>(R.id.grdSales)

        // salesList is cleared in place and needs to have been created already, which
        // onItemSelected does.
        salesList.clear()
        // The grid is emptied first so stale rows are not shown while the query runs.
        val emptyAdapter = SalesAdjustmentGridViewAdapter(this, salesList)
        grdSales.adapter = emptyAdapter

        val externalFileDir = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val myFolder: String = Globals.myFolder
        val dbFolder = "$externalFileDir$myFolder"
        val dbDirectory = File(dbFolder)
        val dbName: String = Globals.myDBName
        myFile = File(dbDirectory, dbName)

        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

        context = this

        var salesQuery: String =
            "SELECT saleDate,qty,unitPrice,comment,saleID,syncID  FROM sales WHERE batchName=? AND customerID=? "
        salesQuery +=
            " ORDER BY saleId ASC"

        // The customer id comes from the argument, not from the customer spinner.
        val salesCursor: Cursor = Globals.db!!.rawQuery(salesQuery, arrayOf(batchName, myCustomerID))


        // The first row fills the existing saleModel, and the loop below allocates a fresh model
        // for each later row.
        if (salesCursor.count > 0) {
            salesCursor.moveToFirst()
            if (salesCursor.getString(0) != null) {

                saleModel.saleDate = salesCursor.getString(0)
            }
            if (salesCursor.getString(1).toString() != null) {
                // The REAL quantity is parsed as a double. For example, 1234 shows as "1,234".
                saleModel.qty =
                    DecimalFormat("#,###.##").format(salesCursor.getString(1).toString().toDouble())
            }

            if (salesCursor.getString(2).toString() != "") {
                saleModel.unitSalePrice =
                    DecimalFormat("#,###.00").format(salesCursor.getString(2).toString().toDouble())
            }
            if (salesCursor.getString(3).toString() != "") {
                saleModel.comment = salesCursor.getString(3).toString()
            }

            if (salesCursor.getString(4).toString() != "") {
                saleModel.saleID = salesCursor.getLong(4)
            }
            if (salesCursor.getString(5).toString() != "") {
                saleModel.syncID = salesCursor.getString(5)
            }

            salesList.add(saleModel)
        }


        while (salesCursor.moveToNext()) {

            saleModel = SalesAdjustmentModel()

            if (salesCursor.getString(0) != null) {

                saleModel.saleDate = salesCursor.getString(0)
            }
            if (salesCursor.getString(1).toString() != null) {
                saleModel.qty =
                    DecimalFormat("#,###.##").format(salesCursor.getString(1).toString().toDouble())
            }

            if (salesCursor.getString(2).toString() != "") {
                saleModel.unitSalePrice =
                    DecimalFormat("#,###.00").format(salesCursor.getString(2).toString().toDouble())
            }
            if (salesCursor.getString(3).toString() != "") {
                saleModel.comment = salesCursor.getString(3).toString()
            }

            if (salesCursor.getString(4).toString() != "") {
                saleModel.saleID = salesCursor.getLong(4)
            }
            if (salesCursor.getString(5).toString() != "") {
                saleModel.syncID = salesCursor.getString(5)
            }

            salesList.add(saleModel)

        }

        salesCursor.close()

        // Closed here; the next handler opens the file again.
        Globals.db!!.close()

        val salesAdapter = SalesAdjustmentGridViewAdapter(this, salesList)
        grdSales.adapter = salesAdapter
    }

    /**
     * Deletes the sale whose id is in tvMySaleID and settles its syncTab entry in one transaction.
     */
    fun DeleteSale(view: View) {
        try {
            val mySaleID: Long = binding.tvMySaleID.text.toString().toLong()
            val batchName: String = binding.spnBatch.selectedItem.toString().trim()
            val externalFileDir = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val myFolder: String = Globals.myFolder
            val dbFolder = "$externalFileDir$myFolder"
            val dbDirectory = File(dbFolder)
            val dbName: String = Globals.myDBName
            myFile = File(dbDirectory, dbName)
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

            Globals.db!!.beginTransaction()
            var colsAndVals: String = ""
            var sql: String = ""
            var syncID: String = ""
            var done: String = ""

            // The id is a Long, so concatenating it into the text cannot add quotes.
            sql = "SELECT syncID FROM sales WHERE saleID='" + mySaleID + "'"

            val syncIdCursor: Cursor = Globals.db!!.rawQuery(sql, null)

            while (syncIdCursor.moveToNext()) {
                syncID = syncIdCursor.getString(0)
            }

            syncIdCursor.close()

            // The row is removed by its sync id, so every sales row sharing that sync id is
            // removed with it.
            sql = "DELETE FROM sales WHERE syncID='" + syncID + "'"

            Globals.db!!.execSQL(sql)

            // When syncTab has no row for this id, done stays "" and neither branch below runs, so
            // nothing is queued for the delete.
            sql = "SELECT done FROM syncTab WHERE syncID='" + syncID + "'"

            val doneCursor: Cursor = Globals.db!!.rawQuery(sql, null)

            while (doneCursor.moveToNext()) {
                done = doneCursor.getString(0)
            }

            doneCursor.close()


            // Not yet synced: drop the pending sync entry instead of queuing a delete
            if (done == "N") {
                sql = "DELETE FROM syncTab WHERE syncID='" + syncID + "'"

                Globals.db!!.execSQL(sql)

            }

            // Already synced: queue a delete for the remote side
            if (done == "Y") {
                // Only the sync id is sent for a delete, closed by φ.
                colsAndVals = "syncID\u2640" + syncID + "\u03c6"


                // Queued as sqlType "D" with done 'N', the same column set putInSyncTab is given
                // elsewhere.
                sql =
                    "INSERT INTO synctab ("
                sql += "userID,tableName,sqlType,syncID,colsVals,done"
                sql += ") VALUES ("
                sql +=
                    "'" + userID + "','" + "sales" + "','" + "D" + "','" + syncID + "',"
                sql += "'" + colsAndVals + "','" + "N" + "'"
                sql += ")"


                Globals.db!!.execSQL(sql)

            }

            // Reached only when every statement above succeeded; the catch path leaves the
            // transaction unmarked, so finally rolls it back.
            Globals.db!!.setTransactionSuccessful()

            Toast.makeText(this, "Sale Record Deleted", Toast.LENGTH_LONG).show()


        } catch (e: Exception) {
            Toast.makeText(this, "Delete FAILED!: " + e.message, Toast.LENGTH_LONG).show()

        } finally {
            if (Globals.db?.isOpen == true && Globals.db!!.inTransaction()) {
                Globals.db!!.endTransaction()
            }
        }

    }

    /**
     * Writes to tvExpenseDate only when spnType is "Expenses", through displayFormattedDate.
     */
    fun showExpenseCalendar(view: View) {

        openDialog()


    }

    fun viewExpenses(view: View) {
        loadExpensesGrid()
    }

    /**
     * Lists the expenses of the selected batch on the exact date in tvExpenseDate, turning vendor
     * and item ids into names for the grid.
     */
    private fun loadExpensesGrid(){
        try {
            myFile = File(
                getExternalFilesDir(
                    Environment.DIRECTORY_DOCUMENTS
                ).toString() + Globals.myFolder, Globals.myDBName
            )
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            // Dates are compared as text, so "5/3/" plus a year does not match "05/03/" plus the
            // same year; the dialog's formatter and UpdateExpense both give the padded form.
            val expenseDate = binding.tvExpenseDate.text.toString().trim()
            val batch = binding.spnBatch.selectedItem.toString().trim()
            expensesList = ArrayList()
            grdExpenses = binding.grdExpenses
            var expensesQuery = "SELECT expenseId,expenseDate,qty,unitCost,amt,vendorID,itemID FROM expenses WHERE batchname=? AND expenseDate=? ORDER BY expenseid ASC"
            var expensesCursor = Globals.db!!.rawQuery( expensesQuery, arrayOf(batch, expenseDate))
            if (expensesCursor.count > 0) {
                expensesCursor.moveToFirst()
                expenseModel = ExpensesAdjustmentModel()
                // Read as an int because the row tap writes it to tvExpenseID2 for UpdateExpense
                // and DeleteExpense.
                expenseModel.expenseId = expensesCursor.getInt(0)
                if (expensesCursor.getString(1).toString() != null) {
                    expenseModel.expenseDate = expensesCursor.getString(1).toString()
                }
                if (expensesCursor.getString(2) != null) {
                    // Two decimals are always shown, so a quantity of 3 appears as "3.00";
                    // UpdateExpense strips commas before parsing it back.
                    val formatter = DecimalFormat("#,###.00")
                    val stringqty = expensesCursor.getString(2)
                    val fmdoubleQty = formatter.format(stringqty.toDouble())
                    expenseModel.qty = fmdoubleQty
                }
                if (expensesCursor.getString(3) != null) {
                    val formatter = DecimalFormat("#,###.00")
                    val stringunitcost = expensesCursor.getString(3)
                    val fmdoubleunitCost = formatter.format(stringunitcost.toDouble())
                    expenseModel.unitCost = fmdoubleunitCost
                }
                if (expensesCursor.getString(4) != null) {
                    val formatter = DecimalFormat("#,###.00")
                    val stringamt = expensesCursor.getString(4)
                    val fmdoubleAmt = formatter.format(stringamt.toDouble())
                    expenseModel.amt = fmdoubleAmt
                }
                if (expensesCursor.getString(5).toString() != null) {
                    val vendorId = expensesCursor.getString(5)
                    var vendorQuery = "SELECT vendorName FROM vendors WHERE vendorID=?"
                    // A vendor id with no matching row leaves the model's vendor as it was
                    // created.
                    var vendorCursor = Globals.db!!.rawQuery( vendorQuery, arrayOf(vendorId.toString()))
                    while (vendorCursor.moveToNext()) {
                        expenseModel.vendor = vendorCursor.getString(0)
                    }
                    vendorCursor.close()
                }
                if (expensesCursor.getString(6).toString() != null) {
                    val itemId = expensesCursor.getString(6)
                    expenseModel.item = itemId
                }
                // The raw item ID is captured before expenseModel.item may be overwritten with a
                // display name.
                var rawItemId = expenseModel.item.toString()
                // Item id 0 stands for the batch opening stock that updateStockBatch keeps in line
                // with the batch.
                if(expenseModel.item.toString() == "0"){
                    expenseModel.item = "Batch Opening Stock"
                }else{
                    var itemQuery = "SELECT itemname FROM items WHERE itemID=? "
                    var itemCursor = Globals.db!!.rawQuery( itemQuery, arrayOf(rawItemId))
                    while (itemCursor.moveToNext()) {
                        expenseModel.item = itemCursor.getString(0).toString()
                    }
                    itemCursor.close()
                }
                expensesList.add(expenseModel)
            }
            // Later rows get a fresh model each; unit cost is read before qty here, which gives
            // the same result.
            while (expensesCursor.moveToNext()) {
                expenseModel = ExpensesAdjustmentModel()
                expenseModel.expenseId = expensesCursor.getInt(0)
                if (expensesCursor.getString(1).toString() != null) {
                    expenseModel.expenseDate = expensesCursor.getString(1).toString()
                }
                if (expensesCursor.getString(3) != null) {
                    val formatter = DecimalFormat("#,###.00")
                    val stringunitcost = expensesCursor.getString(3)
                    val fmdoubleunitCost = formatter.format(stringunitcost.toDouble())
                    expenseModel.unitCost = fmdoubleunitCost
                }
                if (expensesCursor.getString(2) != null) {
                    val formatter = DecimalFormat("#,###.00")
                    val stringqty = expensesCursor.getString(2)
                    val fmdoubleQty = formatter.format(stringqty.toDouble())
                    expenseModel.qty = fmdoubleQty
                }
                if (expensesCursor.getString(4) != null) {
                    val formatter = DecimalFormat("#,###.00")
                    val stringamt = expensesCursor.getString(4)
                    val fmdoubleAmt = formatter.format(stringamt.toDouble())
                    expenseModel.amt = fmdoubleAmt
                }
                if (expensesCursor.getString(5).toString() != null) {
                    val vendorId = expensesCursor.getString(5)
                    var vendorQuery = "SELECT vendorName FROM vendors WHERE vendorID=?"
                    var vendorCursor = Globals.db!!.rawQuery( vendorQuery, arrayOf(vendorId.toString()))
                    while (vendorCursor.moveToNext()) {
                        expenseModel.vendor = vendorCursor.getString(0)
                    }
                    vendorCursor.close()
                }
                if (expensesCursor.getString(6).toString() != null) {
                    val itemId = expensesCursor.getString(6)
                    expenseModel.item = itemId
                }
                var rawItemId = expenseModel.item.toString()
                if(expenseModel.item.toString() == "0"){
                    expenseModel.item = "Batch Opening Stock"
                }else{
                    var itemQuery = "SELECT itemname FROM items WHERE itemID=? "
                    var itemCursor = Globals.db!!.rawQuery( itemQuery, arrayOf(rawItemId))
                    while (itemCursor.moveToNext()) {
                        expenseModel.item = itemCursor.getString(0).toString()
                    }
                    itemCursor.close()
                }
                expensesList.add(expenseModel)
            }
            val gridViewAdapter = ExpensesAdjustmentGridViewAdapter(this, expensesList)
            grdExpenses.adapter = gridViewAdapter
            grdExpenses.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, i, _ ->
                    val obj = gridViewAdapter.getItem(i)!!
                    val eid = obj.expenseId.toString().trim()
                    val vendr = obj.vendor.toString().trim()
                    val itm = obj.item.toString().trim()
                    val qty = obj.qty.toString().trim()
                    val unitcost = obj.unitCost.toString().trim()
                    spnVendor = binding.spnVendor
                    var vendorIndex = listVendors.indexOf(vendr)
                    spnVendor.setSelection(vendorIndex)
                    spnItem = binding.spnItem
                    var itemIndex = listItems.indexOf(itm)
                    spnItem.setSelection(itemIndex)
                    val tvExpenseID: TextView = binding.tvExpenseID2
                    val edtQty: EditText = binding.edtExpenseQty
                    val edtUnitCost: EditText = binding.edtExpenseUnitCost
                    // The date is not copied from the row because the grid was already filtered by
                    // the date in tvExpenseDate.
                    tvExpenseID.text = eid
                    edtQty.setText(qty)
                    edtUnitCost.setText(unitcost)
                }
        }catch(err: Exception){
            Toast.makeText(this@Adjustments, err.message, Toast.LENGTH_SHORT).show()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clearEntriesInGrid(which: String) {
        if (which == "*") {
            vendorIDsArray.clear()
            vendorNamesArray.clear()
            itemNamesArray.clear()
            itemIDsArray.clear()
            expIDArrLst.clear()
            expDateArrLst.clear()
            expBatchArrLst.clear()
            batchIDsArr.clear()
            expVendorArrLst.clear()
            expItemArrLst.clear()
            expQtyArrLst.clear()
            expUnitCostArrLst.clear()
            expAmountArrLst.clear()
        }
        if (which == "expenses") {
            expIDArrLst.clear()
            expDateArrLst.clear()
            expBatchArrLst.clear()
            batchIDsArr.clear()
            expVendorArrLst.clear()
            expItemArrLst.clear()
            expQtyArrLst.clear()
            expUnitCostArrLst.clear()
            expAmountArrLst.clear()
        }
        if (which == "expensesAmendGrid") {
            expIDArrLst.clear()
            expDateArrLst.clear()
            expBatchArrLst.clear()
            batchIDsArr.clear()
            expVendorArrLst.clear()
            expItemArrLst.clear()
            expQtyArrLst.clear()
            expUnitCostArrLst.clear()
            expAmountArrLst.clear()
        }
        itemSpnAdapter!!.notifyDataSetChanged()
        vendorAdapter!!.notifyDataSetChanged()
        expensesGridAdapter!!.notifyDataSetChanged()
    }
    /**
     * Keeps the picked date in the companion fields and shows it unpadded in tvExpenseDate.
     */
    fun onExpenseDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        invTheYear = year
        invTheMth = month
        invTheDay = day
        // Month is made one-based before packing, e.g. month index 2 and day 5 add 305 to the year
        // times 10000.
        expDateEnumerated = Ymd(year, month + 1, day)
        val endTheMth: Int = invTheMth + 1
        val endTheDay: Int = day
        // Day and month are not zero-padded: month 2 and day 5 give "5/3/" followed by the
        // year.
        val sDate: String = "" + endTheDay + "/" + endTheMth + "/" + invTheYear
        binding.tvExpenseDate.text = sDate
    }
    /**
     * Packs a date into one number laid out as year, month, day, so numeric order matches date
     * order while m stays within 1 to 12 and d within 1 to 31.
     */
    private fun Ymd(y: Int, m: Int, d: Int): Int = y * 10000 + m * 100 + d
    // Panel loader for another schema (stockBatchesTab, items.itemGrpID); onCreate loads these spinners.
    @SuppressLint("NotifyDataSetChanged")
    private fun loadPanelSpinners() {
        try {
            // default the date controls
            expDateEnumerated = Ymd(invTheYear, invTheMth, invTheDay)
            // open db
            val externalFilesDir = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val myFolder: String = Globals.myFolder
            val myDBName: String = Globals.myDBName
            val myFolderDir = File("" + externalFilesDir + myFolder)
            myFile = File(myFolderDir, myDBName)
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            // load vendors spinner
            val crsrVendors: Cursor = Globals.db!!.rawQuery("SELECT * FROM vendors", null)
            rowCount = 0
            var theDelim = "≤"
            while (crsrVendors.moveToNext()) {
                vendorIDsArray[rowCount] = crsrVendors.getInt(0)
                var s = "" + crsrVendors.getString(1)
                s = Globals.replaceBadChars(s)
                vendorNamesArray[rowCount] = s
                theDelim = "≤"
                // The first name starts the joined string and each later one is preceded by "≤".
                if (rowCount > 0) {
                    joinedVendorNames = joinedVendorNames + theDelim + s
                } else {
                    joinedVendorNames = "" + s
                }
                rowCount++
            }
            crsrVendors.close()
            // bind to the arrayList
            val imgArr = AppCompatResources.getDrawable(applicationContext, R.drawable.ic_launcher_background)
            val vendorImg = AppCompatResources.getDrawable(applicationContext, R.drawable.spn_img)
            val itemImg = AppCompatResources.getDrawable(applicationContext, R.drawable.spn_item_img)
            // Only the first rowCount entries are used, pairing each vendor name with the same
            // image.
            for (i in 0 until rowCount) {
                vendorPanels.add(VendorsPanel(vendorNamesArray[i], vendorImg))
            }
            vendorAdapter = VendorPanelAdapter(this, vendorPanels)
            binding.spnVendor.adapter = vendorAdapter
            // ITEMS SPINNER
            rowCount = 0
            val crsrItems: Cursor =
                Globals.db!!.rawQuery("SELECT * FROM items WHERE itemGrpID = 2 AND itemSubGrpID = 3 AND isActive='Y'", null)
            while (crsrItems.moveToNext()) {
                itemIDsArray[rowCount] = crsrItems.getInt(0)
                var s = "" + crsrItems.getString(1)
                s = Globals.replaceBadChars(s)
                itemNamesArray[rowCount] = s
                rowCount++
            }
            crsrItems.close()
            itemPanels = ArrayList()
            for (i in 0 until rowCount) {
                itemPanels.add(ItemsPanel(itemNamesArray[i], itemImg))
            }
            itemSpnAdapter = ItemPanelAdapter(this, itemPanels)
            binding.spnItem.adapter = itemSpnAdapter
            // BATCHES SPINNER
            batchCount = 0
            expBatchArrLst.clear()
            val crsrBatches: Cursor =
                Globals.db!!.rawQuery("SELECT * FROM stockBatchesTab WHERE activeStatus = 'Active' ORDER BY batchName ASC", null)
            while (crsrBatches.moveToNext()) {
                batchIDsArr[batchCount] = crsrBatches.getInt(0)
                var s = "" + crsrBatches.getString(1)
                s = Globals.replaceBadChars(s)
                // batchCount always equals the list size here, so add at that index appends.
                expBatchArrLst.add(batchCount, s)
                batchCount++
            }
            crsrBatches.close()
            val textViewSpinnerAdapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_item,
                expBatchArrLst
            )
            // Replaces the spnBatch adapter set in onCreate with this list of batch names.
            binding.spnBatch.adapter = textViewSpinnerAdapter
        } catch (e: Exception) {
            Toast.makeText(this, "Error: " + e.message, Toast.LENGTH_LONG).show()
        }
    }
    // Tag-routed variant; the dialog's onDateSet above is the one the screen uses.
    fun onTaggedDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        //store selected date into our globals variables
        Globals.year = year
        Globals.month = month
        Globals.day = day //so as the date will not be  affected when showDialog method is called again
        //and to display the date after it has been set
        val pickerTag = view?.tag
        // The month is zero-based, as the picker gives it.
        val endTheMth: Int = month + 1
        val endTheDay: Int = day
        val sDate = "" + endTheDay + "/" + endTheMth + "/" + year
        // The tag is compared with the String "1", so a picker tagged with the Int 1 is not
        // matched.
        if (pickerTag == "1") {
            trnsDatePicker = view
            binding.tvExpenseDate.text = sDate
        }
    }

    /**
     * Saves the edited expense: checks the fields, pads the date, looks up item and vendor ids and
     * updates the row and its syncTab entry in one transaction.
     */
    fun UpdateExpense(view: View) {
        try {
            val myBatchName = binding.spnBatch.selectedItem.toString().trim()
            val expID = binding.tvExpenseID2.text.trim()
            val expDate = binding.tvExpenseDate.text.toString()
            val exptVendor = binding.spnVendor.selectedItem.toString().trim()
            val exptItem = binding.spnItem.selectedItem.toString().trim()
            // Both numbers are parsed before the checks, so empty or non-numeric text throws and
            // ends in the catch toast.
            val exptQty = binding.edtExpenseQty.text.toString().trim().replace(",", "").toDouble()
            val exptUC = binding.edtExpenseUnitCost.text.toString().trim().replace(",", "").toDouble()
            if (myBatchName == "Select Stock Batch") {
                Toast.makeText(this, "Select Batch Name", Toast.LENGTH_LONG).show()
                binding.spnBatch.requestFocus()
                return
            } else if (expID == "") {
                Toast.makeText(this, "No expense transaction selected", Toast.LENGTH_LONG).show()
                binding.spnBatch.requestFocus()
                return
            } else if (expDate == "") {
                Toast.makeText(this, "Please select expensedate", Toast.LENGTH_LONG).show()
                binding.spnBatch.requestFocus()
                return
            } else if (exptVendor == "") {
                Toast.makeText(this, "Please select a vendor", Toast.LENGTH_LONG).show()
                binding.spnVendor.requestFocus()
                return
            } else if (exptItem == "") {
                Toast.makeText(this, "Please select an item", Toast.LENGTH_LONG).show()
                binding.spnItem.requestFocus()
                return
            } else if ("" + exptQty == "") {
                Toast.makeText(this, "Please enter item quantity", Toast.LENGTH_LONG).show()
                binding.edtExpenseQty.requestFocus()
                return
            } else if ("" + exptUC == "") {
                Toast.makeText(this, "Please enter item unit cost", Toast.LENGTH_LONG).show()
                binding.edtExpenseUnitCost.requestFocus()
                return
            } else {
                // Day and month are zero-padded so the stored text matches the dialog's format,
                // e.g. "5/3/" plus a year becomes "05/03/" plus that year.
                val exDay = expDate.substringBefore("/")
                val d: String = if (exDay.length == 1) {
                    "0$exDay"
                } else {
                    exDay
                }
                // f first holds "month/year" and is then replaced by the padded month.
                var f = expDate.substringAfter("/")
                val m = f.substringBefore("/")
                val y = f.substringAfter("/")
                if (m.length == 1) {
                    f = "0$m"
                } else {
                    f = m
                }
                val expenseDate = "$d/$f/$y"
                val externalFilesDir = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                val myFolder: String = Globals.myFolder
                val myDBName: String = Globals.myDBName
                val myFolderDir = File("" + externalFilesDir + myFolder)
                myFile = File(myFolderDir, myDBName)
                Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
                Globals.db!!.beginTransaction()
                // ITEMID
                var theItmID = 0
                var theSQLStr = "SELECT itemid FROM items WHERE itemName=?"
                // The opening stock entry has no items row, so it is stored as id 0 without a
                // lookup.
                if (exptItem == "Batch Opening Stock") {
                    theItmID = 0
                } else {
                    // An item name with no matching row leaves theItmID at 0, which the grid later
                    // shows as opening stock.
                    val itemCrsr = Globals.db!!.rawQuery(theSQLStr, arrayOf(exptItem))
                    while (itemCrsr.moveToNext()) {
                        theItmID = itemCrsr.getInt(0)
                    }
                    itemCrsr.close()
                }
                // VENDORID
                theSQLStr = "SELECT vendorid FROM vendors WHERE vendorName=?"
                val vendCrsr = Globals.db!!.rawQuery(theSQLStr, arrayOf(exptVendor))
                // A vendor name with no match leaves 0.
                var theVendorID = 0
                while (vendCrsr.moveToNext()) {
                    theVendorID = vendCrsr.getInt(0)
                }
                vendCrsr.close()
                theSQLStr = "SELECT syncID from expenses WHERE expenseID=?"
                val expIDCrsr = Globals.db!!.rawQuery(theSQLStr, arrayOf(expID.toString()))
                var theSyncID = ""
                while (expIDCrsr.moveToNext()) {
                    theSyncID = expIDCrsr.getString(0)
                }
                expIDCrsr.close()
                // The amount is recomputed, e.g. 12.0 * 450.0 = 5400.0, rather than taken from the
                // grid.
                val ttlAmount = exptQty * exptUC
                var sqlStr = "UPDATE expenses SET batchName=?,expenseDate=?,"
                sqlStr += "vendorID=?,itemId=?,"
                sqlStr += "qty=?,unitCost=?,amt=? "
                // Both id and sync id must match, so an expense whose sync id lookup found nothing
                // is not updated.
                sqlStr += " WHERE expenseID=? and syncID=?"
                Globals.db!!.execSQL(
                    sqlStr,
                    arrayOf<Any>(
                        myBatchName, expenseDate, "" + theVendorID, "" + theItmID,
                        "" + exptQty, "" + exptUC, "" + ttlAmount, expID.toString(), theSyncID
                    )
                )
                // SEE IF THIS TRANS UPDATE IS IN SYNCTAB. IF NOT ADD IT.
                // COLSVALS
                var allColsAndVals = "expenseID" + "♀" + expID + "φ"
                allColsAndVals += "batchName" + "♀" + myBatchName + "φ"
                allColsAndVals += "expenseDate" + "♀" + expenseDate + "φ"
                allColsAndVals += "qty" + "♀" + exptQty + "φ"
                allColsAndVals += "unitCost" + "♀" + exptUC + "φ"
                allColsAndVals += "amt" + "♀" + ttlAmount + "φ"
                allColsAndVals += "vendorID" + "♀" + theVendorID + "φ"
                allColsAndVals += "itemID" + "♀" + theItmID + "φ"
                allColsAndVals += "syncID" + "♀" + theSyncID
                // A new "U" row is queued only when the check returns "N"; otherwise the pending
                // row's colsVals is replaced.
                if (Globals.checkIfUndoneExists(theSyncID) == "N") {
                    Globals.putInSyncTab(userID, "expenses", "U", theSyncID, allColsAndVals, "N")
                } else {
                    sqlStr = "UPDATE syncTab SET colsVals=?"
                    sqlStr += " WHERE syncID=? AND done='N'"
                    Globals.db!!.execSQL(sqlStr, arrayOf<Any>(allColsAndVals, theSyncID))
                }
                if (Globals.transError == "true") {
                    Globals.transError = "true"
                } else {
                    Globals.db!!.setTransactionSuccessful()
                }
            }
        } catch (err: Exception) {
            // only end a transaction that is still open
            if (Globals.db?.isOpen == true && Globals.db!!.inTransaction()) {
                Globals.db!!.endTransaction()
            }
            Toast.makeText(this, "Update FAILED!: " + err.message, Toast.LENGTH_LONG).show()
            return
        } finally {
            // When the catch has already ended the transaction, inTransaction() is false here, so
            // it is not ended a second time.
            if (Globals.db?.isOpen == true && Globals.db!!.inTransaction()) {
                Globals.db!!.endTransaction()
            }
        }
        if (Globals.transError == "true") {
            Toast.makeText(this, "OPERATION FAILED! Logging Out...", Toast.LENGTH_LONG).show()
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
        if (Globals.transError == "false") {
            // The grid is reloaded only when the update committed, so it shows the stored values.
            loadExpensesGrid()
            Toast.makeText(this, "Expense Updated Successfully", Toast.LENGTH_SHORT).show()
        }
        Globals.transError = "false"
    }

    /**
     * Shared by every instance of this screen; onExpenseDateSet writes these and loadPanelSpinners
     * reads them.
     */
    companion object {
        var invTheDay = 0
        var invTheMth = 0
        var invTheYear = 0
        var expDateEnumerated = 0
    }

// Handlers that delete an expense or a payment record, and update a stock batch, through the
// local database and its sync table.
    fun DeleteExpense(view: View){
        // Deletes the expense in tvExpenseID2 for the selected batch and settles its syncTab entry
        // in one transaction.
        try {

            val batchName=binding.spnBatch.selectedItem.toString().trim()
            // Empty id text throws before any transaction is begun; finally still reloads the
            // grid.
            val expenseID=binding.tvExpenseID2.text.toString().trim().toLong()
            val root = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            myFile = File(File(root.toString()+Globals.myFolder), Globals.myDBName)
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

            //begin db transaction
            Globals.db!!.beginTransaction()

            //Initialize table name
            var tableName="expenses"

            var sql="SELECT syncID FROM "+tableName+" WHERE " +
                    "expenseID='"+expenseID+"'"
            var csr=Globals.db!!.rawQuery(sql,null)
            var syncID=""
            while (csr.moveToNext()) {
                syncID= csr.getString(0)
            }
            csr.close()

            // The batch must match as well, so an id from another batch deletes nothing.
            sql="DELETE FROM "+tableName+"  WHERE " +
                    "expenseId='"+expenseID+"' AND batchName=?"
            Globals.db!!.execSQL(sql, arrayOf<Any?>(batchName))

            var colsVals="batchName\u2640$batchName\u03C6"
            colsVals+="syncID\u2640$syncID"

            //Save the deletion query to the synctab table
            if(Globals.checkIfUndoneExists(syncID)=="N"){

                //Save to syncTab table
                sql="" +
                        "INSERT INTO synctab ("+
                        "userID,tableName,sqlType,syncID,colsVals,done"+")"+
                        " VALUES ("+
                        "?,"+
                        "'expenses',"+
                        "'D',"+
                        "?,"+
                        "?,'N'"+")"
                // Values are bound as parameters while the table name and "D" are fixed text.
                Globals.db!!.execSQL(sql, arrayOf<Any?>(userID, syncID, colsVals))
            }else{
                // When the check does not return "N", the pending rows for this sync id are
                // removed and no "D" row is queued.
                sql="DELETE FROM syncTab WHERE syncID=? AND done='N'"
                Globals.db!!.execSQL(sql, arrayOf<Any?>(syncID))
            }


            Globals.db!!.setTransactionSuccessful()
            Toast.makeText(this,"Expense Record Deleted", Toast.LENGTH_SHORT).show()
        }catch (e:Exception){
            Toast.makeText(this,"Delete Failed! :"+e.message, Toast.LENGTH_LONG).show()

        }finally {
            // Without setTransactionSuccessful this rolls everything back; the grid is reloaded
            // after success and failure alike.
            if (Globals.db?.isOpen == true && Globals.db!!.inTransaction()) {
                Globals.db!!.endTransaction()
            }

            //Reload table records
            loadExpensesGrid()
        }
    }

    /**
     * Saves the stock batch panel, then rewrites the batch's opening stock expense with the same
     * date, quantity, cost and vendor, queueing both in syncTab within one transaction.
     */
    fun updateStockBatch(view: View){
        try {
            // Filled by getBatchDetails; the update below finds the batch by this id rather than
            // by name, so the name itself can be changed.
            var syncID=binding.tvSyncID.text.toString().trim()
            var batchDate=binding.tvStockBatchDate.text.trim()
            var batchName=binding.tvBatchName.text.trim()
            var qtyOrder=binding.edtOrderQty.text.toString().trim()
            var qtySupply=binding.edtSupplyQty.text.toString().trim()
            var unitCost=binding.edtUnitCost.text.toString().trim()
            var ageAtStock=binding.edtAgeAtStock.text.trim()
            var species=binding.spnSpecies.selectedItem.toString().trim()
            var hatchery=binding.spnHatchery.selectedItem.toString().trim()
            var batchVendor=binding.spnStockBatchVendor.selectedItem.toString().trim()
            // Each failed check only shows a toast; the else-if chain keeps the save from running,
            // so no return is needed.
            if (batchName.toString()==""){
                Toast.makeText(this, "Enter Batch Name", Toast.LENGTH_LONG).show()
            }
            else if (batchDate.toString()==""){
                Toast.makeText(this, "Enter Stock Date", Toast.LENGTH_LONG).show()

            }
            else if (qtyOrder==""){
                Toast.makeText(this, "Enter Order Qty", Toast.LENGTH_LONG).show()
                binding.edtOrderQty.requestFocus()
            }
            else if (qtySupply==""){
                Toast.makeText(this, "Enter Supply Qty", Toast.LENGTH_LONG).show()
                binding.edtSupplyQty.requestFocus()
            }
            else if (unitCost==""){
                Toast.makeText(this, "Enter Unit Cost", Toast.LENGTH_LONG).show()
                binding.edtUnitCost.requestFocus()
            }
            else if (ageAtStock.toString()==""){
                Toast.makeText(this, "Enter Age At Stock", Toast.LENGTH_LONG).show()
                binding.edtAgeAtStock.requestFocus()
            }
            else if (batchVendor==""){
                Toast.makeText(this, "Please Select Vendor", Toast.LENGTH_LONG).show()
                binding.spnStockBatchVendor.requestFocus()
            }
            else{
                // Parsed after the checks; non-numeric order qty or unit cost ends in the catch
                // toast. Int times Double gives a Double, e.g. 100 * 2.5 = 250.0.
                val orderQty=qtyOrder.toInt()
                val unitCostValue=unitCost.toDouble()
                val amount=orderQty*unitCostValue
                //Format the batch date
                var batchDay=batchDate.toString().substringBefore("/")
                if(batchDay.length==1){
                    batchDay="0$batchDay"
                }
                var batchMth=batchDate.toString().substringAfter("/").substringBefore("/")
                if(batchMth.length==1){
                    batchMth="0$batchMth"
                }
                var batchYear=batchDate.toString().substringAfter("/").substringAfter("/")
                batchDate=batchDay+"/"+batchMth+"/"+batchYear

                //Open db
                Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

                //Begin db transaction
                Globals.db!!.beginTransaction()

                //Pick vendor ID
                var vendorID=0
                // An empty or unknown vendor, species or hatchery name leaves its id at 0.
                var sql=" SELECT vendorID FROM vendors WHERE vendorName=?"
                var csr=Globals.db!!.rawQuery(sql,arrayOf(batchVendor))
                while (csr.moveToNext()){
                    vendorID=csr.getInt(0)
                }
                csr.close()

                //Pick species ID
                var speciesID=0
                sql=" SELECT speciesID FROM species WHERE speciesName=?"
                csr=Globals.db!!.rawQuery(sql,arrayOf(species))
                while (csr.moveToNext()){
                    speciesID=csr.getInt(0)
                }
                csr.close()

                //Pick hatchery ID
                var hatcheryID=0
                sql=" SELECT hatcheryID FROM hatchery WHERE hatcheryName=?"
                csr=Globals.db!!.rawQuery(sql,arrayOf(hatchery))
                while (csr.moveToNext()){
                    hatcheryID=csr.getInt(0)
                }
                csr.close()

                //Update Batch
                var sqlType="U"
                var batchID=0
                // The numeric batch id is only needed for colsVals; the update itself matches on
                // syncID.
                sql=" SELECT batchID FROM stockBatch WHERE syncID=?"
                csr=Globals.db!!.rawQuery(sql,arrayOf(syncID))
                while (csr.moveToNext()){
                    batchID=csr.getInt(0)
                }
                csr.close()
                var tableName="stockBatch"
                sql="UPDATE "+tableName+" SET batchName=?,batchDate=?,"
                sql+="ageAtStock=?,qtyOrder=?,qtySupply=?,"
                sql+="unitCost=?,amt=?,vendorID=?,"
                sql+="speciesID=?,hatcheryID=?"
                sql+=" WHERE syncID=?"
                // The order and supply quantities and unit cost are stored as typed, while amt is
                // the computed product.
                Globals.db!!.execSQL(sql, arrayOf<Any?>(batchName.toString(), batchDate.toString(),
                    ageAtStock.toString(), qtyOrder, qtySupply, unitCost, amount.toString(),
                    vendorID.toString(), speciesID.toString(), hatcheryID.toString(), syncID))

                //Save to syncTab table
                //First prepare colsVals for the update i.e. use the inserted query to extract colsVals
                var colsVals="batchID\u2640"+batchID+"\u03C6"
                colsVals+="batchName\u2640"+batchName+"\u03C6"
                colsVals+="batchDate\u2640"+batchDate+"\u03C6"
                colsVals+="qtyOrder\u2640"+qtyOrder+"\u03C6"
                colsVals+="qtySupply\u2640"+qtySupply+"\u03C6"
                colsVals+="ageAtStock\u2640"+ageAtStock+"\u03C6"
                colsVals+="unitCost\u2640"+unitCost+"\u03C6"
                colsVals+="amt\u2640"+amount+"\u03C6"
                colsVals+="speciesID\u2640"+speciesID+"\u03C6"
                colsVals+="hatcheryID\u2640"+hatcheryID+"\u03C6"
                colsVals+="amt\u2640"+amount+"\u03C6"
                colsVals+="vendorID\u2640"+vendorID+"\u03C6"
                colsVals+="syncID\u2640"+syncID


                //Save to local syncTab table
                if(Globals.checkIfUndoneExists(syncID)=="N"){

                    // A new "U" row is queued only when the check returns "N"; otherwise the
                    // pending row's colsVals is replaced.
                    Globals.putInSyncTab(userID,tableName,sqlType,syncID,
                        colsVals,"N")
                }else{
                    sql="UPDATE syncTab SET colsVals=? WHERE " +
                            "syncID=? AND done='N'"
                    Globals.db!!.execSQL((sql), arrayOf<Any?>(colsVals, syncID))
                }


                //Update manual entry of expense level dat
                tableName="expenses"
                var expenseID=0L
                // The last matching row wins. If none matches, expenseID stays 0 and expenseSyncID
                // stays empty, so the update below matches no row.
                sql=" SELECT expenseID,syncID FROM expenses WHERE batchName=? AND itemID=0"
                csr=Globals.db!!.rawQuery(sql,arrayOf(batchName.toString()))
                var expenseSyncID=""
                while (csr.moveToNext()){
                    expenseID=csr.getLong(0)
                    expenseSyncID=csr.getString(1)
                }
                csr.close()
                // The expense mirrors the batch: its date, quantity, unit cost, amount and vendor
                // are copied from the values just saved.
                sql="UPDATE expenses SET batchName=?,expenseDate=?,"
                sql+="ItemId=0,qty=?,unitCost=?,"
                sql+="amt=?,vendorID=?"
                sql+=" WHERE syncID=?"
                Globals.db!!.execSQL(sql, arrayOf<Any?>(batchName.toString(), batchDate.toString(),
                    qtyOrder, unitCost, amount.toString(), vendorID.toString(), expenseSyncID))

                //Add in synctab if undone does not exist
                colsVals="expenseID\u2640"+expenseID+"\u03C6"
                colsVals+="batchName\u2640"+batchName+"\u03C6"
                colsVals+="expenseDate\u2640"+batchDate+"\u03C6"
                colsVals+="ItemId\u26400\u03C6"
                colsVals+="qty\u2640"+qtyOrder+"\u03C6"
                colsVals+="unitCost\u2640"+unitCost+"\u03C6"
                colsVals+="amt\u2640"+amount+"\u03C6"
                colsVals+="vendorID\u2640"+vendorID

                //Save to local syncTab table
                if(Globals.checkIfUndoneExists(expenseSyncID)=="N"){

                    Globals.putInSyncTab(userID,tableName,sqlType,expenseSyncID,
                        colsVals,"N")
                }else{
                    sql="UPDATE syncTab SET colsVals=? WHERE " +
                            "syncID=? AND done='N'"
                    Globals.db!!.execSQL((sql), arrayOf<Any?>(colsVals, expenseSyncID))
                }

                //Now commit the transaction but first error check

                if(Globals.transError=="true"){
                    Globals.transError="true"
                }else{

                    Globals.db!!.setTransactionSuccessful()
                }
                Toast.makeText(this, "Stock Batch Updated Successfully", Toast.LENGTH_SHORT).show()
            }
        }catch (e:Exception){
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }finally {
            // Only a transaction that was begun is ended; an early check failure never begins one.
            if (Globals.db?.isOpen == true && Globals.db!!.inTransaction()) {
                Globals.db!!.endTransaction()
            }


        }
    }

    /**
     * Deletes the payment in tvMyPaymentID2 for the selected batch and settles its syncTab entry
     * in one transaction.
     */
    fun DeletePayment(view: View){
        try {

            val batchName=binding.spnBatch.selectedItem.toString().trim()
            // Empty id text throws before any transaction is begun, and the catch shows the toast.
            val paymentID=binding.tvMyPaymentID2.text.toString().trim().toLong()
            val root = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            myFile = File(File(root.toString()+Globals.myFolder), Globals.myDBName)
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

            //begin db transaction
            Globals.db!!.beginTransaction()

            //Initialize table name
            var tableName="payments"

            var sql="SELECT syncID FROM "+tableName+" WHERE " +
                    "paymentID='"+paymentID+"'"
            var csr=Globals.db!!.rawQuery(sql,null)
            var syncID=""
            while (csr.moveToNext()) {
                syncID= csr.getString(0)
            }
            csr.close()

            // The batch must match as well, so a payment id from another batch deletes nothing.
            sql="DELETE FROM "+tableName+"  WHERE " +
                    "paymentId='"+paymentID+"' AND batchName=?"
            Globals.db!!.execSQL(sql, arrayOf<Any?>(batchName))

            var colsVals="batchName\u2640$batchName\u03C6"
            colsVals+="syncID\u2640$syncID"

           //Save the deletion query to the synctab table
            if(Globals.checkIfUndoneExists(syncID)=="N"){

                //Save to syncTab table
                sql="" +
                        "INSERT INTO synctab ("+
                        "userID,tableName,sqlType,syncID,colsVals,done"+")"+
                        " VALUES ("+
                        "?,"+
                        "'payments',"+
                        "'D',"+
                        "?,"+
                        "?,'N'"+")"
                // Queued as sqlType "D" for the payments table with done 'N'.
                Globals.db!!.execSQL(sql, arrayOf<Any?>(userID, syncID, colsVals))
            }else{
                // When the check does not return "N", the pending rows for this sync id are
                // removed and no "D" row is queued.
                sql="DELETE FROM syncTab WHERE syncID=? AND done='N'"
                Globals.db!!.execSQL(sql, arrayOf<Any?>(syncID))
            }


            Globals.db!!.setTransactionSuccessful()
            Toast.makeText(this,"Payment Record Deleted", Toast.LENGTH_SHORT).show()
        }catch (e:Exception){
            Toast.makeText(this,"Delete Failed! :"+e.message, Toast.LENGTH_LONG).show()

        }finally {
            if (Globals.db?.isOpen == true && Globals.db!!.inTransaction()) {
                Globals.db!!.endTransaction()
            }
        }
    }

    /**
     * Reloads the payments grid for the selected batch and the named customer, setting
     * myCustomerID from that name.
     */
    private fun loadPaymentsGrid(customerName: String) {
        var batchName: String = findViewById<Spinner>(R.id.spnBatch).selectedItem.toString().trim()
        paymentModel = PaymentAdjustmentModel()
        // Refilled in place, since the row-tap handler set in onItemSelected reads this list.
        paymentsList.clear()
        grdPayments = findViewById(R.id.grdPayments)
        var syncID: String
        var amt: String
        var comment: String
        var paymentID: Long

        myFile = File(
            getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder,
            Globals.myDBName
        )
        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

        context = this@Adjustments
        var c: Cursor =
            Globals.db!!.rawQuery(
                "SELECT customerid FROM customers " +
                        "WHERE customerName=?", arrayOf(customerName)
            )
        // A name with no match leaves myCustomerID unchanged.
        while (c.moveToNext()) {
            myCustomerID = c.getString(0).toString()
        }

        c.close()

        var paymentsQuery: String =
            "SELECT paymentDate,amt,comment,paymentId,syncID " +
                    " FROM payments WHERE batchName=? AND customerID=? "
        paymentsQuery += " ORDER BY paymentId ASC"
        c = Globals.db!!.rawQuery(paymentsQuery, arrayOf(batchName, myCustomerID))
        // Only the first row goes into the model made above; the loop then starts at the second
        // row, so each payment is added once.
        if (c.count > 0) {
            c.moveToFirst()
            if (c.getString(0) != null) {
                paymentModel.paymentDate = c.getString(0)
            }
            if (c.getString(1).toString() != null) {
                amt = c.getString(1).toString()
                val formatter = DecimalFormat("#,###.##")
                // The REAL amount reads as "1500000.0" and is shown as "1,500,000".
                val details = amt.toDouble()
                amt = formatter.format(details)
                paymentModel.amount = amt
            }
            if (c.getString(2).toString() != "") {
                comment = c.getString(2).toString()
                paymentModel.comment = comment
            }
            if (c.getString(3).toString() != "") {
                paymentID = c.getLong(3)
                paymentModel.paymentID = paymentID
            }
            if (c.getString(4).toString() != "") {
                syncID = c.getString(4).toString()
                paymentModel.syncID = syncID
            }
            paymentsList.add(paymentModel)
        }
        while (c.moveToNext()) {
            paymentModel = PaymentAdjustmentModel()
            if (c.getString(0) != null) {
                paymentModel.paymentDate = c.getString(0)
            }
            if (c.getString(1).toString() != null) {
                amt = c.getString(1).toString()
                val formatter = DecimalFormat("#,###.##")
                val details = amt.toDouble()
                amt = formatter.format(details)
                paymentModel.amount = amt
            }
            if (c.getString(2).toString() != "") {
                comment = c.getString(2).toString()
                paymentModel.comment = comment
            }
            if (c.getString(3).toString() != "") {
                paymentID = c.getLong(3)
                paymentModel.paymentID = paymentID
            }
            if (c.getString(4).toString() != "") {
                syncID = c.getString(4).toString()
                paymentModel.syncID = syncID
            }
            paymentsList.add(paymentModel)
        }

        c.close()
        Globals.db!!.close()

        // A new adapter is set so the grid shows the refilled list.
        var paymentsAdapter: PaymentAdjustmentGridViewAdapter =
            PaymentAdjustmentGridViewAdapter(context, paymentsList)
        grdPayments.adapter = paymentsAdapter
    }

    /**
     * Saves the movement in tvMyMovementID for the selected batch and records it in syncTab, then
     * clears the fields and reloads the grid.
     */
    fun UpdateStockMovement(view: View) {
        var movementID: CharSequence
        var qty: String
        var moveDate: CharSequence
        var moveType: String
        var comment: String
        var sql: String
        var batchName: String
        var syncID: String = ""

        try {
            myFile = File(
                getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder,
                Globals.myDBName
            )
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            // The transaction is begun before the fields are read, so every later exception leaves
            // it for finally to roll back.
            Globals.db!!.beginTransaction()

            batchName = binding.spnBatch.selectedItem.toString().trim()
            movementID = binding.tvMyMovementID.text.trim()
            moveDate = binding.tvMyMovementDate.text.trim()
            moveType = binding.spnMovementType.selectedItem.toString().trim()
            qty = binding.edtMovementQty.text.toString().trim()
            comment = binding.edtMovementComment.text.toString().trim()

            // Batch and id must both match; otherwise syncID stays "".
            sql =
                "SELECT syncID FROM stockMovement WHERE batchName=? AND movementID=? "
            val c: Cursor = Globals.db!!.rawQuery(sql, arrayOf(batchName, movementID.toString()))
            while (c.moveToNext()) {
                syncID = c.getString(0).toString()
            }
            c.close()

            sql = "UPDATE stockMovement SET moveDate=?,moveType=?,"
            sql += "qty=?,comment=? "
            sql += "WHERE batchName=? AND movementId=?"
            // qty is stored as typed, with no comma stripping or number parsing.
            Globals.db!!.execSQL(
                sql,
                arrayOf<Any>(moveDate.toString(), moveType, qty, comment, batchName, movementID.toString())
            )

            var colsVals = "movementId\u2640" + movementID + "\u03c6"
            colsVals += "moveDate\u2640" + moveDate + "\u03c6"
            colsVals += "moveType\u2640" + moveType + "\u03c6"
            colsVals += "qty\u2640" + qty + "\u03c6"
            colsVals += "comment\u2640" + comment + "\u03c6"
            colsVals += "syncID\u2640" + syncID

            // When the check returns "N" a new "U" row is queued; otherwise the pending row's
            // colsVals is replaced.
            var myDoneStatus: String = Globals.checkIfUndoneExists(syncID)
            if (myDoneStatus == "N") {
                Globals.putInSyncTab(
                    userID,
                    "stockMovement",
                    "U",
                    syncID,
                    colsVals,
                    "N"
                )
            } else {
                sql =
                    "UPDATE syncTab SET colsVals=? WHERE syncID=? AND done='N'"
                Globals.db!!.execSQL(sql, arrayOf<Any>(colsVals, syncID))
            }

            // A "true" transError leaves the transaction unmarked, so finally rolls back the
            // movement update and its syncTab change.
            if (Globals.transError == "true") {
                Globals.transError = "true"
            } else {
                Globals.db!!.setTransactionSuccessful()
            }

            Toast.makeText(
                this@Adjustments,
                "Stock Movement Updated Successfully", Toast.LENGTH_LONG
            )
                .show()

            // The movement id is kept, so the same row stays selected for another update or
            // delete.
            clearMovementFields()
        } catch (e: Exception) {
            Toast.makeText(this@Adjustments, e.message, Toast.LENGTH_SHORT)
                .show()
        } finally {
            // Commits when the transaction was marked successful and rolls back otherwise; the
            // grid is then reloaded from the batch spinner.
            Globals.db!!.endTransaction()
            getAllMovements(spnBatch.selectedItem.toString().trim())
        }
    }

    /**
     * Deletes the movement in tvMyMovementID for the selected batch and records the delete in
     * syncTab in one transaction.
     */
    fun DeleteStockMovement(view: View) {
        var movementID: CharSequence
        var batchName: String
        var sql: String
        var syncID: String = ""

        try {
            myFile = File(
                getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder,
                Globals.myDBName
            )
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            Globals.db!!.beginTransaction()

            batchName = binding.spnBatch.selectedItem.toString().trim()
            movementID = binding.tvMyMovementID.text.trim()

            sql =
                "SELECT syncID FROM stockMovement WHERE batchName=? AND movementID=? "
            val c: Cursor = Globals.db!!.rawQuery(sql, arrayOf(batchName, movementID.toString()))
            while (c.moveToNext()) {
                syncID = c.getString(0).toString()
            }
            c.close()

            // Batch and id must both match, so an id left from another batch deletes nothing.
            sql = "DELETE FROM stockMovement WHERE batchName=? AND movementId=?"
            Globals.db!!.execSQL(sql, arrayOf<Any>(batchName, movementID.toString()))

            var colsVals = "movementId\u2640" + movementID + "\u03c6"
            colsVals += "syncID\u2640" + syncID

            // When the check returns "N" a "D" row is queued; otherwise only the pending row's
            // colsVals is replaced, with just movementId and syncID, and its sqlType stays as it
            // was.
            var myDoneStatus: String = Globals.checkIfUndoneExists(syncID)
            if (myDoneStatus == "N") {
                Globals.putInSyncTab(
                    userID,
                    "stockMovement",
                    "D",
                    syncID,
                    colsVals,
                    "N"
                )
            } else {
                sql =
                    "UPDATE syncTab SET colsVals=? WHERE syncID=? AND done='N'"
                Globals.db!!.execSQL(sql, arrayOf<Any>(colsVals, syncID))
            }

            // A "true" transError leaves the transaction unmarked, so finally rolls the delete
            // back.
            if (Globals.transError == "true") {
                Globals.transError = "true"
            } else {
                Globals.db!!.setTransactionSuccessful()
            }

            Toast.makeText(
                this@Adjustments,
                "Stock Movement Deleted", Toast.LENGTH_LONG
            )
                .show()
            clearMovementFields()
        } catch (e: Exception) {
            Toast.makeText(this@Adjustments, e.message, Toast.LENGTH_SHORT)
                .show()
        } finally {
            // Ends the transaction begun at the top; the grid then reloads and no longer lists a
            // committed delete.
            Globals.db!!.endTransaction()
            getAllMovements(spnBatch.selectedItem.toString().trim())
        }
    }

    /**
     * Saves the edited payment: checks the fields, updates the payments row and records the change
     * in syncTab in one transaction, then reloads the grid.
     */
    fun UpdatePayment(view: View) {
        try {
            // Empty or non-numeric id text throws here, which the catch shows as a toast.
            val myPaymentID = binding.tvMyPaymentID2.text.toString().trim().toLong()
            val myPaymentDate = binding.tvMyPaymentDate.text.toString().trim()
            // Commas from the grid's formatting are removed, so "2,500.5" becomes "2500.5" before
            // parsing.
            val amt = binding.edtAmountPaid.text.toString().trim().replace(",", "")
            val myBatchName = binding.spnBatch.selectedItem.toString().trim()
            val comment = binding.edtPaymentComment.text.toString().trim()
            if (myBatchName == "Select Stock Batch") {
                Toast.makeText(this, "Please Select Stock Batch", Toast.LENGTH_SHORT).show()
                return
            }
            if (myPaymentDate == "") {
                Toast.makeText(this, "Please Select Payment Date", Toast.LENGTH_SHORT).show()
                return
            }
            if (myCustomerID == "") {
                Toast.makeText(this, "Please Select Customer", Toast.LENGTH_SHORT).show()
                return
            }
            if (amt == "") {
                Toast.makeText(this, "Please Enter Amount Paid", Toast.LENGTH_SHORT).show()
                return
            }
            // Parsed only after the empty check; non-numeric text throws here, before the database
            // is opened.
            val myAmt = amt.toDouble()
            myFile = File(File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder), Globals.myDBName)
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            // The payment update and its syncTab write commit or roll back together.
            Globals.db!!.beginTransaction()
            var mySyncID = ""
            // The sync id of the payment is read first so colsVals and the syncTab row can refer
            // to it; no match leaves it "".
            val cursor = Globals.db!!.rawQuery("SELECT syncID FROM payments WHERE paymentID=?", arrayOf(myPaymentID.toString()))
            while (cursor.moveToNext()) {
                mySyncID = cursor.getString(0)
            }
            cursor.close()
            // The batch is part of the WHERE, so an id from another batch updates no row.
            var qry = "UPDATE payments SET paymentDate=?,amt=?,comment=? WHERE paymentId=? AND batchName=?"
            Globals.db!!.execSQL(qry, arrayOf<Any>(myPaymentDate, myAmt.toString(), comment, myPaymentID.toString(), myBatchName))
            // The customer id comes from the last customer selection, not from the payment row.
            var colsVals = "paymentId\u2640" + myPaymentID + "\u03C6"
            colsVals += "batchName\u2640" + myBatchName + "\u03C6"
            colsVals += "paymentDate\u2640" + myPaymentDate + "\u03C6"
            colsVals += "customerID\u2640" + myCustomerID + "\u03C6"
            colsVals += "amt\u2640" + myAmt + "\u03C6"
            colsVals += "comment\u2640" + comment + "\u03C6"
            colsVals += "syncID\u2640" + mySyncID
            // One pending sync row per record: a new "U" row, or the pending row's colsVals rewritten.
            if (Globals.checkIfUndoneExists(mySyncID) == "N") {
                Globals.putInSyncTab(userID, "payments", "U", mySyncID, colsVals, "N")
            } else {
                qry = "UPDATE syncTab SET colsVals=? WHERE syncID=? AND done='N'"
                Globals.db!!.execSQL(qry, arrayOf<Any>(colsVals, mySyncID))
            }
            if (Globals.transError != "true") {
                Globals.db!!.setTransactionSuccessful()
            }
        } catch (ex: Exception) {
            Toast.makeText(this, "Update: " + ex.message, Toast.LENGTH_LONG).show()
            return
        } finally {
            if (Globals.db?.isOpen == true && Globals.db!!.inTransaction()) {
                Globals.db!!.endTransaction()
            }
        }
        // Reached only after the try finished without an exception or validation return, so the
        // grid is not reloaded after a failed or refused save.
        loadPaymentsGrid(binding.spnPaymentCustomer.selectedItem.toString())
        if (Globals.transError == "true") {
            Toast.makeText(this, "OPERATION FAILED! Logging Out...", Toast.LENGTH_LONG).show()
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            Toast.makeText(this, "Payment Record Updated Successfully", Toast.LENGTH_SHORT).show()
        }
        // Reset so the next handler starts with a clear flag.
        Globals.transError = "false"
    }
}
