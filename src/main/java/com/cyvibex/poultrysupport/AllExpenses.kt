/*
 * Shows every expense recorded for one batch in a grid, with the batch total above it. On create,
 * the activity opens the SQLite file in the app's documents folder and reads the batch name from
 * the launching intent. It sums the batch's amounts into the total label, then turns each expense
 * row, in id order, into an ExpenseModel. Numbers are formatted and vendor and item names are
 * looked up by id before the list goes to ExpensesGridViewAdapter. Exceptions raised while
 * querying or building the list are shown as a long toast.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.widget.GridView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyvibex.poultrysupport.databinding.ActivityAllExpensesBinding
import java.io.File
import java.text.DecimalFormat

class AllExpenses : DrawerBaseActivity() {
    private var db: SQLiteDatabase? = null
    private lateinit var myFile: File
    private lateinit var binding:ActivityAllExpensesBinding
    private lateinit var list: ArrayList<ExpenseModel>
    private lateinit var myModel: ExpenseModel
    /**
     * Batch name from the intent; it filters the total query and the row query, and it is copied
     * into every model.
     */
    private lateinit var myBatch:String
    private lateinit var context: Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_all_expenses)
        binding = ActivityAllExpensesBinding.inflate(layoutInflater)
        // Globals.myFolder is appended straight to the directory path string, so it must supply
        // its own separator.
        myFile = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder, Globals.myDBName)
        db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)
        // Kotlin's toString on a null extra gives the text "null", so a missing extra filters on
        // that literal name.
        myBatch = intent.getStringExtra("batchName").toString()
        binding.tvBatchName.text = myBatch
        // This has to run before the findViewById calls below, so that R.id.main and
        // R.id.gridview1 resolve inside the binding's view tree.
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath,null,null)
        context = this
        var gridView:GridView = findViewById(R.id.gridview1)
        try {
            myModel = ExpenseModel()
            list = ArrayList()
            db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath,null,null)
            var cur = db!!.rawQuery("SELECT SUM(amt) FROM expenses WHERE batchname=? ", arrayOf(myBatch))
            while (cur.moveToNext()){
                // SUM gives a single row. For example, 1234.5 is shown as "1,234.50" with a
                // grouping comma and two decimals. With no expense rows SUM is NULL and the total
                // stays blank.
                if (cur.getString(0) != null) {
                    // On this label, 0.5 would show as ".50", because the pattern asks for no
                    // minimum integer digit.
                    binding.tvTotal.text = DecimalFormat("#,###.00").format(cur.getString(0).toDouble())
                }
            }
            cur.close()
            context = this
            // The first row is read after moveToFirst, and the loop below resumes from there with
            // moveToNext. Each row is therefore read once. With zero rows that loop ends at once
            // and the list stays empty.
            var cursor = db!!.rawQuery("SELECT expenseId,expenseDate,qty,unitCost,amt,vendorID,itemID FROM expenses WHERE batchname=? ORDER BY expenseid ASC",arrayOf(myBatch))
            if(cursor.count > 0){
                cursor.moveToFirst()
                myModel = ExpenseModel()
                //Incerting frst Row Begins
                myModel.expenseId = cursor.getInt(0)
                myModel.batchName = myBatch
                if (cursor.getString(1).toString()!=null){
                    myModel.expenseDate = cursor.getString(1).toString()
                }
                if(cursor.getString(2)!=null){
                    // Example: a qty of 12 becomes "12.00" and 1500 becomes "1,500.00". The model
                    // holds the text, not the number.
                    myModel.qty = DecimalFormat("#,###.00").format(cursor.getString(2).toDouble())
                }
                if(cursor.getString(3)!=null){
                    myModel.unitCost = DecimalFormat("#,###.00").format(cursor.getString(3).toDouble())
                }
                if(cursor.getString(4)!=null){
                    myModel.amt = DecimalFormat("#,###.00").format(cursor.getString(4).toDouble())
                }
                if (cursor.getString(5)!=null){
                    // If no vendor matches the id, the vendor field keeps its model default. If
                    // several match, the last one read wins.
                    var vendorCursor = db!!.rawQuery("SELECT vendorName FROM vendors WHERE vendorID=?",arrayOf(cursor.getString(5)))
                    while (vendorCursor.moveToNext()){
                        myModel.vendor = vendorCursor.getString(0)
                    }
                    vendorCursor.close()
                }
                if (cursor.getString(6).toString()!=null){
                        myModel.itemId = cursor.getString(6)

                }
                var id = myModel.itemId.toString()
                // An item id of "0" marks opening stock, which has no items row, so a fixed label
                // is used instead of a lookup.
                if (myModel.itemId.toString() != "0"){
                    var itemQ= "SELECT itemname FROM items WHERE itemID=? "
                    var itemCursor = db!!.rawQuery(itemQ,arrayOf(id))
                    while (itemCursor.moveToNext()){
                        myModel.item = itemCursor.getString(0).toString()
                    }
                    itemCursor.close()
                }
                else{
                    myModel.item = "Batch Opening Stock"
                }
                list.add(myModel)
                //Inserting first row ends
            }
            //Main Insert Begins
            while (cursor.moveToNext()){
                // A fresh model for each row keeps the list entries from sharing one object.
                myModel = ExpenseModel()
                myModel.expenseId = cursor.getInt(0)
                myModel.batchName = myBatch
                if (cursor.getString(1).toString()!=null){
                    myModel.expenseDate = cursor.getString(1).toString()
                }
                if(cursor.getString(2)!=null){
                    myModel.qty = DecimalFormat("#,###.00").format(cursor.getString(2).toDouble())
                }
                if(cursor.getString(3)!=null){
                    myModel.unitCost = DecimalFormat("#,###.00").format(cursor.getString(3).toDouble())
                }
                if(cursor.getString(4)!=null){
                    myModel.amt = DecimalFormat("#,###.00").format(cursor.getString(4).toDouble())
                }
                // The vendor id is passed as a bound argument, the same way as the batch name
                // above.
                if (cursor.getString(5)!=null){
                    var vendorCursor = db!!.rawQuery("SELECT vendorName FROM vendors WHERE vendorID=?",arrayOf(cursor.getString(5)))
                    while (vendorCursor.moveToNext()){
                        myModel.vendor = vendorCursor.getString(0)
                    }
                    vendorCursor.close()
                }
                if (cursor.getString(6).toString()!=null){
                    myModel.itemId = cursor.getString(6)
                }
                var id = myModel.itemId.toString()
                // The same rule as the first row applies here: id "0" skips the items lookup.
                if (myModel.itemId.toString() != "0"){
                    var itemQ= "SELECT itemname FROM items WHERE itemID=? "
                    var itemCursor = db!!.rawQuery(itemQ,arrayOf(id))
                    while (itemCursor.moveToNext()){
                        myModel.item = itemCursor.getString(0).toString()
                    }
                    itemCursor.close()
                }
                else{
                    myModel.item = "Batch Opening Stock"
                }
                list.add(myModel)
            }
            // The adapter is set only after every row is built. If any step throws, the grid is
            // left without an adapter.
            gridView.adapter = ExpensesGridViewAdapter(this,list)
        }
        catch (e:Exception){
            // The context is this activity, set before the try. The toast shows the exception's
            // message, or "null" if it has none.
            Toast.makeText(context,e.message.toString(), Toast.LENGTH_LONG).show()
        }
    }
}
