package com.cyvibex.poultrysupport

import android.app.DatePickerDialog
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.Spinner
import android.widget.Toast
import com.cyvibex.poultrysupport.databinding.ActivityAdjustmentsBinding
import java.io.File
import java.text.DecimalFormat

/**
 * Sales adjustment screen: lists one customer's sales for the selected batch and deletes a sale
 * while keeping the sync queue consistent.
 */
class Adjustments : DrawerBaseActivity(), AdapterView.OnItemSelectedListener,
    DatePickerDialog.OnDateSetListener {

    private lateinit var binding: ActivityAdjustmentsBinding

    private var myFile: File? = null
    private var context: Context? = null

    private var userID: String = ""

    private lateinit var grdSales: GridView

    private lateinit var list1: ArrayList<SalesAdjustmentModel>

    private lateinit var myModel1: SalesAdjustmentModel

    private fun loadSalesGrid(myCustomerID: String) {
        val batchName: String = findViewById<Spinner>(R.id.spnBatch).selectedItem.toString().trim()

        grdSales = findViewById<GridView>(R.id.grdSales)

        // The grid is first bound to the emptied list so stale rows disappear before the query
        // runs.
        list1.clear()
        val adapterCV = SalesAdjustmentGridViewAdapter(this, list1)
        grdSales.adapter = adapterCV

        val externalFileDir = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val myFolder: String = Globals.myFolder
        // No separator is inserted here, so Globals.myFolder must carry its own leading separator.
        val tempDirStr = "$externalFileDir$myFolder"
        val tempDir = File(tempDirStr)
        val fName: String = Globals.myDBName
        myFile = File(tempDir, fName)

        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

        context = this

        var cSQL: String =
            "SELECT saleDate,qty,unitPrice,comment,saleID,syncID  FROM sales WHERE batchName=? AND customerID=? "
        cSQL +=
            " ORDER BY saleId ASC"

        val cCSQL: Cursor = Globals.db!!.rawQuery(cSQL, arrayOf(batchName, myCustomerID))


        // The first row fills the existing myModel1, and the loop below allocates a fresh model
        // for each later row.
        if (cCSQL.count > 0) {
            cCSQL.moveToFirst()
            if (cCSQL.getString(0) != null) {

                myModel1.saleDate = cCSQL.getString(0)
            }
            if (cCSQL.getString(1).toString() != null) {
                // The quantity must be integer text. For example, 1234 shows as "1,234".
                myModel1.qty =
                    DecimalFormat("#,###").format(cCSQL.getString(1).toString().toInt())
            }

            if (cCSQL.getString(2).toString() != "") {
                // For example, 1234.5 shows as "1,234.50", and 0.5 shows as ".50".
                myModel1.unitSalePrice =
                    DecimalFormat("#,###.00").format(cCSQL.getString(2).toString().toDouble())
            }
            if (cCSQL.getString(3).toString() != "") {
                myModel1.comment = cCSQL.getString(3).toString()
            }

            if (cCSQL.getString(4).toString() != "") {
                myModel1.saleID = cCSQL.getLong(4)
            }
            if (cCSQL.getString(5).toString() != "") {
                myModel1.syncID = cCSQL.getString(5)
            }

            list1.add(myModel1)
        }


        // After moveToFirst this resumes at the second row. On an empty cursor it returns false at
        // once.
        while (cCSQL.moveToNext()) {

            myModel1 = SalesAdjustmentModel()

            if (cCSQL.getString(0) != null) {

                myModel1.saleDate = cCSQL.getString(0)
            }
            if (cCSQL.getString(1).toString() != null) {
                myModel1.qty =
                    DecimalFormat("#,###").format(cCSQL.getString(1).toString().toInt())
            }

            if (cCSQL.getString(2).toString() != "") {
                myModel1.unitSalePrice =
                    DecimalFormat("#,###.00").format(cCSQL.getString(2).toString().toDouble())
            }
            if (cCSQL.getString(3).toString() != "") {
                myModel1.comment = cCSQL.getString(3).toString()
            }

            if (cCSQL.getString(4).toString() != "") {
                myModel1.saleID = cCSQL.getLong(4)
            }
            if (cCSQL.getString(5).toString() != "") {
                myModel1.syncID = cCSQL.getString(5)
            }

            list1.add(myModel1)

        }

        // The cursor is closed before the database that owns it.
        cCSQL.close()

        Globals.db!!.close()

        // The grid is bound again so it shows the filled list.
        val adapterCV2 = SalesAdjustmentGridViewAdapter(this, list1)
        grdSales.adapter = adapterCV2
    }

    fun DeleteSale(view: View) {
        try {
            val mySaleID: Long = binding.tvMySaleID.text.toString().toLong()
            val batchName: String = binding.spnBatch.selectedItem.toString().trim()
            val externalFileDir = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val myFolder: String = Globals.myFolder
            val tempDirStr = "$externalFileDir$myFolder"
            val tempDir = File(tempDirStr)
            val fName: String = Globals.myDBName
            myFile = File(tempDir, fName)
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

            // The sales delete and the syncTab change commit together or not at all.
            Globals.db!!.beginTransaction()
            var colsAndVals: String = ""
            var sql: String = ""
            var syncID: String = ""
            var done: String = ""

            // If several rows match, the last syncID read wins.
            sql = "SELECT syncID FROM sales WHERE saleID='" + mySaleID + "'"

            val cCSQL: Cursor = Globals.db!!.rawQuery(sql, null)

            while (cCSQL.moveToNext()) {
                syncID = cCSQL.getString(0)
            }

            cCSQL.close()

            // This removes every sale that shares this syncID, not only the selected saleID.
            sql = "DELETE FROM sales WHERE syncID='" + syncID + "'"

            Globals.db!!.execSQL(sql)

            sql = "SELECT done FROM syncTab WHERE syncID='" + syncID + "'"

            val cCSQL1: Cursor = Globals.db!!.rawQuery(sql, null)

            while (cCSQL1.moveToNext()) {
                done = cCSQL1.getString(0)
            }

            cCSQL1.close()


            // Not yet synced: drop the pending sync entry instead of queuing a delete
            if (done == "N") {
                sql = "DELETE FROM syncTab WHERE syncID='" + syncID + "'"

                Globals.db!!.execSQL(sql)

            }

            // Already synced: queue a delete for the remote side
            if (done == "Y") {
                // One marker separates the key from its value, and the other ends the pair.
                colsAndVals = "syncID\u2640" + syncID + "\u03c6"


                sql = ""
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

            // Any exception before this line leaves the transaction unmarked, so endTransaction
            // rolls it back.
            Globals.db!!.setTransactionSuccessful()

            Toast.makeText(this, "Sale Record Deleted", Toast.LENGTH_LONG).show()


        } catch (e: Exception) {
            Toast.makeText(this, "Delete FAILED!: " + e.message, Toast.LENGTH_LONG).show()

        } finally {
            // This ends the transaction only if one is open, because a parse failure happens
            // before beginTransaction.
            if (Globals.db?.inTransaction() == true) {
                Globals.db!!.endTransaction()
            }
        }

    }

    fun showExpenseCalendar(view: View) {

        openDialog()


    }

    fun viewExpenses(view: View) {
        loadExpensesGrid()
    }

}
