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
import java.util.ArrayList

/**
 * Screen for adjusting a batch's payments and stock movements. Every stock movement change is also
 * recorded in syncTab so it can be sent on later.
 */
class Adjustments : DrawerBaseActivity(), AdapterView.OnItemSelectedListener,
    DatePickerDialog.OnDateSetListener {
    private lateinit var binding: ActivityAdjustmentsBinding

    private var myFile: File? = null
    private var userID = ""
    private var myCustomerID = ""
    private var context: Context? = null

    private lateinit var spnBatch: Spinner
    private lateinit var grdPayments: GridView

    private lateinit var myModel4: PaymentAdjustmentModel
    private lateinit var list4: ArrayList<PaymentAdjustmentModel>

    /**
     * Takes a customer name, not an id. It resolves the name to customerid first, then lists that
     * customer's payments for the batch selected in spnBatch, oldest paymentId first.
     */
    private fun loadPaymentsGrid(customerID: String) {
        var batchName: String = findViewById<Spinner>(R.id.spnBatch).selectedItem.toString().trim()
        myModel4 = PaymentAdjustmentModel()
        list4 = ArrayList()
        grdPayments = findViewById(R.id.grdPayments)
        var syncID: String
        var amt: String
        var comment: String
        var paymentID: Long

        // The database file lives under the app's external documents folder plus Globals.myFolder.
        // openOrCreateDatabase creates an empty file if none exists there.
        myFile = File(
            getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder,
            Globals.myDBName
        )
        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

        context = this@Adjustments
        var c: Cursor =
            Globals.db!!.rawQuery(
                "SELECT customerid FROM customers " +
                        "WHERE customerName=?", arrayOf(customerID)
            )
        // If several customers share the name, the last row wins. If none match, myCustomerID
        // keeps whatever value it held before.
        while (c.moveToNext()) {
            myCustomerID = c.getString(0).toString()
        }

        c.close()

        var s: String =
            "SELECT paymentDate,amt,comment,paymentId,syncID " +
                    " FROM payments WHERE batchName=? AND customerID=? "
        s += " ORDER BY paymentId ASC"
        c = Globals.db!!.rawQuery(s, arrayOf(batchName, myCustomerID))
        // moveToFirst reads row one here, so the while loop below starts at row two. Each row gets
        // a fresh model, so no list entry is reused. On an empty result both parts are skipped and
        // the grid shows nothing.
        if (c.count > 0) {
            c.moveToFirst()
            if (c.getString(0) != null) {
                myModel4.paymentDate = c.getString(0)
            }
            if (c.getString(1).toString() != null) {
                amt = c.getString(1).toString()
                val formatter = DecimalFormat("#,###")
                // toInt only accepts whole numbers. A stored amount like "1500.50" throws here.
                // "1500000" is shown as "1,500,000".
                val details = amt.toInt()
                amt = formatter.format(details)
                myModel4.amount = amt
            }
            if (c.getString(2).toString() != "") {
                comment = c.getString(2).toString()
                myModel4.comment = comment
            }
            if (c.getString(3).toString() != "") {
                paymentID = c.getLong(3).toLong()
                myModel4.paymentID = paymentID
            }
            if (c.getString(4).toString() != "") {
                syncID = c.getString(4).toString()
                myModel4.syncID = syncID
            }
            list4.add(myModel4)
        }
        while (c.moveToNext()) {
            myModel4 = PaymentAdjustmentModel()
            if (c.getString(0) != null) {
                myModel4.paymentDate = c.getString(0)
            }
            if (c.getString(1).toString() != null) {
                amt = c.getString(1).toString()
                val formatter = DecimalFormat("#,###")
                val details = amt.toInt()
                amt = formatter.format(details)
                myModel4.amount = amt
            }
            if (c.getString(2).toString() != "") {
                comment = c.getString(2).toString()
                myModel4.comment = comment
            }
            if (c.getString(3).toString() != "") {
                paymentID = c.getLong(3).toLong()
                myModel4.paymentID = paymentID
            }
            if (c.getString(4).toString() != "") {
                syncID = c.getString(4).toString()
                myModel4.syncID = syncID
            }
            list4.add(myModel4)
        }

        c.close()
        // The list already holds plain strings and numbers, so the adapter does not need the
        // closed database.
        Globals.db!!.close()

        var myStockMovementGridViewAdapter: PaymentAdjustmentGridViewAdapter =
            PaymentAdjustmentGridViewAdapter(context!!, list4)
        grdPayments.adapter = myStockMovementGridViewAdapter
    }

    /**
     * Saves the edited movement and its sync record in one transaction. Both are kept, or neither
     * is.
     */
    fun UpdateStockMovement(view: View) {
        var movementID: CharSequence
        var qty: String
        var moveDate: CharSequence
        var moveType: String
        var comment: String
        var so: String
        var batchName: String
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
            moveDate = binding.tvMyMovementDate.text.trim()
            moveType = binding.spnMovementType.selectedItem.toString().trim()
            qty = binding.edtMovementQty.text.toString().trim()
            comment = binding.edtMovementComment.text.toString().trim()

            // The syncID is read before the update so the sync record can name the same row. If no
            // row matches, syncID stays "".
            so =
                "SELECT syncID FROM stockMovement WHERE batchName=? AND movementID=? "
            val c: Cursor = Globals.db!!.rawQuery(so, arrayOf(batchName, movementID.toString()))
            while (c.moveToNext()) {
                syncID = c.getString(0).toString()
            }
            c.close()

            so = "UPDATE stockMovement SET moveDate=?,moveType=?,"
            so += "qty=?,comment=? "
            so += "WHERE batchName=? AND movementId=?"
            Globals.db!!.execSQL(
                so,
                arrayOf<Any>(moveDate.toString(), moveType, qty, comment, batchName, movementID.toString())
            )

            var colsVals = "movementId\u2640" + movementID + "\u03c6"
            colsVals += "moveDate\u2640" + moveDate + "\u03c6"
            colsVals += "moveType\u2640" + moveType + "\u03c6"
            colsVals += "qty\u2640" + qty + "\u03c6"
            colsVals += "comment\u2640" + comment + "\u03c6"
            colsVals += "syncID\u2640" + syncID

            // When checkIfUndoneExists returns "N", a new pending row is added. Otherwise the
            // pending row for this syncID has its payload replaced, so it keeps one pending entry.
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
                so =
                    "UPDATE syncTab SET colsVals=? WHERE syncID=? AND done='N'"
                Globals.db!!.execSQL(so, arrayOf<Any>(colsVals, syncID))
            }

            // The transaction is committed only when Globals.transError is not "true". Otherwise
            // endTransaction rolls everything back.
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

            // Fields are cleared only after success. On an error they keep the user's input.
            clearMovementFields()
        } catch (e: Exception) {
            Toast.makeText(this@Adjustments, e.message, Toast.LENGTH_SHORT)
                .show()
        } finally {
            // This always runs, including after an exception, so the transaction is closed and the
            // list is reloaded for the selected batch.
            Globals.db!!.endTransaction()
            getAllMovements(spnBatch.selectedItem.toString().trim())
        }
    }

    /**
     * Removes the movement and records the delete for syncing, in one transaction.
     */
    fun DeleteStockMovement(view: View) {
        var movementID: CharSequence
        var batchName: String
        var so: String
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

            so =
                "SELECT syncID FROM stockMovement WHERE batchName=? AND movementID=? "
            val c: Cursor = Globals.db!!.rawQuery(so, arrayOf(batchName, movementID.toString()))
            while (c.moveToNext()) {
                syncID = c.getString(0).toString()
            }
            c.close()

            so = "DELETE FROM stockMovement WHERE batchName=? AND movementId=?"
            Globals.db!!.execSQL(so, arrayOf<Any>(batchName, movementID.toString()))

            // A delete payload carries only the key and syncID, since no field values remain.
            var colsVals = "movementId\u2640" + movementID + "\u03c6"
            colsVals += "syncID\u2640" + syncID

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
                so =
                    "UPDATE syncTab SET colsVals=? WHERE syncID=? AND done='N'"
                Globals.db!!.execSQL(so, arrayOf<Any>(colsVals, syncID))
            }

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
            Globals.db!!.endTransaction()
            getAllMovements(spnBatch.selectedItem.toString().trim())
        }
    }

    fun UpdatePayment(view: View) {
    }
}
