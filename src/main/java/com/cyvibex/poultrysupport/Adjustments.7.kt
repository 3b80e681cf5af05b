package com.cyvibex.poultrysupport

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import com.cyvibex.poultrysupport.databinding.ActivityAdjustmentsBinding
import java.io.File

class Adjustments : DrawerBaseActivity(), AdapterView.OnItemSelectedListener,
    DatePickerDialog.OnDateSetListener {
    private lateinit var binding: ActivityAdjustmentsBinding
    private lateinit var context: Context
    private var myFile: File? = null
    private var userID = ""


    @SuppressLint("NotifyDataSetChanged")
    private fun clearEntriesInGrid(t: String) {
        // "*" also clears the vendor and item lists; "expenses" and "expensesAmendGrid" clear only
        // the expense lists. Any other value clears nothing and only refreshes the adapters.
        if (t == "*") {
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
        if (t == "expenses") {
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
        if (t == "expensesAmendGrid") {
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
        // All three adapters must already exist, which onStart arranges for the vendor and item
        // adapters.
        itemSpnAdapter!!.notifyDataSetChanged()
        vendorAdapter!!.notifyDataSetChanged()
        expensesGridAdapter!!.notifyDataSetChanged()
    }
    fun onDateSet2(p0: DatePicker?, pYear: Int, pTheMth: Int, pDay: Int) {
        invTheYear = pYear
        invTheMth = pTheMth
        invTheDay = pDay
        // DatePicker months are zero-based, so the month is shifted by one here. invTheMth keeps
        // the zero-based value.
        expDateEnumerated = Ymd(pYear, pTheMth + 1, pDay)
        val endTheMth: Int
        val endTheDay: Int
        if (invTheMth >= 9) {
            endTheMth = invTheMth + 1
        } else {
            endTheMth = invTheMth + 1
        }
        if (pDay >= 10) {
            endTheDay = pDay
        } else {
            endTheDay = pDay
        }
        // Day and month are not zero-padded: pTheMth 2 and pDay 5 give "5/3/" followed by the
        // year.
        val sDate: String = "" + endTheDay + "/" + endTheMth + "/" + invTheYear
        binding.tvExpenseDate.text = sDate
        val iRef = binding.tvExpenseDate.text.toString()
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun onStart() {
        super.onStart()
        try {
            // default the date controls
            expDateEnumerated = Ymd(invTheYear, invTheMth, invTheDay)
            // open db
            val externalFilesDir = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val myFolder: String = Globals.myFolder
            val myDBName: String = Globals.myDBName
            // The folder string is appended directly to the path text, so no separator is added
            // between the two.
            val myFolderDir = File("" + externalFilesDir + myFolder)
            myFile = File(myFolderDir, myDBName)
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            // load prod items spinner
            val crsrAllItems: Cursor = Globals.db!!.rawQuery("SELECT * FROM vendors", null)
            vi = 0
            var theDelim = "≤"
            while (crsrAllItems.moveToNext()) {
                // Indexed set, so the array must already hold at least as many slots as there are
                // vendor rows.
                vendorIDsArray[vi] = crsrAllItems.getInt(0)
                var s = "" + crsrAllItems.getString(1)
                s = Globals.replaceBadChars(s)
                vendorNamesArray[vi] = s
                theDelim = "≤"
                if (vi > 0) {
                    // Vendor names are joined with "≤", with no delimiter before the first name.
                    itmsStr = itmsStr + theDelim + s
                } else {
                    itmsStr = "" + s
                }
                vi++
            }
            crsrAllItems.close()
            // bind to the arrayList
            val imgArr = AppCompatResources.getDrawable(applicationContext, R.drawable.ic_launcher_background)
            val vendorImg = AppCompatResources.getDrawable(applicationContext, R.drawable.spn_img)
            val itemImg = AppCompatResources.getDrawable(applicationContext, R.drawable.spn_item_img)
            for (i in 0 until vi) {
                vndrPnl_!!.add(VendorsPanel(vendorNamesArray.get(i), vendorImg))
            }
            vendorAdapter = VendorPanelAdapter(this, vndrPnl_)
            binding.spnVendor.adapter = vendorAdapter
            // ITEMS SPINNER
            vi = 0
            val crsrAllItms: Cursor =
                Globals.db!!.rawQuery("SELECT * FROM items WHERE itemGrpID = 2 AND itemSubGrpID = 3 AND isActive='Y'", null)
            while (crsrAllItms.moveToNext()) {
                itemIDsArray[vi] = crsrAllItms.getInt(0)
                var s = "" + crsrAllItms.getString(1)
                s = Globals.replaceBadChars(s)
                itemNamesArray[vi] = s
                vi++
            }
            crsrAllItms.close()
            ItmsPnl_ = ArrayList()
            for (i in 0 until vi) {
                ItmsPnl_!!.add(ItemsPanel(itemNamesArray.get(i), itemImg))
            }
            itemSpnAdapter = ItemPanelAdapter(this, ItmsPnl_)
            binding.spnItem.adapter = itemSpnAdapter
            // BATCHES SPINNER
            gi = 0
            // Cleared before refilling so that a later onStart does not append duplicate batches.
            expBatchArrLst.clear()
            val crsrStdsBatches: Cursor =
                Globals.db!!.rawQuery("SELECT * FROM stockBatchesTab WHERE activeStatus = 'Active' ORDER BY batchName ASC", null)
            while (crsrStdsBatches.moveToNext()) {
                batchIDsArr[gi] = crsrStdsBatches.getInt(0)
                var s = "" + crsrStdsBatches.getString(1)
                s = Globals.replaceBadChars(s)
                expBatchArrLst.add(gi, s)
                gi++
            }
            crsrStdsBatches.close()
            val textViewSpinnerAdapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_item,
                expBatchArrLst
            )
            binding.spnBatch.adapter = textViewSpinnerAdapter
        } catch (e: Exception) {
            Toast.makeText(this, "Error: " + e.message, Toast.LENGTH_LONG).show()
        }
    }
    override fun onDateSet(p0: DatePicker?, p1: Int, p2: Int, p3: Int) {
        //store selected date into our globals variables
        Globals.year = p1
        Globals.month = p2
        Globals.day = p3 //so as the date will not be  affected when showDialog method is called again
        //and to display the date after it has been set
        val endTheMth: Int
        val endTheDay: Int
        val theValue = (p0 as DatePickerDialog).tag
        // p2 is the zero-based month from the picker.
        if (p2 >= 9) {
            endTheMth = p2 + 1
        } else {
            endTheMth = p2 + 1
        }
        if (p3 >= 10) {
            endTheDay = p3
        } else {
            endTheDay = p3
        }
        val sDate = "" + endTheDay + "/" + endTheMth + "/" + p1
        // The tag tells this dialog apart from other pickers; only tag "1" fills the expense date.
        if (theValue == "1") {
            trnsDatePicker = p0
            binding.tvExpenseDate.text = sDate
        }
    }

    fun UpdateExpense(view: View) {
        try {
            val myBatchName = binding.spnBatch.selectedItem.toString().trim()
            val expID = binding.tvExpenseID2.text.trim()
            val expDate = binding.tvExpenseDate.getText().toString()
            val exptVendor = binding.spnVendor.selectedItem.toString().trim()
            val exptItem = binding.spnItem.selectedItem.toString().trim()
            // Commas are stripped before parsing, so "1,250.5" gives 1250.5; a blank or
            // non-numeric field throws here, before any check below, and ends in the "Update
            // FAILED!" toast.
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
                // The date is shown as d/m/yyyy without padding, so it is rebuilt as dd/mm/yyyy:
                // day 5 and month 3 become "05/03/" followed by the year.
                val exDay = expDate.substringBefore("/")
                val d: String = if (exDay.length == 1) {
                    "0$exDay"
                } else {
                    exDay
                }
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
                // This item name is stored with itemId 0 and is never looked up in items.
                if (exptItem == "Batch Opening Stock") {
                    theItmID = 0
                } else {
                    val retval = Globals.db!!.rawQuery(theSQLStr, arrayOf(exptItem))
                    // If several rows match, the last one wins; if none match, the ID stays 0.
                    while (retval.moveToNext()) {
                        theItmID = retval.getInt(0)
                    }
                    retval.close()
                }
                // VENDORID
                theSQLStr = "SELECT vendorid FROM vendors WHERE vendorName=?"
                val vendCrsr = Globals.db!!.rawQuery(theSQLStr, arrayOf(exptVendor))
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
                // Example: qty 4 at unit cost 2.5 gives amt 10.0.
                val ttlAmount = exptQty * exptUC
                var sqlStr = "UPDATE expenses SET batchName=?,expenseDate=?,"
                sqlStr += "vendorID=?,itemId=?,"
                sqlStr += "qty=?,unitCost=?,amt=? "
                // Both expenseID and syncID must match; if the syncID lookup found no row,
                // theSyncID stays "" and no row is updated.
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
                // One pending syncTab row per syncID: add a "U" entry when none is undone,
                // otherwise overwrite the colsVals of the pending row so it carries the latest
                // values.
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
                    // Only marked successful when no Globals call has set transError to "true", so
                    // a failed sync-table write rolls back the expenses UPDATE as well.
                    Globals.db!!.setTransactionSuccessful()
                }
            }
        } catch (err: Exception) {
            // only end a transaction that is still open
            if (Globals.db!!.inTransaction()) {
                Globals.db!!.endTransaction()
            }
            Toast.makeText(this, "Update FAILED!: " + err.message, Toast.LENGTH_LONG).show()
        } finally {
            // The catch may already have ended the transaction, so this checks again; with
            // setTransactionSuccessful the pending changes commit here, and without it they roll
            // back.
            if (Globals.db!!.inTransaction()) {
                Globals.db!!.endTransaction()
            }
            if (Globals.transError == "true") {
                Toast.makeText(this, "OPERATION FAILED! Logging Out...", Toast.LENGTH_LONG).show()
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
            }
            if (Globals.transError == "false") {
                loadExpensesGrid()
                Toast.makeText(this, "Expense Updated Successfully", Toast.LENGTH_SHORT).show()
            }
        }
        // Reset so the next call starts with no error flag; the early validation returns skip this
        // line.
        Globals.transError = "false"
    }

    companion object {
        /**
         * These are shared by every instance and start at zero until a date is picked.
         */
        var invTheDay = 0
        var invTheMth = 0
        var invTheYear = 0
        var expDateEnumerated = 0
    }
}
