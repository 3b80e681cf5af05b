/*
 * Provides a form screen that records a new stock batch in a local SQLite file and queues matching
 * sync entries. onCreate opens the database through Globals.db, reads the user ID from the login
 * table and fills three spinners from the hatchery, species and vendors tables, each led by a
 * placeholder entry. The date field is filled by a date picker through openDialog, onDateSet and
 * displayFormattedDate, which share the calendar field. createBatch validates the inputs, reopens
 * the database and, inside one transaction, adds a vaccinationProgram row if none exists and
 * inserts the stockBatch, batchNotes and expenses rows, each paired with a Globals.putInSyncTab
 * call. On success it clears the form and shows the generated batch name.
 */
package com.cyvibex.poultrysupport

import android.app.DatePickerDialog
import android.content.Intent
import android.database.Cursor
import android.database.DatabaseErrorHandler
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
import com.cyvibex.poultrysupport.databinding.ActivityBatchEntryBinding
import com.google.firebase.database.DatabaseReference
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Acts as its own DatePickerDialog listener, so the dialog built in openDialog calls back
 * onDateSet on this activity.
 */
class BatchEntry : DrawerBaseActivity(),  DatePickerDialog.OnDateSetListener {
    private lateinit var binding: ActivityBatchEntryBinding
    /**
     * Holds the userid from the login table read in onCreate; it stays empty when that table has
     * no rows, and createBatch passes it unchanged to queries and to every putInSyncTab call.
     */
    private var userID = ""
    private var databaseReference: DatabaseReference? = null

