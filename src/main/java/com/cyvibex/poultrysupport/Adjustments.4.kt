package com.cyvibex.poultrysupport

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import com.cyvibex.poultrysupport.databinding.ActivityAdjustmentsBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Screen for editing saved records; the adjustment type chosen in spnType decides which date field
 * a picked date goes to.
 */
class Adjustments : DrawerBaseActivity(), AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener {
    private val calendar = Calendar.getInstance()
    private lateinit var binding: ActivityAdjustmentsBinding
    private lateinit var tvSaleDate: TextView
    private var userID: String = ""
    private var myCustomerID: String  = ""
    /**
     * Locale.US keeps the formatted date digits ASCII whatever the device locale.
     */
    private val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    private lateinit var context: Context
    private var myFile: File? = null
    private fun clearBatchFields(){
        binding.tvBatchName.text = ""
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
    fun showCalendar(view: View){
        openDialog()
    }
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
        // The calendar keeps the last picked date, so reopening the dialog starts from it; month
        // is zero-based in both DatePicker and Calendar.
        calendar.set(year, month, dayOfMonth)
        displayFormattedDate(calendar.timeInMillis)
    }
    private fun displayFormattedDate(timestamp: Long){
        val selA = binding.spnType.selectedItem.toString().trim()
        // With the placeholder entry still selected, the picked date is dropped.
        if(selA=="Select Ajdustment"){return}
        // The selected type's date field gets the date and the other date fields are blanked.
        if(selA=="Sales") {
            tvSaleDate.text = formatter.format(timestamp)
            binding.tvExpenseDate.text = ""
            binding.tvStockBatchDate.text = ""
        }
        if(selA=="Expenses") {
            binding.tvExpenseDate.text = formatter.format(timestamp)
            binding.tvStockBatchDate.text = ""
            tvSaleDate.text = ""
        }
        if(selA=="Stock Batch") {
            binding.tvStockBatchDate.text = formatter.format(timestamp)
            binding.tvExpenseDate.text = ""
            tvSaleDate.text = ""
        }
        if(selA=="Payments") {
            binding.tvMyPaymentDate.text = formatter.format(timestamp)
            binding.tvExpenseDate.text = ""
            binding.tvStockBatchDate.text = ""
            tvSaleDate.text = ""
        }
        if(selA=="Stock Movement") {
            binding.tvMyMovementDate.text = formatter.format(timestamp)
            binding.tvExpenseDate.text = ""
            binding.tvStockBatchDate.text = ""
            tvSaleDate.text = ""
        }
    }
    fun UpdateSale(view: View) {
        try{
            // Empty or non-numeric text throws NumberFormatException here, which the catch below
            // shows as a toast.
            val mySaleID = binding.tvMySaleID.text.toString().toLong()
            val mySaleDate = binding.tvMySaleDate.text.toString().trim()
            val mySaleQty = binding.edtSaleQty.text.toString().toDouble()
            // Thousands separators are stripped first, so "1,250.50" parses as 1250.5.
            val mySaleUnitPrice = binding.edtSaleUnitPrice.text.toString().replace(",", "").toDouble()
            val myBatchName = binding.spnBatch.selectedItem.toString().trim()
            val myCustomerID = myCustomerID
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
                // Amount is quantity times unit price, e.g. 4 × 1250.5 = 5002.0.
                val mySaleAmt = mySaleQty * mySaleUnitPrice
                myFile = File(File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder), Globals.myDBName)
                Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
                // The sale update and the syncTab write share one transaction so they commit or
                // roll back together.
                Globals.db!!.beginTransaction()
//////////////////////////////get syncID///////////////////////////////////
                var mySyncID = ""
                val mySdb = "SELECT syncID FROM sales WHERE saleID='" + mySaleID + "'"
                var cursor: Cursor = Globals.db!!.rawQuery(mySdb, null)
                // If several rows match, the last syncID read wins; with none, mySyncID stays "".
                while (cursor.moveToNext()) {
                    mySyncID = cursor.getString(0)
                }
                cursor.close()
/////////////////////////////////update local sale record///////////////////////////////////////
                var qry = ""
                qry = "UPDATE sales SET saleDate=?,qty=?,unitPrice=?,"
                qry += "amt=?,comment=? "
                // Matching on batchName as well means no row changes when the spinner shows a
                // batch other than the sale's.
                qry += " WHERE saleId=? AND batchName=?"
                Globals.db!!.execSQL(qry, arrayOf<Any>(mySaleDate, mySaleQty.toString(), mySaleUnitPrice.toString(),
                    mySaleAmt.toString(), comment, mySaleID.toString(), myBatchName))
                /////////////////////////save to sync table///////////////////////////////////////////
                var colNames = ""
                colNames = "batchName\u2640" + myBatchName + "\u03c6"
                colNames += "saleId\u2640" +mySaleID+ "\u03c6"
                colNames += "saleDate\u2640" + mySaleDate + "\u03c6"
                colNames += "qty\u2640" + mySaleQty  + "\u03c6"
                colNames += "unitPrice\u2640" + mySaleUnitPrice + "\u03c6"
                colNames += "amt\u2640" + mySaleAmt + "\u03c6"
                colNames += "comment\u2640" + comment + "\u03c6"
                colNames += "customerID\u2640" + this.myCustomerID + "\u03c6"
                colNames += "syncID\u2640" + mySyncID
                val undone = Globals.checkIfUndoneExists(mySyncID)
                // Only one pending sync row per record: a new "U" row is queued, or the existing
                // row's colsVals are overwritten.
                if (undone == "N") {
                    Globals.putInSyncTab(userID, "sales", "U", mySyncID, colNames, "N")
                } else {
                    qry = "UPDATE syncTab SET colsVals=? WHERE syncID=? AND done='N'"
                    Globals.db!!.execSQL(qry, arrayOf<Any>(colNames, mySyncID))
                }
                // The transaction is marked successful only when transError is not "true";
                // otherwise endTransaction rolls it back.
                if(Globals.transError=="true"){
                    Globals.transError = "true"
                }else{Globals.db!!.setTransactionSuccessful()}}
        } catch (ex: Exception) {
            Globals.db!!.endTransaction()
            Toast.makeText(this, "Update: " + ex.message, Toast.LENGTH_LONG).show()
        } finally {
            Globals.db!!.endTransaction()
            // The grid reloads whether or not the update succeeded.
            loadSalesGrid(myCustomerID)
        }
        if(Globals.transError=="true"){Toast.makeText(this, "OPERATION FAILED! Logging Out...", Toast.LENGTH_LONG).show()
            startActivity(Intent(this, MainActivity::class.java))
        }
        if (Globals.transError=="false"){
            Toast.makeText(this, "Sale Record Updated Successfully", Toast.LENGTH_SHORT).show()
        }
        // Reset so the next operation starts with no error flagged.
        Globals.transError = "false"
    }
}
