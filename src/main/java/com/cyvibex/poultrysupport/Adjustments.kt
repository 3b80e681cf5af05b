package com.cyvibex.poultrysupport

import android.app.DatePickerDialog
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyvibex.poultrysupport.databinding.ActivityAdjustmentsBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class Adjustments : DrawerBaseActivity(), AdapterView.OnItemSelectedListener,
    DatePickerDialog.OnDateSetListener {
    private lateinit var context: Context
    private lateinit var binding: ActivityAdjustmentsBinding
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Day-first, four-digit-year pattern. Locale.US keeps the digits ASCII whatever the device
     * locale is.
     */
    private val formatter: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    private lateinit var tvSaleDate: TextView
    private lateinit var list: java.util.ArrayList<ExpensesAdjustmentModel>
    private var myModel: ExpensesAdjustmentModel? = null
    private var myFile: File? = null
    private lateinit var list1: java.util.ArrayList<SalesAdjustmentModel>
    private var myModel1: SalesAdjustmentModel? = null
    private lateinit var grdSales: GridView
    private var myCustomerID: String = ""
    private var userID: String = ""
    private lateinit var spnSalesCustomer: Spinner
    private lateinit var spnPaymentCustomer: Spinner
    private lateinit var list2: ArrayList<String>
    private lateinit var list3: ArrayList<String>
    private lateinit var spnMovementType: Spinner
    private lateinit var spnVendor: Spinner
    private lateinit var listVendors: ArrayList<String>
    private lateinit var vendorsAdapter: ArrayAdapter<String>
    private lateinit var myList: ArrayList<String>
    private var myIndex: Int = 0
    private lateinit var spnType: Spinner
    private lateinit var list4: ArrayList<PaymentAdjustmentModel>
    private var myModel2: PaymentAdjustmentModel? = null
    private var myModel4: PaymentAdjustmentModel? = null
    private lateinit var grdPayments: GridView
    private lateinit var grdExpenses: GridView
    private lateinit var spnStockBatchVendor: Spinner
    private lateinit var spnBatch: Spinner
    private lateinit var spnHatchery: Spinner
    private lateinit var listMovementType: ArrayList<String>
    private lateinit var listItems: ArrayList<String>
    private lateinit var listSpecies: ArrayList<String>
    private lateinit var listHatchery: ArrayList<String>
    private lateinit var spnItem: Spinner
    private lateinit var itemsAdapter: ArrayAdapter<String>
    private lateinit var spnSpecies: Spinner
    private lateinit var grdStockMovement: GridView
    private var myModel6: StockMovementAdjustmentModel? = null
    private lateinit var list6: ArrayList<StockMovementAdjustmentModel>
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_adjustments)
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
        // Inflating the binding and setting it as content replaces the layout set above. Every
        // later findViewById call resolves against the binding's view tree.
        binding = ActivityAdjustmentsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        tvSaleDate = findViewById<TextView>(R.id.tvMySaleDate)
        myFile = ConnectionClass.myFile
        // Globals.myFolder is concatenated straight onto the documents path, so it has to supply
        // its own leading separator. Globals.myDBName is then the file inside that folder.
        myFile = File(
            (getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString()
                    + Globals.myFolder), Globals.myDBName
        )
        // This opens or creates the database at that path and stores it in the shared Globals.db,
        // which every query below goes through.
        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
        val cursor = Globals.db!!.rawQuery("SELECT userid FROM login", null)
        // Only the last row's userid is kept. If the login table is empty, userID stays "".
        while (cursor.moveToNext()) {
            userID = cursor.getString(0)
        }
        cursor.close()
        
        list3 = ArrayList<String>()
        // Index 0 is a prompt, so real movement types start at position 1.
        list3.add("Select Movement Type")
        list3.add("Gifted")
        list3.add("Mortality")
        list3.add("Slaughtered")
        list3.add("Pilfered")
        spnMovementType = findViewById<Spinner>(R.id.spnMovementType)
        val adapter = ArrayAdapter<String?>(
            this,
            android.R.layout.simple_spinner_dropdown_item, list3
        )
        spnMovementType!!.adapter = adapter
        
        list2 = ArrayList<String>()
        // Index 0 is a prompt, so real adjustment types start at position 1 in this order.
        list2.add("Select Adjustment")
        list2.add("Stock Batch")
        list2.add("Expenses")
        list2.add("Stock Movement")
        list2.add("Sales")
        list2.add("Payments")
        spnType = findViewById<Spinner>(R.id.spnType)
        val typeAdapter = ArrayAdapter<String?>(
            this,
            android.R.layout.simple_spinner_dropdown_item, list2
        )
        spnType!!.adapter = typeAdapter
        // Selections on spnType, both customer spinners and spnBatch all go to this activity's
        // onItemSelected.
        spnType!!.onItemSelectedListener = this
        try {
            //SALES CUSTOMERS
            list2 = ArrayList<String>()
            list2.add("Select Customer")
            var query = "SELECT customerid,customername FROM customers ORDER BY customername ASC"
            var csr = Globals.db!!.rawQuery(query, null)
            var temp = ""
            while (csr.moveToNext()) {
                // Only the name is read. Because of the prompt at index 0, spinner position n maps
                // to the (n-1)th customer in name order.
                temp = csr.getString(1).toString()
                list2.add(temp)
            }
            csr.close()
            
            spnSalesCustomer = findViewById<Spinner>(R.id.spnSalesCustomer)
            
            spnPaymentCustomer = findViewById<Spinner>(R.id.spnPaymentCustomer)
            
            // Both customer spinners share one adapter backed by list2, so any change to list2
            // shows up in both.
            val adapterSet = ArrayAdapter<String?>(
                this,
                android.R.layout.simple_spinner_dropdown_item, list2
            )
            spnSalesCustomer!!.adapter = adapterSet
            spnSalesCustomer!!.onItemSelectedListener = this
            spnPaymentCustomer!!.adapter = adapterSet
            spnPaymentCustomer!!.onItemSelectedListener = this
            //SALES CUSTOMERS
            
            //VENDORS
            listVendors = java.util.ArrayList<String>()
            query = "SELECT vendorname FROM vendors ORDER BY vendorname ASC"
            csr = Globals.db!!.rawQuery(query, null)
            temp = ""
            // A blank entry takes index 0 instead of a prompt. Position 0 therefore means no
            // vendor, and position n is the (n-1)th vendor in name order.
            listVendors.add("")
            while (csr.moveToNext()) {
                temp = csr.getString(0).toString()
                listVendors.add(temp)
            }
            csr.close()
            
            spnVendor = binding.spnVendor
            spnStockBatchVendor = binding.spnStockBatchVendor
            vendorsAdapter = ArrayAdapter<String?>(
                this@Adjustments,
                android.R.layout.simple_spinner_dropdown_item, listVendors
            )
            spnVendor!!.adapter = vendorsAdapter
            // Both vendor spinners share this adapter and its list.
            spnStockBatchVendor!!.adapter = vendorsAdapter
            //VENDORS
            
            //ITEMS
            listItems = java.util.ArrayList<String>()
            query = "SELECT itemname FROM items ORDER BY itemname ASC"
            csr = Globals.db!!.rawQuery(query, null)
            temp = ""
            listItems.add("")
            while (csr.moveToNext()) {
                temp = csr.getString(0).toString()
                listItems.add(temp)
            }
            // This entry is appended after the sorted item names, so it is always last whatever
            // the names are.
            listItems.add("Batch Opening Stock")
            csr.close()
            
            spnItem = binding.spnItem
            itemsAdapter = ArrayAdapter<String?>(
                this@Adjustments,
                android.R.layout.simple_spinner_dropdown_item, listItems
            )
            spnItem!!.adapter = itemsAdapter
            
            //ITEMS
            
            //SPECIES
            listSpecies = java.util.ArrayList<String>()
            query = "SELECT Speciesname FROM Species ORDER BY Speciesname ASC"
            csr = Globals.db!!.rawQuery(query, null)
            temp = ""
            listSpecies.add("")
            while (csr.moveToNext()) {
                temp = csr.getString(0).toString()
                listSpecies.add(temp)
            }
            csr.close()
            
            spnSpecies = binding.spnSpecies
            spnSpecies = binding.spnSpecies
            val speciesAdapter = ArrayAdapter<String?>(
                this@Adjustments,
                android.R.layout.simple_spinner_dropdown_item, listSpecies
            )
            spnSpecies!!.adapter = speciesAdapter
            
            //SPECIES
            
            //HATCHERY
            listHatchery = java.util.ArrayList<String>()
            query = "SELECT Hatcheryname FROM Hatchery ORDER BY Hatcheryname ASC"
            csr = Globals.db!!.rawQuery(query, null)
            temp = ""
            listHatchery.add("")
            while (csr.moveToNext()) {
                temp = csr.getString(0).toString()
                listHatchery.add(temp)
            }
            csr.close()
            
            spnHatchery = binding.spnHatchery
            val hatcheryAdapter = ArrayAdapter<String?>(
                this@Adjustments,
                android.R.layout.simple_spinner_dropdown_item, listHatchery
            )
            spnHatchery!!.adapter = hatcheryAdapter
            
            //HATCHERY
            
            context = this@Adjustments
            // This local list shadows the field of the same name. The field is left untouched.
            var list = ArrayList<String>()
            list.add("Select Stock Batch")
            // Batches are listed by batchid descending, so position 1 is the highest batchid and
            // position 0 is the prompt.
            query = "SELECT batchid,batchname FROM stockbatch ORDER BY batchid DESC"
            var cursor = Globals.db!!.rawQuery(query, null)
            temp = ""
            while (cursor.moveToNext()) {
                temp = cursor.getString(1).toString()
                list.add(temp)
            }
            cursor.close()
            val batchAdapter = ArrayAdapter<String?>(
                context,
                android.R.layout.simple_spinner_dropdown_item, list
            )
            spnBatch = findViewById<Spinner>(R.id.spnBatch)
            spnBatch!!.adapter = batchAdapter
            spnBatch!!.onItemSelectedListener = this
        } catch (ex: Exception) {
            Toast.makeText(this, ex.message.toString(), Toast.LENGTH_LONG).show()
        }
    }
    
}
