/*
 * Records a poultry expense. On creation the activity opens the app's SQLite file into Globals.db,
 * reads the logged-in user, and fills the vendor, batch and item spinners from their tables, each
 * with a placeholder first row. A date picker writes the chosen date into edtDate. postExpense
 * checks the form, then in one transaction turns the item and vendor names into ids, inserts the
 * expense and queues a sync record built from the same values. Globals.transError then decides
 * whether that transaction commits and which message the user sees.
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

import com.cyvibex.poultrysupport.databinding.ActivityExpensesBinding

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements OnDateSetListener so that the activity itself receives the picker's result in
 * onDateSet.
 */
class Expenses : DrawerBaseActivity(), DatePickerDialog.OnDateSetListener {

    /**
     * Holds the userid from the last row of the login table, stays empty if that table has no
     * rows, and is passed to the sync queue.
     */
    private var userID = ""
    private lateinit var edtDate: TextView
    /**
     * openDialog and onDateSet share this calendar, so after a pick the dialog reopens on the day
     * chosen before.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Locale.US with dd/MM/yyyy gives a zero-padded day and month, so day 5 of month 3 shows as
     * 05/03 followed by the four-digit year.
     */
    private val formatter: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    private lateinit var binding: ActivityExpensesBinding

    /**
     * Set to the same database path in both onCreate and postExpense.
     */
    private var myFile: File? = null
    private lateinit var spnVendor : Spinner
    private lateinit var spnBatch : Spinner
    private lateinit var spnItem : Spinner
    private lateinit var context : Context
    private lateinit var list : ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_expenses)

        // Initialize view binding
        binding = ActivityExpensesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar sizes so that edge-to-edge content sits inside
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        edtDate = findViewById(R.id.edtDate)
        // The path is joined as plain text, so Globals.myFolder must carry its own leading
        // separator to sit inside the documents directory.
        val path: File? = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val fullPath = "$path" + Globals.myFolder
        val folder = File(fullPath)
        myFile = File(folder, Globals.myDBName)
        // openOrCreateDatabase makes an empty file if none exists, and the queries below expect
        // login, vendors, stockbatch and items tables in it.
        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath,  null, null)

        // Get current logged in user
        val loginCursor: Cursor? = Globals.db!!.rawQuery("SELECT userid FROM login",  null)
        // Keeps only the last row, so with several login rows the last userid wins.
        while (loginCursor!!.moveToNext()) {
            userID = loginCursor.getString(0)
        }
        loginCursor.close()

        // Populate vendor spinner
        list = ArrayList()
        // Placeholder at index 0. postExpense compares the selected text with this exact string,
        // and clearFields resets to index 0.
        list.add("Select Vendor")
        val vendorCursor: Cursor? = Globals.db!!.rawQuery("SELECT vendorName FROM vendors ORDER BY vendorName ASC",  null)
        while (vendorCursor!!.moveToNext()) {
            list.add(vendorCursor.getString(0).toString())
        }
        vendorCursor.close()

        spnVendor = findViewById(R.id.spnVendor)
        context = this
        val vendorAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, list)
        spnVendor.adapter = vendorAdapter

        // Populate Stock Batch spinner
        val listBatch = ArrayList<String>()
        listBatch.add("Select Stock Batch")
        // Batches come newest id first, but only names are listed, so the name is what postExpense
        // stores and what showAllExpenses passes on.
        val stockBatch: Cursor? = Globals.db!!.rawQuery("SELECT batchid,batchname FROM stockbatch ORDER BY batchid DESC",  null)
        // An exception while loading batches or items is shown as a long toast instead of ending
        // the activity.
        try {
            while (stockBatch!!.moveToNext()) {
                listBatch.add(stockBatch.getString(1).toString())
            }
            stockBatch.close()

            val batchAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, listBatch)
            spnBatch = findViewById(R.id.spnBatch)
            spnBatch.adapter = batchAdapter

            // Populate item spinner
            val items = ArrayList<String>()
            items.add("Select Item")
            val cursor: Cursor? = Globals.db!!.rawQuery("SELECT itemname FROM items ORDER BY itemname ASC",  null)
            while (cursor!!.moveToNext()) {
                items.add(cursor.getString(0).toString())
            }
            cursor.close()

            spnItem = findViewById(R.id.spnItem)
            val itemAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, items)
            spnItem.adapter = itemAdapter

            binding.edtQty.requestFocus()

        } catch (e: Exception) {
            Toast.makeText(context, e.message.toString(), Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Called from the layout's click handler. It reads every field first and parses quantity and
     * unit cost with a 0.0 fallback, so amt exists before any check runs. For example, qty 12 and
     * unit cost 2.5 give amt 30.0.
     */
    fun postExpense(view: View) {
        val batch = binding.spnBatch.selectedItem.toString().trim()
        val  dtTransaction = binding.edtDate.text.toString().trim()
        val itemName = binding.spnItem.selectedItem.toString().trim()
        val qtyText = binding.edtQty.text.toString().trim()
        val qty = qtyText.toDoubleOrNull() ?: 0.0
        val unitCostText = binding.edtUnitCost.text.toString().trim()
        val unitCost = unitCostText.toDoubleOrNull() ?: 0.0
        val amt = qty * unitCost
        val vendorName = binding.spnVendor.selectedItem.toString().trim()

        // Checks run in form order and stop at the first failure, moving focus to that field.
        if (batch == "Select Stock Batch") {
            Toast.makeText(this, "Select Batch Name", Toast.LENGTH_LONG).show()
            binding.spnBatch.requestFocus()
            return
        }
        if (dtTransaction == "") {
            Toast.makeText(this, "Enter Expense Date", Toast.LENGTH_LONG).show()
            binding.edtDate.requestFocus()
            return
        }
        if (itemName == "Select Item") {
            Toast.makeText(this, "Please Select Item", Toast.LENGTH_LONG).show()
            binding.spnItem.requestFocus()
            return
        }
        if (vendorName == "Select Vendor") {
            Toast.makeText(this, "Please Select Vendor", Toast.LENGTH_LONG).show()
            binding.spnVendor.requestFocus()
            return
        }
        // Tests the raw text again because the 0.0 fallback above hides bad input: "abc" or a
        // blank is rejected here, while "0" passes.
        if (qtyText.toDoubleOrNull() == null)
        {
            Toast.makeText(this, "Please Enter Quantity", Toast.LENGTH_LONG).show()
            binding.edtQty.requestFocus()
            return
        }
        if (unitCostText.toDoubleOrNull() == null)
        {
            Toast.makeText(this, "Please Enter Unit Cost", Toast.LENGTH_LONG).show()
            binding.edtUnitCost.requestFocus()
            return
        }

        try
        {
            //pad day and month to two digits
            var day = dtTransaction.substringBefore("/")
            // Pads a one-digit day or month, so "5/3/" plus a year becomes "05/03/" plus that
            // year. Picker output is already padded and passes through unchanged.
            if (day.length == 1) {
                day = "0$day"
            }

            val monthAndYear = dtTransaction.substringAfter("/")
            var month = monthAndYear.substringBefore("/")
            if (month.length == 1) {
                month = "0$month"
            }

            // Whatever follows the second slash is kept as the year without checking.
            val year = monthAndYear.substringAfter("/")
            val inputDate = "$day/$month/$year"

            val path: File? = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val fullPath = "$path" + Globals.myFolder
            val folder = File(fullPath)
            myFile = File(folder, Globals.myDBName)
            // Opens the database into Globals.db again on every post, so the transaction below
            // runs on the handle made here.
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath,  null, null)

            // The lookups, the insert and the sync queueing share one transaction. endTransaction
            // in finally commits only if setTransactionSuccessful was reached and otherwise rolls
            // everything back.
            Globals.db!!.beginTransaction()
            // Names must match exactly. With no match itemID stays 0 and that 0 is inserted, and
            // with duplicate names the last row wins; the vendor lookup below works the same way.
            val itemCursor: Cursor? = Globals.db!!.rawQuery("SELECT itemid FROM items WHERE itemName=?",  arrayOf(itemName))
            var itemID = 0
            while (itemCursor!!.moveToNext()) {
                itemID = itemCursor.getInt(0)
            }
            itemCursor.close()

            val vendorCursor: Cursor? = Globals.db!!.rawQuery("SELECT vendorid FROM vendors WHERE vendorName=?",  arrayOf(vendorName))
            var vendorID = 0
            while (vendorCursor!!.moveToNext()) {
                vendorID = vendorCursor.getInt(0)
            }
            vendorCursor.close()

            // Id the new expense is expected to get
            val countCursor: Cursor? = Globals.db!!.rawQuery("SELECT MAX(expenseId) FROM expenses",  null)
            // On an empty table MAX gives NULL, which getInt reads as 0, so the first id becomes
            // "1".
            var newExpenseID = ""
            while (countCursor!!.moveToNext()) {
                newExpenseID = (countCursor.getInt(0) + 1).toString().trim()
            }
            countCursor.close()

            // A random 20-character id stored both in the expense row and in its sync record.
            val syncID = Globals.getRandomString(20)
            // Lists eight columns and eight placeholders, and the values below are bound as
            // strings in that same order.
            var SqlStr = "INSERT INTO expenses("
            SqlStr = "$SqlStr" + "batchName,"
            SqlStr = "$SqlStr" + "expenseDate,"
            SqlStr = "$SqlStr" + "itemId,"
            SqlStr = "$SqlStr" + "qty,"
            SqlStr = "$SqlStr" + "unitCost,"
            SqlStr = "$SqlStr" + "amt,"
            SqlStr = "$SqlStr" + "vendorID,"
            SqlStr = "$SqlStr" + "syncID"
            SqlStr = "$SqlStr" + ") VALUES ("
            SqlStr = "$SqlStr" + "?,"
            SqlStr = "$SqlStr" + "?,"
            SqlStr = "$SqlStr" + "?,"
            SqlStr = "$SqlStr" + "?,"
            SqlStr = "$SqlStr" + "?,"
            SqlStr = "$SqlStr" + "?,"
            SqlStr = "$SqlStr" + "?,"
            SqlStr = "$SqlStr" + "?"
            SqlStr = "$SqlStr" + ")"
            Globals.db!!.execSQL(SqlStr, arrayOf<Any>(batch, inputDate, itemID.toString(), qty.toString(),
                unitCost.toString(), amt.toString(), vendorID.toString(), syncID))

            //prepare syncing string
            // Each pair is field♀value, and pairs are joined by φ with none after the last.
            // Doubles print as Kotlin text, e.g. qty 12 → "12.0". expenseID is the MAX+1 value,
            // not read back from the insert.
            SqlStr = "expenseID" + "♀" + newExpenseID +"φ"
            SqlStr = "$SqlStr" + "batchName" + "♀" + batch +  "φ"
            SqlStr = "$SqlStr" +  "expenseDate" + "♀" + inputDate + "φ"
            SqlStr = "$SqlStr" + "qty" + "♀" + qty + "φ"
            SqlStr = "$SqlStr" + "unitCost" + "♀" + unitCost + "φ"
            SqlStr = "$SqlStr" + "amt" + "♀" + amt + "φ"
            SqlStr = "$SqlStr" + "vendorID" + "♀" + vendorID + "φ"
            SqlStr = "$SqlStr" + "itemID" + "♀" + itemID + "φ"
            SqlStr = "$SqlStr" +  "syncID" + "♀" + syncID

            //insert into syncing table
            Globals.putInSyncTab(userID,"expenses","I",syncID, SqlStr,"N")

            // Globals.transError, read after putInSyncTab, decides the outcome: only when it is
            // not "true" is the transaction marked successful, so otherwise the insert is rolled
            // back too.
            if (Globals.transError == "true")
            {
                Globals.transError = "true"
            } else {Globals.db!!.setTransactionSuccessful()}
        }
        catch (e: Exception)
        {
            // Returning here still runs the finally block, which rolls back and clears the form,
            // but the messages below are skipped and transError is not reset.
            Toast.makeText(this, "Insert FAILED!: " + e.message, Toast.LENGTH_LONG).show()
            return
        } finally {
            Globals.db!!.endTransaction()
            // Runs after success and failure alike; the batch spinner is not reset, so the next
            // post uses the same batch.
            clearFields()
        }
        // "true" sends the user to MainActivity, only "false" shows success, and any other value
        // shows neither.
        if (Globals.transError == "true")
        {
            Toast.makeText(this, "OPERATION FAILED! Logging Out...", Toast.LENGTH_LONG).show()
            startActivity(Intent(this, MainActivity::class.java))
        }

        if (Globals.transError == "false")
        {
            Toast.makeText(this, "Expense Posted Successfully", Toast.LENGTH_LONG).show()
        }
        // Reset so that the next post starts with "false".
        Globals.transError = "false"

    }

    /**
     * Emptying edtDate means the next post fails the date check until a date is picked again. Each
     * spinner goes back to its placeholder at index 0.
     */
    private fun clearFields() {
        val date = findViewById<TextView>(R.id.edtDate)
        val item = findViewById<Spinner>(R.id.spnItem)
        val qty = findViewById<EditText>(R.id.edtQty)
        val unitCost = findViewById<EditText>(R.id.edtUnitCost)
        val vendor = findViewById<Spinner>(R.id.spnVendor)
        date.text = ""
        item.setSelection(0)
        qty.text.clear()
        unitCost.text.clear()
        vendor.setSelection(0)
    }

    /**
     * Uses the spnBatch set in onCreate and passes the batch name, not its id, to AllExpenses
     * under the "batchName" extra.
     */
    fun showAllExpenses(view: View) {
        val context = this
        val intent = Intent(context, AllExpenses::class.java)
        val batch = spnBatch.selectedItem.toString().trim()

        if (batch == "Select Stock Batch") {
            Toast.makeText(context,"Please Select Stock Batch",Toast.LENGTH_SHORT).show()
            return
        }

        intent.putExtra("batchName", batch)
        startActivity(intent)

    }

    fun showCalendar(view: View) {
        openDialog()
    }

    /**
     * Reads year, zero-based month and day from the shared calendar, so the dialog opens on today
     * or on the last picked date.
     */
    private fun openDialog() {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Create and show dialog
        val dialog = DatePickerDialog(this, this, year, month, day)
        dialog.show()
    }

    /**
     * The indexed set calls Calendar.set(year, month, day) with the zero-based month from the
     * picker and keeps the time of day already held in the calendar.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar[year, month] = dayOfMonth
        displayFormattedDate(calendar.timeInMillis)
    }

    private fun displayFormattedDate(timestamp: Long) {
        edtDate.text = formatter.format(timestamp)
    }

    /**
     * Opens the Default screen on top of this one without finishing this activity.
     */
    fun home(view: View) {
        startActivity(Intent(this, Default::class.java))
    }


}