    /**
     * Path of the SQLite file, built from the app's external Documents directory plus
     * Globals.myFolder and Globals.myDBName; onCreate and createBatch both rebuild it the same
     * way.
     */
    private var myFile: File?=null
    private var list: ArrayList<String>? = null
    private lateinit var spnHatchery: Spinner
    private lateinit var spnVendor: Spinner
    private lateinit var spnSpecies: Spinner
    private lateinit var tvDate: TextView
    /**
     * Keeps the last date picked, so reopening the picker starts at that date instead of today.
     */
    private val calendar=Calendar.getInstance()
    /**
     * Gives two-digit day and month, e.g. day 7 of the third month becomes 07/03 followed by the
     * four-digit year; the fixed Locale.US keeps the output independent of the device locale.
     */
    private val formatter= SimpleDateFormat("dd/MM/yyyy", Locale.US)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_batch_entry)
        // The binding's root replaces the layout set just before, so every findViewById call below
        // returns the same widgets the binding exposes, which createBatch reads through binding.
        binding = ActivityBatchEntryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets so content is not drawn under them after
        // enableEdgeToEdge.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        myFile = File(
            getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder,
            Globals.myDBName
        )
        // Assigns the shared Globals.db handle; the queries below use it through the non-null
        // assertion.
        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
        var sql = "SELECT userid FROM login"

        // Each row overwrites userID, so with several login rows the last one returned wins.
        var crs = Globals.db!!.rawQuery(sql, null)
        while (crs.moveToNext()) {
            userID = crs.getString(0)
        }

        crs.close()
        spnHatchery = findViewById(R.id.spnHatchery)
        spnSpecies = findViewById(R.id.spnSpecies)

        // Index 0 holds a placeholder label that createBatch compares against to detect that
        // nothing was chosen; real names follow in alphabetical order. Species and vendors use the
        // same pattern.
        val hatcheryNames = ArrayList<String>()
        hatcheryNames.add("Select Hatchery")

        var hatcherySQL = "SELECT hatcheryName FROM hatchery ORDER BY hatcheryName ASC"

        val hatcheryCursor = Globals.db!!.rawQuery(hatcherySQL, null)
        while (hatcheryCursor.moveToNext()) {
            hatcheryNames.add(hatcheryCursor.getString(0).toString())
        }
        hatcheryCursor.close()
        // Creating adapter for spinner
        val hatcheryAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, hatcheryNames)
        spnHatchery.adapter = hatcheryAdapter

        //Species

        val speciesNames = ArrayList<String>()
        speciesNames.add("Select Species")
        val speciesCursor = Globals.db!!.rawQuery("SELECT speciesName FROM species ORDER BY speciesName ASC", null)
        while (speciesCursor.moveToNext()) {
            speciesNames.add(speciesCursor.getString(0).toString())
        }
        speciesCursor.close()
        // Creating adapter for spinner
        val speciesAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, speciesNames)
        spnSpecies.adapter = speciesAdapter

        //Vendors
        spnVendor = findViewById(R.id.spinner1)
        // Vendors fill the spinner with id spinner1, which createBatch reads as binding.spinner1.
        val vendorNames = ArrayList<String>()
        vendorNames.add("Select Vendor")

        val vendorCursor = Globals.db!!.rawQuery("SELECT vendorName FROM vendors ORDER BY vendorName ASC", null)

        while (vendorCursor.moveToNext()) {
            vendorNames.add(vendorCursor.getString(0).toString())
        }
        vendorCursor.close()
        // Creating adapter for spinner
        val vendorAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, vendorNames)
        spnVendor.adapter = vendorAdapter

        // tvDate must be set before any date is picked, since displayFormattedDate writes to it;
        // the picker only opens from showCalendar, after onCreate has finished.
        tvDate= findViewById(R.id.tv_Date)

    }//OnCreate

    /**
     * Checks fields in a fixed order and stops at the first problem with a toast and focus on that
     * field; only when all pass does it touch the database. Takes a View so it fits the
     * click-handler signature.
     */
    fun createBatch(v: View) {
        // trim with it <= ' ' strips spaces and any control characters from both ends.
        val species = binding.spnSpecies.selectedItem.toString().trim { it <= ' ' }
        val hatchery = binding.spnHatchery.selectedItem.toString().trim { it <= ' ' }
        val name = binding.tvName.text.toString().trim { it <= ' ' }
        val stockDate = binding.tvDate.text.toString().trim { it <= ' ' }
        val orderQty = binding.tvOrderQty.text.toString().trim { it <= ' ' }.toIntOrNull()
        val supplyQty = binding.tvSupplyQty.text.toString().trim { it <= ' ' }.toIntOrNull()
        val unitCost = binding.tvUnitCost.text.toString().trim { it <= ' ' }.toDoubleOrNull()
        // Unlike the other fields this text is not trimmed, so surrounding spaces make parsing
        // return null and trigger the Age At Stock prompt.
        val ageAtStock = binding.tvAgeAtStock.text.toString().toIntOrNull()
        val vendor = binding.spinner1.selectedItem.toString().trim { it <= ' ' }
        if (species == "Select Species") {
            Toast.makeText(this, "Please select species", Toast.LENGTH_LONG).show()
            binding.spnSpecies.requestFocus()
        } else if (hatchery == "Select Hatchery") {
            Toast.makeText(this, "Please select hatchery/breed", Toast.LENGTH_LONG).show()
            binding.spnHatchery.requestFocus()
        } else if (stockDate == "") {
            Toast.makeText(this, "Enter Stock Date", Toast.LENGTH_LONG).show()
            binding.tvDate.requestFocus()
        } else if(orderQty == null) {
            Toast.makeText(this, "Enter Order Qty", Toast.LENGTH_LONG).show()
            binding.tvOrderQty.requestFocus()
        }
        else if(supplyQty == null) {
            Toast.makeText(this, "Enter Supply Qty", Toast.LENGTH_LONG).show()
            binding.tvSupplyQty.requestFocus()
        }
        else if(unitCost == null) {
            Toast.makeText(this, "Enter Unit Cost", Toast.LENGTH_LONG).show()
            binding.tvUnitCost.requestFocus()
        }
        else if(ageAtStock == null) {
            Toast.makeText(this, "Enter Age At Stock", Toast.LENGTH_LONG).show()
            binding.tvAgeAtStock.requestFocus()
        }
        else if (vendor == "Select Vendor") {
            Toast.makeText(this, "Please Select Vendor", Toast.LENGTH_LONG).show()
            binding.spinner1.requestFocus()
        } else {
            // Amount uses the ordered quantity, not the supplied one: ordering 100 at unit cost
            // 2.5 gives 250.0.
            val amount = orderQty.toDouble() * unitCost
            try {
                // Pad day and month to two digits
                var day = stockDate.substringBefore("/")
                // A date typed as 5/3/ followed by the year becomes 05/03/ and the year, matching
                // the dd/MM/yyyy layout the picker produces; text without any slash is used whole
                // for each of the three parts.
                if (day.length == 1) {
                    day = "0$day"
                }

                var month = stockDate.substringAfter("/")
                month = month.substringBefore("/")
                if (month.length == 1) {
                    month = "0$month"
                }

                // The year part is everything after the second slash, taken unchanged.
                val batchDate = day + "/" + month + "/" +  stockDate.substringAfter("/").substringAfter("/")

                val dirPath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString()
                myFile = File(dirPath + Globals.myFolder, Globals.myDBName)
                // Reopens the file and replaces Globals.db before the transaction, so all
                // statements below run on this handle.
                Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null as SQLiteDatabase.CursorFactory?, null as DatabaseErrorHandler?)
                // Every insert below sits in this transaction; it is committed only if
                // setTransactionSuccessful is reached, and endTransaction in finally rolls back on
                // any exception or on the early return.
                Globals.db!!.beginTransaction()

                var dbValue = 0.0
                val flagCursor = Globals.db!!.rawQuery(" SELECT code FROM flagTab", null as Array<String?>?)

                while(flagCursor.moveToNext()) {
                    dbValue = flagCursor.getDouble(0)
                }

                flagCursor.close()
                // The limit is the last flagTab code divided by 5, e.g. 50 gives 10; with an empty
                // flagTab it is 0.0, so the check below blocks every new batch.
                val maxBatches = dbValue / 5.0
                val countCursor = Globals.db!!.rawQuery(" SELECT COUNT(batchId) FROM stockBatch", null as Array<String?>?)
                dbValue = 0.0

                while(countCursor.moveToNext()) {
                    dbValue = countCursor.getDouble(0)
                }

                countCursor.close()
                // A vendor name with no match leaves vendorID at 0; the same default applies to
                // speciesID and hatcheryID below.
                var vendorCursor = Globals.db!!.rawQuery(" SELECT vendorID FROM vendors WHERE vendorName=?", arrayOf(vendor))
                var vendorID=0
                while(vendorCursor.moveToNext()) {
                    vendorID = vendorCursor.getInt(0)
                }
                vendorCursor.close()
                // No new batch once the batch count reaches the flag limit
                if (dbValue >= maxBatches) {
                    // Leaves with no message and no writes; finally still ends the transaction,
                    // which rolls back since it was never marked successful. Example: a limit of
                    // 10 with 10 existing batches stops here.
                    return
                } else {
                    var crs2 = Globals.db!!.rawQuery("SELECT speciesID FROM species WHERE speciesName=?", arrayOf(species))

                    var  speciesID = 0
                    while(crs2.moveToNext()) {
                        speciesID = crs2.getInt(0)
                    }
                    crs2.close()
                    var crs1: Cursor = Globals.db!!.rawQuery("SELECT hatcheryID FROM hatchery WHERE hatcheryName=?", arrayOf(hatchery))

                    var hatcheryID = 0
                    while(crs1.moveToNext()) {
                        hatcheryID = crs1.getInt(0)
                    }
                    crs1.close()
                    // Counts the vaccination programs this user already has for the chosen
                    // species, so a new one is only added when none exists.
                    var crs: Cursor = Globals.db!!.rawQuery("SELECT COUNT(*) FROM vaccinationProgram WHERE userID=? AND speciesID=?", arrayOf(userID, speciesID.toString()))
                    var vProgExists = 0
                    while(crs.moveToNext()){
                        vProgExists =  crs.getInt(0)
                    }
                    crs.close()
                    // This ID belongs to the vaccinationProgram row and its sync entry; the
                    // variable is reassigned below for stockBatch.
                    var syncID: String = Globals.getRandomString(20)
                    if (vProgExists == 0) {
                        Globals.db!!.execSQL("INSERT INTO vaccinationProgram (userID,speciesID,syncID) VALUES (?,?," +
                                "?)", arrayOf<Any>(userID, speciesID.toString(), syncID))
                        var r = ""
                        // Finds the new row's ID: with a single row it is 1, otherwise the highest
                        // VaccinationProgramId is taken as the row just inserted.
                        crs = Globals.db!!.rawQuery("SELECT COUNT(VaccinationProgramId) FROM VaccinationProgram",null)
                        var cnt = ""

                        while(crs.moveToNext()){
                            cnt = crs.getString(0)
                        }
                        crs.close()
                        if(cnt.equals("1")){
                            r= "1"
                        }else {
                            crs = Globals.db!!.rawQuery("SELECT MAX(VaccinationProgramId) FROM VaccinationProgram", null)
                            r = "1"
                            while (crs.moveToNext()) {
                                r = crs.getInt(0).toString().trim()
                            }
                            crs.close()
                        }
                        // Builds the sync payload as field name, one separator character, then the
                        // value, with a second separator character between fields; the last field
                        // has no trailing separator.
                        r = "VaccinationProgramID\u2640" + r + "\u03c6"
                        r = r + "userID\u2640" + userID + "\u03c6"
                        r = r + "speciesID\u2640" + speciesID + "\u03c6"
                        r = r + "syncID\u2640" + syncID
                        Globals.putInSyncTab(userID, "VaccinationProgram", "I", syncID, r, "N")
                    }
                    // The prefix is the first three letters of the species in upper case, e.g.
                    // Broiler gives BRO; a species name shorter than three characters throws,
                    // which the catch reports as a toast.
                    val prefix = species.substring(0, 3).toUpperCase()
                    crs2 = Globals.db!!.rawQuery("SELECT COUNT (*) FROM stockbatch ", null)
                    var x = ""
                    while(crs2.moveToNext()) {
                        x = crs2.getString(0)
                    }
                    crs2.close()
                    var batchName:String = ""
                    // The first batch ever gets number 100001; later ones add 1 to the number
                    // after # in the batch with the highest batchId, so BRO#100001 followed by a
                    // Layer batch gives LAY#100002, one sequence shared across species.
                    if (x == "0") {
                        batchName = prefix + "#" + "100001"
                    } else {
                        crs1 = Globals.db!!.rawQuery("SELECT batchName FROM stockBatch WHERE batchId=(" + "SELECT MAX(batchId) FROM stockBatch)", null)
                        var lastBatchName:String = ""
                        while(crs1.moveToNext()) {
                            lastBatchName = crs1.getString(0)
                        }
                        crs1.close()
                        // A last name without a numeric part after # makes toLong throw, which the
                        // catch reports while the transaction rolls back.
                        x = lastBatchName.substringAfter("#")
                        var lastNumber = x.toLong()
                        lastNumber = lastNumber + 1L
                        x = lastNumber.toString().trim { it <= ' ' }
                        batchName = prefix + "#" + x
                    }



                    // Each table gets its own sync ID. syncID goes with stockBatch, notesSyncID
                    // with batchNotes and expenseSyncID with expenses. Each row's syncID column
                    // matches the ID passed to putInSyncTab for that table.
                    var notesSyncID=""
                    //  syncID
                    syncID = Globals.getRandomString(20)
                    //  syncID
                    notesSyncID =  Globals.getRandomString(20)

                    val expenseSyncID = Globals.getRandomString(20)

                    var query = ""
                    query+="INSERT INTO stockBatch ("
                    query+="speciesID,hatcheryID,batchName,batchDate,"
                    query+= "qtyOrder,qtySupply,ageAtStock,vendorID,"
                    query+=  "unitCost,amt,syncID"
                    query+= ")VALUES("
                    query+="?,?,?,?,"
                    query+= "?,?,?,?,"
                    query+= "?,?,?"
                    query+= ")"

                    // All values go in as bound strings in the same order as the column list;
                    // batchDate is the padded form built above.
                    Globals.db!!.execSQL(query, arrayOf<Any>(speciesID.toString(), hatcheryID.toString(), batchName, batchDate,
                        orderQty.toString(), supplyQty.toString(), ageAtStock.toString(), vendorID.toString(),
                        unitCost.toString(), amount.toString(), syncID))

                    query=""
                    query+= "INSERT INTO batchNotes (batchName,syncID)  VALUES(?,?)"
                    // Each batch gets one batchNotes row holding only its name and its own sync
                    // ID.
                    Globals.db!!.execSQL(query, arrayOf<Any>(batchName, notesSyncID))

                    query=""
                    query+= "INSERT INTO expenses ("
                    query+= "batchName,expenseDate,ItemId,"
                    query+=  "qty,unitCost,amt,"
                    query+= "vendorID,syncID"
                    query+= " )VALUES("
                    query+= "?,?,'0',"
                    query+= "?,?,?,"
                    query+= "?,?"
                    query+= ")"
                    // The expense records the batch purchase itself: ItemId is the literal 0 in
                    // the SQL, quantity is the ordered amount and amt equals the amount computed
                    // above.
                    Globals.db!!.execSQL(query, arrayOf<Any>(batchName, batchDate,
                        orderQty.toString(), unitCost.toString(), amount.toString(),
                        vendorID.toString(), expenseSyncID))

                    // Same rule as for the vaccination program: the new batch's ID is 1 when it is
                    // the only row, otherwise MAX(batchId); e.g. rows with IDs 1, 2 and 5 give 5.
                    crs =     Globals.db!!.rawQuery("SELECT COUNT(batchId) FROM stockBatch",null)
                    x = ""
                    while(crs.moveToNext()){
                        x = crs.getString(0)
                    }
                    crs.close()
                    var batchID = ""
                    if(x.equals("1")){
                        batchID ="1"
                    }else {
                        crs = Globals.db!!.rawQuery("SELECT MAX(batchId) FROM stockBatch", null)
                        batchID = "1"
                        while (crs.moveToNext()) {
                            batchID = crs.getInt(0).toString().trim()
                        }
                        crs.close()
                    }
                    // The stockBatch payload repeats the values just inserted, with numbers in
                    // Kotlin string form, e.g. unit cost 2.5 and amount 250.0.
                    var syncData = "batchID\u2640" + batchID + "\u03c6"
                    syncData = syncData+"batchName\u2640"+batchName+"\u03c6"
                    syncData = syncData+"batchDate\u2640"+batchDate+"\u03c6"
                    syncData = syncData+"qtyOrder\u2640"+orderQty+"\u03c6"
                    syncData = syncData+"qtySupply\u2640"+supplyQty+"\u03c6"
                    syncData = syncData+"ageAtStock\u2640"+ageAtStock+"\u03c6"
                    syncData = syncData+"vendorID\u2640"+vendorID+"\u03c6"
                    syncData = syncData+"unitCost\u2640"+unitCost+"\u03c6"
                    syncData = syncData+"amt\u2640"+amount+"\u03c6"
                    syncData = syncData+"speciesID\u2640"+speciesID+"\u03c6"
                    syncData = syncData+"hatcheryID\u2640"+hatcheryID+"\u03c6"
                    syncData = syncData+"syncID\u2640"+syncID
                    Globals.putInSyncTab(userID,"stockBatch", "I", syncID,syncData,"N")

                    // x is reused here; the expense ID follows the same single-row-or-MAX rule.
                    crs = Globals.db!!.rawQuery("SELECT COUNT(expenseId) FROM expenses", null)
                    while(crs.moveToNext()){
                        x =  crs.getString(0)
                    }
                    crs.close()
                    var expId:String
                    if(x.equals("1")){
                        expId = "1"
                    }else {
                        crs = Globals.db!!.rawQuery("SELECT MAX(expenseId) FROM expenses", null)
                        expId = "1"
                        while (crs.moveToNext()) {
                            expId = crs.getInt(0).toString().trim()
                        }
                        crs.close()
                    }

                    expId = "expenseId\u2640"+expId+"\u03c6"
                    expId = expId+"batchName\u2640"+batchName+"\u03c6"
                    expId = expId+"expenseDate\u2640"+batchDate+"\u03c6"
                    expId = expId+"qty\u2640"+orderQty+"\u03c6"
                    expId = expId+"unitCost\u2640"+unitCost+"\u03c6"
                    expId = expId+"amt\u2640"+amount+"\u03c6"
                    expId = expId+"vendorID\u2640"+vendorID+"\u03c6"
                    expId = expId+"itemID\u2640"+"0"+"\u03c6"
                    expId = expId+"syncID\u2640"+expenseSyncID
                    Globals.putInSyncTab(userID,"expenses", "I", expenseSyncID,expId,"N")

                    // The expId string is reused to build the batchNotes payload, which carries
                    // only the batch name and notesSyncID.
                    expId = ""
                    expId =  expId+ "batchName\u2640"+batchName+"\u03c6"
                    expId =  expId+"syncID\u2640"+notesSyncID
                    Globals.putInSyncTab(userID,"batchNotes", "I", notesSyncID,expId,"N")

                    // Reached only after every insert and sync call returned normally; without it
                    // endTransaction would discard all the rows above.
                    Globals.db!!.setTransactionSuccessful()
                    Toast.makeText(this, "Stock Batch Created Successfully", Toast.LENGTH_SHORT).show()
                    // Clearing wipes tv_Name too, so the new batch name must be set afterwards to
                    // stay visible.
                    this.clearFields()
                    var tvName = findViewById<EditText>(R.id.tv_Name)
                    tvName.setText(batchName)
                }
            } catch (e: Exception) {
                // Any exception from parsing, SQL or the batch-name steps ends here; the message
                // is shown and the finally block rolls back the open transaction.
                Toast.makeText(this, "Insert: " + e.message, Toast.LENGTH_LONG).show()
            } finally {
                // Runs on every path after the validation passed, including the early return from
                // the batch limit check.
                Globals.db!!.endTransaction()
            }
        }

    }
    /**
     * Empties the six text fields; the spinners keep their current selections.
     */
    private fun clearFields() {
        var name: EditText = this.findViewById(R.id.tv_Name)
        var date: EditText = this.findViewById(R.id.tv_Date)
        var order: EditText = this.findViewById(R.id.tv_OrderQty)
        var supply: EditText = this.findViewById(R.id.tv_SupplyQty)
        var unit: EditText = this.findViewById(R.id.tv_UnitCost)
        var age: EditText = this.findViewById(R.id.tv_AgeAtStock)

        name.text.clear()
        date.text.clear()
        order.text.clear()
        supply.text.clear()
        unit.text.clear()
        age.text.clear()
    }

    /**
     * Opens the AllBatchs screen; takes a View to match the click-handler signature.
     */
    fun showAll(view: View) {
        startActivity(Intent(this, AllBatchs::class.java))
    }

    fun showCalendar(view: View){
        openDialog()
    }

    /**
     * Starts the picker at the date held in calendar; the dialog reports back through onDateSet.
     */
    private fun openDialog(){
        DatePickerDialog(this,this,
            calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
    /**
     * month arrives zero-based, the same convention Calendar.set uses, so it is passed straight
     * through.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(year,month,dayOfMonth)
        displayFormattedDate(calendar.timeInMillis)
    }

    /**
     * Writes the picked date into tv_Date in dd/MM/yyyy form, the same form the padding in
     * createBatch produces for typed dates.
     */
    private fun displayFormattedDate(timestamp: Long){
        tvDate.text=formatter.format(timestamp)
    }
}
