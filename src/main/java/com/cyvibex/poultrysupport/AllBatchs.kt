/*
 * Builds a grid of stock batches read from a SQLite database file kept in the app's external
 * documents folder. onCreate opens that file into the shared Globals.db handle and queries
 * stockBatch newest first. For each row it fills a BatchDisplayModel with formatted quantities and
 * prices, with vendor, species and hatchery names looked up by id, with an age in weeks and days,
 * and with a cumulative cost per bird worked out from the batch's expense and stock movement
 * totals. The models are collected in a list and handed to BatchGridViewAdapter. If any step
 * throws, the message is shown as a long toast and the grid gets no adapter.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.widget.GridView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyvibex.poultrysupport.databinding.ActivityAllBatchsBinding
import java.io.File
import java.math.RoundingMode
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Activity that lists every stored batch; it inherits the drawer behaviour of DrawerBaseActivity
 * and does all its work once, in onCreate.
 */
class AllBatchs : DrawerBaseActivity() {
    private var myFile: File? = null
    private lateinit var gridView: GridView
    private lateinit var list: ArrayList<BatchDisplayModel>
    /**
     * Holds the model for the row being filled. The loop replaces it with a new instance for each
     * row, so every list entry is a separate object.
     */
    private lateinit var myModel: BatchDisplayModel
    private val df = java.text.DecimalFormat("#.##")
    private lateinit var binding : ActivityAllBatchsBinding
    private lateinit var context : Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_all_batchs)
        df.roundingMode = RoundingMode.CEILING
        binding = ActivityAllBatchsBinding.inflate(layoutInflater)

        // The binding's root becomes the displayed content, so the later findViewById lookups for
        // main and gridview1 resolve inside this inflated view.
        setContentView(binding.root)
        // With edge-to-edge enabled, the main view is padded by the system bar insets so the grid
        // is not drawn under the status or navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The folder path is the app-specific documents directory with Globals.myFolder appended
        // as text, and the database file Globals.myDBName sits inside that folder.
        val myFolderLoc = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder
        val myMetaFileLoc = File(myFolderLoc)
        myFile = File(myMetaFileLoc, Globals.myDBName)
        gridView = findViewById(R.id.gridview1)
        try {
            myModel = BatchDisplayModel()
            list = ArrayList()
            // openOrCreateDatabase creates an empty file if none exists. The stockBatch query then
            // fails on the missing table, and that error surfaces through the catch block as a
            // toast.
            Globals.db = SQLiteDatabase.openOrCreateDatabase(
                myFile!!.absolutePath,
                null,
                null
            )

        // Columns are read below by position, 0 to 10, so the order in this SELECT must match
        // every getString and getInt index. Descending batchId puts the newest batch first in the
        // grid.
        val c: Cursor = Globals.db!!.rawQuery(
            "SELECT batchId,batchName,batchDate,qtyOrder,qtySupply," +
                    "ageAtStock,vendorID,unitCost,amt,speciesID,hatcheryID " +
                    "FROM stockBatch ORDER BY batchid DESC",
            null
        )
            // Kept for the adapter, which is built only after every row has been read.
            context = this@AllBatchs
        // The first row is built here, and the loop below resumes from the second row. With no
        // rows this block is skipped, moveToNext returns false, and the grid gets an empty list.
        if (c.count > 0) {
            c.moveToFirst()
            myModel.batchId = c.getInt(0)
            var batchname: String? = ""
            if (c.getString(1).toString() != null) {
                batchname = c.getString(1).toString()
                myModel.batchName = c.getString(1).toString()
            }
            if (c.getString(2).toString() != "") {
                myModel.batchDate = c.getString(2).toString()
            }
            // Grouped with no decimals, so an order of 1500 is shown as "1,500".
            if (c.getString(3).toString() != "") {
                val formatter = java.text.DecimalFormat("#,###")
                val qty = formatter.format(
                    c.getString(3).toDouble()
                )
                myModel.qtyOrder = qty
            }
            // The raw supplied count is kept as an Int for the cost division further down, while
            // qtySupply only holds the display text.
            var qtysupply = 0
            if (c.getString(4) != null) {
                val formatter = java.text.DecimalFormat("#,###")
                val qty = formatter.format(
                    c.getString(4).toDouble()
                )
                myModel.qtySupply = qty
                qtysupply = c.getInt(4)
            }
            // An age of 1 is shown as "Day Old Chicks"; any other value, such as 14, is shown as
            // "14 Days".
            if (c.getString(5) != "") {
                if (c.getInt(5) == 1) {
                    myModel.ageAtStock = "Day Old Chicks"
                } else {
                    myModel.ageAtStock = c.getString(5) + " Days"
                }
            }
            if (c.getString(6) != null) {
                // If more than one vendor row matches, the last one read wins. If none matches,
                // vendor keeps whatever default the model gives it.
                val vendorCursor = Globals.db!!.rawQuery(
                    "SELECT vendorName FROM vendors WHERE vendorID=?",
                    arrayOf(c.getString(6).toString())
                )
                while (vendorCursor.moveToNext()) {
                    myModel.vendor = vendorCursor.getString(0)
                }
                vendorCursor.close()
            }
            if (c.getString(7) != "") {
                // The pattern always shows two decimals and drops a zero integer part, so 1234.5
                // becomes "1,234.50" and 0.5 becomes ".50".
                val formatter = java.text.DecimalFormat("#,###.00")
                val price = formatter.format(
                    c.getString(7).toDouble()
                )
                myModel.unitCost = price
            }
            if (c.getString(8) != "") {
                val formatter = java.text.DecimalFormat("#,###.00")
                val price = formatter.format(
                    c.getString(8).toDouble()
                )
                myModel.amount = price
            }
            if (c.getString(9) != null) {
                val speciesCursor = Globals.db!!.rawQuery(
                    "SELECT speciesName FROM species " +
                            "WHERE speciesID=?",
                    arrayOf(c.getString(9).toString())
                )
                while (speciesCursor.moveToNext()) {
                    myModel.species = speciesCursor.getString(0)
                }
                speciesCursor.close()
            }
            if (c.getString(10) != null) {
                val hatcheryCursor = Globals.db!!.rawQuery(
                    "SELECT hatcheryName FROM hatchery " +
                            "WHERE hatcheryID=?",
                    arrayOf(c.getString(10).toString())
                )
                while (hatcheryCursor.moveToNext()) {
                    myModel.hatchery = hatcheryCursor.getString(0)
                }
                hatcheryCursor.close()
            }

            // The age the birds had when stocked is added to the days since the batch date, so the
            // age shown is the birds' true age and not the time the batch has been held.
            val ageatstock = c.getInt(5)
            val batchDate = c.getString(2).toString()
            // LocalDate.toString gives ISO year-month-day text, which is why today's parts are
            // split on "-" while the stored batch date is split on "/".
            val todaysDate = LocalDate.now().toString()
            // split batch date (day/month/year)
            val batchDay = batchDate.substringBefore("/").toInt()
            val batchMonth = batchDate.substringAfter("/")
                .substringBefore("/").toInt()
            val batchYear = batchDate.substringAfter("/")
                .substringAfter("/").toInt()

            // split today's date (year-month-day)
            val todayYear = todaysDate.substringBefore("-").toInt()
            val todayMonth = todaysDate.substringAfter("-")
                .substringBefore("-").toInt()
            val todayDay = todaysDate.substringAfter("-")
                .substringAfter("-").toInt()
            val batchstart = LocalDate.of(
                batchYear,
                batchMonth,
                batchDay
            )
            // today
            val todaystart = LocalDate.of(todayYear, todayMonth, todayDay)
            // Example: 30 days between the dates plus an age at stock of 1 gives 31. days is 31 %
            // 7 = 3, and weeks is 4, so the text is "4 Weeks, 3 days.".
            val elapsed = ChronoUnit.DAYS.between(batchstart, todaystart) + ageatstock
            val days = elapsed % 7
            // Cutting the decimal text at "." keeps only the integer part, so the value is
            // truncated toward zero. For example, 31 / 7.0 = 4.43 gives 4.
            val weeks = (elapsed / 7.0).toString()
                .split(".")[0].toInt()

            myModel.ageToDate = "$weeks Weeks, $days days."
            // The shared handle is reopened before the expense and stock movement queries run.
            Globals.db = SQLiteDatabase.openOrCreateDatabase(
                myFile!!.absolutePath,
                null,
                null
            )

            //get total expenses
            var totalCost = 0.0
            // Expenses are matched to the batch by name, not by id. SUM with no GROUP BY returns
            // exactly one row, so the loop runs once.
            val expenseCursor = Globals.db!!.rawQuery(
                "SELECT SUM(amt) FROM expenses WHERE batchname=?",
                arrayOf(batchname)
            )
            while (expenseCursor.moveToNext()) {
                totalCost = expenseCursor.getDouble(0)
            }
            expenseCursor.close()

            //get total sales
            var totalsales = 0
            // The quantities summed here are treated as birds that have left the batch; they are
            // subtracted from the supplied count below.
            val movementCursor = Globals.db!!
                .rawQuery("SELECT SUM(qty) FROM " +
                        "stockMovement WHERE batchname=?", arrayOf(batchname))
            while (movementCursor.moveToNext()) {
                totalsales = movementCursor.getInt(0)
            }
            movementCursor.close()

            //compute cumulative cost per bird
            val cumCost = totalCost / (qtysupply - totalsales)
            myModel.cummUnitCost = java.text.DecimalFormat("#,###.00").format(
                cumCost
            )
            // Only the first row is added here; the cursor is left on row 0, so the loop below
            // carries on from row 1.
            list.add(myModel)
        }

            // Each further row goes through the same steps as the first, but into a freshly
            // created model.
            while (c.moveToNext()) {
                myModel = BatchDisplayModel()
                myModel.batchId = c.getInt(0)
                var batchname: String? = ""
                if (c.getString(1).toString() != null) {
                    batchname = c.getString(1).toString()
                    myModel.batchName = c.getString(1).toString()
                }
                if (c.getString(2).toString() != "") {
                    myModel.batchDate = c.getString(2).toString()
                }
                if (c.getString(3).toString() != "") {
                    val formatter = java.text.DecimalFormat("#,###")
                    val qty = formatter.format(
                        c.getString(3).toDouble()
                    )
                    myModel.qtyOrder = qty
                }
                var qtysupply = 0
                if (c.getString(4) != null) {
                    val formatter = java.text.DecimalFormat("#,###")
                    val qty = formatter.format(
                        c.getString(4).toDouble()
                    )
                    myModel.qtySupply = qty
                    qtysupply = c.getInt(4)
                }
                if (c.getString(5) != "") {
                    if (c.getInt(5) == 1) {
                        myModel.ageAtStock = "Day Old Chicks"
                    } else {
                        myModel.ageAtStock = c.getString(5) + " Days"
                    }
                }
                if (c.getString(6).toString() != "") {
                    val vendorCursor = Globals.db!!
                        .rawQuery(
                            "SELECT vendorName FROM vendors " +
                                    "WHERE vendorID=?",
                            arrayOf(c.getString(6).toString())
                        )
                    while (vendorCursor.moveToNext()) {
                        myModel.vendor = vendorCursor.getString(0)
                    }
                    vendorCursor.close()
                }
                if (c.getString(7) != "") {
                    val formatter = java.text.DecimalFormat("#,###.00")
                    val price = formatter.format(
                        c.getString(7).toDouble()
                    )
                    myModel.unitCost = price
                }
                if (c.getString(8) != "") {
                    val formatter = java.text.DecimalFormat("#,###.00")
                    val price = formatter.format(
                        c.getString(8).toDouble()
                    )
                    myModel.amount = price
                }
                if (c.getString(9) != null) {
                    val speciesCursor = Globals.db!!.rawQuery(
                        "SELECT speciesName FROM species " +
                                "WHERE speciesID=?",
                        arrayOf(c.getString(9).toString())
                    )
                    while (speciesCursor.moveToNext()) {
                        myModel.species = speciesCursor.getString(0)
                    }
                    speciesCursor.close()
                }
                if (c.getString(10) != null) {
                    val hatcheryCursor = Globals.db!!.rawQuery(
                        "SELECT hatcheryName FROM hatchery " +
                                "WHERE hatcheryID=?",
                        arrayOf(c.getString(10).toString())
                    )
                    while (hatcheryCursor.moveToNext()) {
                        myModel.hatchery = hatcheryCursor.getString(0)
                    }
                    hatcheryCursor.close()
                }

                val ageatstock = c.getInt(5)
                val batchDate = c.getString(2).toString()
                val todaysDate = LocalDate.now().toString()
                // split batch date (day/month/year)
                val batchDay = batchDate.substringBefore("/").toInt()
                val batchMonth = batchDate.substringAfter("/")
                    .substringBefore("/").toInt()
                val batchYear = batchDate.substringAfter("/")
                    .substringAfter("/").toInt()

                // split today's date (year-month-day)
                val todayYear = todaysDate.substringBefore("-").toInt()
                val todayMonth = todaysDate.substringAfter("-")
                    .substringBefore("-").toInt()
                val todayDay = todaysDate.substringAfter("-")
                    .substringAfter("-").toInt()
                val batchstart = LocalDate.of(
                    batchYear,
                    batchMonth,
                    batchDay
                )
                // today
                val todaystart = LocalDate.of(todayYear, todayMonth, todayDay)
                val elapsed = ChronoUnit.DAYS.between(batchstart, todaystart) + ageatstock
                val days = elapsed % 7
                val weeks = (elapsed / 7.0).toString()
                    .split(".")[0].toInt()

                myModel.ageToDate = "$weeks Weeks, $days days."
                // Inside the loop the shared connection is closed and reopened before each row's
                // totals are queried. The next row's name lookups then use this reopened handle.
                Globals.db!!.close()
                Globals.db = SQLiteDatabase.openOrCreateDatabase(
                    myFile!!.absolutePath,
                    null,
                    null
                )

                //get total expenses
                var totalCost = 0.0
                val expenseCursor = Globals.db!!
                    .rawQuery("SELECT SUM(amt) FROM expenses WHERE batchname=?",
                            arrayOf(batchname))
                while (expenseCursor.moveToNext()) {
                    totalCost = expenseCursor.getDouble(0)
                }
                expenseCursor.close()

                //get total sales
                var totalsales = 0
                val movementCursor = Globals.db!!
                    .rawQuery("SELECT SUM(qty) FROM " +
                            "stockMovement WHERE batchname=?", arrayOf(batchname))
                while (movementCursor.moveToNext()) {
                    totalsales = movementCursor.getInt(0)
                }
                movementCursor.close()

                //compute cumulative cost per bird
                val cumCost = totalCost / (qtysupply - totalsales)
                myModel.cummUnitCost = java.text.DecimalFormat("#,###.00").format(
                    cumCost
                )
                list.add(myModel)
            }
            c.close()
        // The database is closed only after the batch cursor is closed and every row has been
        // turned into a model.
        Globals.db!!.close()
            // The adapter receives the list in cursor order, newest batch first. With no batches
            // it receives an empty list.
            gridView.adapter = BatchGridViewAdapter(context, list)
        } catch (e: Exception) {
            // When the exception has no message, Kotlin's toString on the null value makes the
            // toast read "null".
            Toast.makeText(this, e.message.toString(), Toast.LENGTH_LONG)
                .show()
        }
    }
}
