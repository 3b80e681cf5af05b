package com.cyvibex.poultrysupport

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.view.View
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
 * Lists every stockBatch row, newest first, as grid cards with its lookups resolved, its age to
 * date and its cost per bird.
 */
class AllBatchs : DrawerBaseActivity() {
    private var myFile: File? = null
    private lateinit var gridView: GridView
    private lateinit var list: ArrayList<BatchDisplayModel>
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

        setContentView(binding.root)
        val mainView = findViewById<View>(R.id.main)
        ViewCompat.setOnApplyWindowInsetsListener(mainView) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        myFile = ConnectionClass.myFile
        val myFolderLoc = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder
        val myMetaFileLoc = File(myFolderLoc)
        myFile = File(myMetaFileLoc, Globals.myDBName)
        val gridViewLayout = findViewById<View>(R.id.gridview1)
        gridView = gridViewLayout as GridView
        try {
            myModel = BatchDisplayModel()
            list = ArrayList()
            val myFolderLoc = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder
            val myMetaFileLoc = File(myFolderLoc)
            myFile = File(myMetaFileLoc, Globals.myDBName)
            val gridViewLayout = findViewById<View>(R.id.gridview1)
            gridView = gridViewLayout as GridView
            // openOrCreateDatabase creates an empty file if none exists. The query below then
            // fails on the missing table, and the catch shows its message instead of a grid.
            Globals.db = SQLiteDatabase.openOrCreateDatabase(
                myFile!!.absolutePath,
                null,
                null
            )

        // The getInt/getString indexes 0–10 below follow this column order. Reordering the SELECT
        // shifts every field. SQLite column names ignore case, so batchid matches batchId.
        val c: Cursor = Globals.db!!.rawQuery(
            "SELECT batchId,batchName,batchDate,qtyOrder,qtySupply," +
                    "ageAtStock,vendorID,unitCost,amt,speciesID,hatcheryID " +
                    "FROM stockBatch ORDER BY batchid DESC",
            null
        )
            context = this@AllBatchs
        // The first row is built here, and the loop at 219 resumes from the second row. With no
        // rows this block is skipped, moveToNext returns false, and the grid gets an empty list.
        if (c.count > 0) {
            c.moveToFirst()
            c.getInt(0)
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
                // "#,###" adds grouping and drops fractions, so 1500.0 shows as "1,500".
                val formatter = java.text.DecimalFormat("#,###")
                val price = formatter.format(
                    c.getString(3).toDouble()
                )
                myModel.qtyOrder = price
            }
            var qtysupply = 0
            if (c.getString(4) != null) {
                val formatter = java.text.DecimalFormat("#,###")
                val price = formatter.format(
                    c.getString(4).toDouble()
                )
                myModel.qtySupply = price
                // The display string comes from the double, but the cost-per-bird maths below uses
                // this integer read of the same column.
                qtysupply = c.getInt(4)
            }
            if (c.getString(5) != "") {
                // A stocking age of 1 is labelled as day-old chicks. Any other value shows as "N
                // Days".
                if (c.getInt(5) == 1) {
                    myModel.ageAtStock = "Day Old Chicks"
                } else {
                    myModel.ageAtStock = c.getString(5) + " Days"
                }
            }
            if (c.getString(6) != null) {
                // The ID is resolved to a name. With no match the field keeps its default, and
                // with several matches the last one wins.
                val myCur = Globals.db!!.rawQuery(
                    "SELECT vendorName FROM vendors WHERE vendorID=?",
                    arrayOf(c.getString(6).toString())
                )
                while (myCur.moveToNext()) {
                    myModel.vendor = myCur.getString(0)
                }
                myCur.close()
            }
            if (c.getString(7) != "") {
                // "#,###.00" always shows two decimals, so 1234.5 becomes "1,234.50" and 0.5
                // becomes ".50".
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
                val myCur1 = Globals.db!!.rawQuery(
                    "SELECT speciesName FROM species " +
                            "WHERE speciesID=?",
                    arrayOf(c.getString(9).toString())
                )
                while (myCur1.moveToNext()) {
                    myModel.species = myCur1.getString(0)
                }
                myCur1.close()
            }
            if (c.getString(10) != null) {
                val myCur1 = Globals.db!!.rawQuery(
                    "SELECT hatcheryName FROM hatchery " +
                            "WHERE hatcheryID=?",
                    arrayOf(c.getString(10).toString())
                )
                while (myCur1.moveToNext()) {
                    myModel.hatchery = myCur1.getString(0)
                }
                myCur1.close()
            }

            // batchDate must hold day/month/year split by "/", as in "5/3/2024". A non-numeric
            // part throws NumberFormatException, which abandons the whole list.
            val ageatstock = c.getInt(5)
            val batchDate = c.getString(2).toString()
            // LocalDate.toString gives ISO year-month-day, which is why this value is split on
            // "-".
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
            // Age counts the days since stocking plus the age at stocking. Stocked 10 days ago at
            // age 1 gives 11, shown as "1 Weeks, 4 days."
            val elapsed = ChronoUnit.DAYS.between(batchstart, todaystart) + ageatstock
            val days = elapsed % 7
            // Cutting the double's text at the dot truncates toward zero: 11 / 7.0 = 1.571… gives
            // 1. A negative elapsed value gives a negative remainder from %, because it keeps the
            // sign of elapsed.
            val weeks = (elapsed / 7.0).toString()
                .split(".")[0].toInt()

            val myAgetoDate = "$weeks Weeks, $days days."
            myModel.ageToDate = myAgetoDate
            Globals.db = SQLiteDatabase.openOrCreateDatabase(
                myFile!!.absolutePath,
                null,
                null
            )

            //get total expenses
            var totalCost = 0.0
            // Expenses and sales are matched by batch name, not batchId, so they follow the name
            // held in stockBatch. SUM returns one row even when nothing matches, and Android's
            // cursor reads that NULL as 0.
            val myCursorcc = Globals.db!!.rawQuery(
                "SELECT SUM(amt) FROM expenses WHERE batchname=?",
                arrayOf(batchname)
            )
            while (myCursorcc.moveToNext()) {
                totalCost = myCursorcc.getDouble(0)
            }
            myCursorcc.close()

            //get total sales
            var totalsales = 0
            // Summed quantities from stockMovement count as birds that have left the batch.
            val myCursormv = Globals.db!!
                .rawQuery("SELECT SUM(qty) FROM " +
                        "stockMovement WHERE batchname=?", arrayOf(batchname))
            while (myCursormv.moveToNext()) {
                totalsales = myCursormv.getInt(0)
            }
            myCursormv.close()

            //compute cumulative cost per bird
            val cumCost = totalCost / (qtysupply - totalsales)
            // Total expenses are spread over the birds still on hand: 50,000 over 500 supplied
            // minus 100 moved out gives "125.00".
            val mycummcost = java.text.DecimalFormat("#,###.00").format(
                cumCost
            )
            myModel.cummUnitCost = mycummcost
            // This first-row model is the instance created at the top. The loop creates a fresh
            // model for each later row, so list entries never share state.
            list.add(myModel)
        }

