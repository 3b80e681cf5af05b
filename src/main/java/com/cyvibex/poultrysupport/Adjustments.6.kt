package com.cyvibex.poultrysupport

import android.app.DatePickerDialog
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import com.cyvibex.poultrysupport.databinding.ActivityAdjustmentsBinding
import java.io.File
import java.text.DecimalFormat

class Adjustments : DrawerBaseActivity(), AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener{
    private var context: Context? = null
    private var myFile: File? = null
    private var spnBatch: Spinner? = null
    private lateinit var spnVendor: Spinner
    private lateinit var spnItem: Spinner
    private lateinit var listVendors: ArrayList<String>
    private lateinit var listItems: ArrayList<String>
    private lateinit var myModel: ExpensesAdjustmentModel
    private lateinit var myModel1: SalesAdjustmentModel
    private lateinit var myModel2: PaymentAdjustmentModel
    private lateinit var list: ArrayList<ExpensesAdjustmentModel>
    private lateinit var grdExpenses: GridView

    private lateinit var binding: ActivityAdjustmentsBinding
    /**
     * Fills the expenses grid with every expense row for the batch and date currently selected,
     * then wires row clicks to load that row into the edit fields. Any exception, including an
     * empty batch spinner, ends up as a toast.
     */
    private fun loadExpensesGrid(){
        try {
            myFile = File(
                getExternalFilesDir(
                    Environment.DIRECTORY_DOCUMENTS
                ).toString() + Globals.myFolder, Globals.myDBName
            )
            // The database is reopened from the app's external Documents folder on each call, and
            // Globals.db is replaced, so later queries use this handle.
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            val expenseDate = binding.tvExpenseDate.text.toString().trim()
            val batch = binding.spnBatch.selectedItem.toString().trim()
            list = ArrayList()
            grdExpenses = binding.grdExpenses
            var temp_statement = "SELECT expenseId,expenseDate,qty,unitCost,amt,vendorID,itemID FROM expenses WHERE batchname=? AND expenseDate=? ORDER BY expenseid ASC"
            // The arguments bind in placeholder order: batch first, then date.
            var temp_result = Globals.db!!.rawQuery( temp_statement, arrayOf(batch, expenseDate))
            if (temp_result.count > 0) {
                // The first row is read here. The loop below starts with moveToNext, so it
                // continues from the second row and no row is read twice.
                temp_result.moveToFirst()
                myModel = ExpensesAdjustmentModel()
                myModel.expenseId = temp_result.getInt(0)
                if (temp_result.getString(1).toString() != null) {
                    myModel.expenseDate = temp_result.getString(1).toString()
                }
                if (temp_result.getString(2) != null) {
                    // Numbers are shown with grouping and two decimals, for example 1234.5 becomes
                    // "1,234.50" and 0.5 becomes ".50".
                    val formatter = DecimalFormat("#,###.00")
                    val stringqty = temp_result.getString(2)
                    val fmdoubleQty = formatter.format(stringqty.toDouble())
                    myModel.qty = fmdoubleQty
                }
                if (temp_result.getString(3) != null) {
                    val formatter = DecimalFormat("#,###.00")
                    val stringunitcost = temp_result.getString(3)
                    val fmdoubleunitCost = formatter.format(stringunitcost.toDouble())
                    myModel.unitCost = fmdoubleunitCost
                }
                if (temp_result.getString(4) != null) {
                    val formatter = DecimalFormat("#,###.00")
                    val stringamt = temp_result.getString(4)
                    val fmdoubleAmt = formatter.format(stringamt.toDouble())
                    myModel.amt = fmdoubleAmt
                }
                if (temp_result.getString(5).toString() != null) {
                    val vendorid = temp_result.getString(5)
                    var vendorName_statement = "SELECT vendorName FROM vendors WHERE vendorID=?"
                    var vendorName_result = Globals.db!!.rawQuery( vendorName_statement, arrayOf(vendorid.toString()))
                    // If several vendors share the ID, the last one wins. If none match, vendor
                    // keeps its default.
                    while (vendorName_result.moveToNext()) {
                        var vendorName = vendorName_result.getString(0)
                        myModel.vendor = vendorName
                    }
                    vendorName_result.close()
                }
                if (temp_result.getString(6).toString() != null) {
                    val itemId = temp_result.getString(6)
                    myModel.item = itemId
                }
                // The raw item ID is captured before myModel.item may be overwritten with a
                // display name.
                var item = myModel.item.toString()
                // Item ID "0" marks batch opening stock, which has no entry in items, so a fixed
                // label is used instead of a lookup.
                if(myModel.item.toString() == "0"){
                    myModel.item = "Batch Opening Stock"
                }else{
                    var item_statement = "SELECT itemname FROM items WHERE itemID=? "
                    var item_result = Globals.db!!.rawQuery( item_statement, arrayOf(item))
                    while (item_result.moveToNext()) {
                        var itemN = item_result.getString(0).toString()
                        myModel.item = itemN
                    }
                    item_result.close()
                }
                list.add(myModel)
            }
            // This loop repeats the first-row mapping for every remaining row, and each row gets
            // its own model instance.
            while (temp_result.moveToNext()) {
                myModel = ExpensesAdjustmentModel()
                myModel.expenseId = temp_result.getInt(0)
                if (temp_result.getString(1).toString() != null) {
                    myModel.expenseDate = temp_result.getString(1).toString()
                }
                if (temp_result.getString(3) != null) {
                    val formatter = DecimalFormat("#,###.00")
                    val stringunitcost = temp_result.getString(3)
                    val fmdoubleunitCost = formatter.format(stringunitcost.toDouble())
                    myModel.unitCost = fmdoubleunitCost
                }
                if (temp_result.getString(2) != null) {
                    val formatter = DecimalFormat("#,###.00")
                    val stringqty = temp_result.getString(2)
                    val fmdoubleQty = formatter.format(stringqty.toDouble())
                    myModel.qty = fmdoubleQty
                }
                if (temp_result.getString(4) != null) {
                    val formatter = DecimalFormat("#,###.00")
                    val stringamt = temp_result.getString(4)
                    val fmdoubleAmt = formatter.format(stringamt.toDouble())
                    myModel.amt = fmdoubleAmt
                }
                if (temp_result.getString(5).toString() != null) {
                    val vendorid = temp_result.getString(5)
                    var vendorName_statement = "SELECT vendorName FROM vendors WHERE vendorID=?"
                    var vendorName_result = Globals.db!!.rawQuery( vendorName_statement, arrayOf(vendorid.toString()))
                    while (vendorName_result.moveToNext()) {
                        var vendorName = vendorName_result.getString(0)
                        myModel.vendor = vendorName
                    }
                    vendorName_result.close()
                }
                if (temp_result.getString(6).toString() != null) {
                    val itemId = temp_result.getString(6)
                    myModel.item = itemId
                }
                var item = myModel.item.toString()
                if(myModel.item.toString() == "0"){
                    myModel.item = "Batch Opening Stock"
                }else{
                    var item_statement = "SELECT itemname FROM items WHERE itemID=? "
                    var item_result = Globals.db!!.rawQuery( item_statement, arrayOf(item))
                    while (item_result.moveToNext()) {
                        var itemN = item_result.getString(0).toString()
                        myModel.item = itemN
                    }
                    item_result.close()
                }
                list.add(myModel)
            }
            val gridViewAdapter = ExpensesAdjustmentGridViewAdapter(this, list)
            grdExpenses.adapter = gridViewAdapter
            grdExpenses.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, i, _ ->
                    val obj = gridViewAdapter.getItem(i)!!
                    // The grid shows the names, not the IDs, so the spinners are matched by the
                    // displayed vendor and item text.
                    val eid = obj.expenseId.toString().trim()
                    val vendr = obj.vendor.toString().trim()
                    val itm = obj.item.toString().trim()
                    val qty = obj.qty.toString().trim()
                    val unitcost = obj.unitCost.toString().trim()
                    spnVendor = binding.spnVendor
                    // The spinner lists must contain exactly the names returned by the vendors and
                    // items lookups, or indexOf finds no position.
                    var vendorIndex = listVendors.indexOf(vendr)
                    spnVendor.setSelection(vendorIndex)
                    spnItem = binding.spnItem
                    var itemIndex = listItems.indexOf(itm)
                    spnItem.setSelection(itemIndex)
                    val expenseID2: TextView = binding.tvExpenseID2
                    val qty1: EditText = binding.edtExpenseQty
                    val unitCost1: EditText = binding.edtExpenseUnitCost
                    expenseID2.setText(eid)
                    // Quantity and unit cost go back into the edit fields in their display format,
                    // grouping commas included, for example "1,234.50".
                    qty1.setText(qty)
                    unitCost1.setText(unitcost)
                }
        }catch(err: Exception){
            Toast.makeText(this@Adjustments, err.message, Toast.LENGTH_SHORT).show()
        }
    }
}