            // The loop body mirrors the first-row block, so any change to one must be made to the
            // other.
            while (c.moveToNext()) {
                myModel = BatchDisplayModel()
                c.getInt(0)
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
                    val price = formatter.format(
                        c.getString(3).toDouble()
                    )
                    myModel.qtyOrder = price
                }
                var qtysupply = 0
                if (c.getString(4) != null) {
                    val formatter = java.text.DecimalFormat("#,###")
                    val price = formatter.format(
                        c.getString(4).toDouble()
                    )
                    myModel.qtySupply = price
                    qtysupply = c.getInt(4)
                }
                if (c.getString(5) != "") {
                    if (c.getInt(5) == 1) {
                        myModel.ageAtStock = "Day Old Chicks"
                    } else {
                        myModel.ageAtStock = c.getString(5) + " Days"
                    }
                }
                // This check differs from the first-row block, where a null test on the raw string
                // gates the vendor lookup.
                if (c.getString(6).toString() != "") {
                    val myCur = Globals.db!!
                        .rawQuery(
                            "SELECT vendorName FROM vendors " +
                                    "WHERE vendorID=?",
                            arrayOf(c.getString(6).toString())
                        )
                    while (myCur.moveToNext()) {
                        myModel.vendor = myCur.getString(0)
                    }
                    myCur.close()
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
                    val myCur1 = Globals.db!!.rawQuery(
                        "SELECT speciesName FROM species " +
                                "WHERE speciesID=?",
                        arrayOf(c.getString(9).toString())
                    )
                    while (myCur1.moveToNext()) {
                        myModel.species = myCur1.getString(0)
                    }
                    myCur1.close()
                }
                if (c.getString(10) != null) {
                    val myCur1 = Globals.db!!.rawQuery(
                        "SELECT hatcheryName FROM hatchery " +
                                "WHERE hatcheryID=?",
                        arrayOf(c.getString(10).toString())
                    )
                    while (myCur1.moveToNext()) {
                        myModel.hatchery = myCur1.getString(0)
                    }
                    myCur1.close()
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

                val myAgetoDate = "$weeks Weeks, $days days."
                myModel.ageToDate = myAgetoDate
                Globals.db!!.close()
                Globals.db = SQLiteDatabase.openOrCreateDatabase(
                    myFile!!.absolutePath,
                    null,
                    null
                )

                //get total expenses
                var totalCost = 0.0
                val myCursorcc = Globals.db!!
                    .rawQuery("SELECT SUM(amt) FROM expenses WHERE batchname=?",
                            arrayOf(batchname))
                while (myCursorcc.moveToNext()) {
                    totalCost = myCursorcc.getDouble(0)
                }
                myCursorcc.close()

                //get total sales
                var totalsales = 0
                val myCursormv = Globals.db!!
                    .rawQuery("SELECT SUM(qty) FROM " +
                            "stockMovement WHERE batchname=?", arrayOf(batchname))
                while (myCursormv.moveToNext()) {
                    totalsales = myCursormv.getInt(0)
                }
                myCursormv.close()

                //compute cumulative cost per bird
                val cumCost = totalCost / (qtysupply - totalsales)
                val mycummcost = java.text.DecimalFormat("#,###.00").format(
                    cumCost
                )
                myModel.cummUnitCost = mycummcost
                list.add(myModel)
            }
            // The cursor and database are closed before the adapter is built. The adapter receives
            // finished strings only, so it needs no database access.
            c.close()
        Globals.db!!.close()
            val adp = BatchGridViewAdapter(context, list)
            gridView.adapter = adp
        } catch (e: Exception) {
            Toast.makeText(this, e.message.toString(), Toast.LENGTH_LONG)
                .show()
        }
    }
}
