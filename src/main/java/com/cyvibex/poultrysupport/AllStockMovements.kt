/*
 * Shows every stock movement recorded for one batch in a grid. onCreate opens the SQLite database
 * file in the app's external documents folder and reads the batch name from the launching intent.
 * It then queries the stockMovement table for that batch in movementId order and turns each row
 * into a StockMovementModel, with the age rewritten as weeks and days. The finished list goes to
 * StockMovementsGridViewAdapter, and any exception raised while reading is shown as a long toast
 * rather than ending the activity.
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

import com.cyvibex.poultrysupport.databinding.ActivityAllStockMovementsBinding

import java.io.File
import java.util.ArrayList

class AllStockMovements : DrawerBaseActivity() {

    private lateinit var binding: ActivityAllStockMovementsBinding
    private lateinit var myFile: File
    private lateinit var db: SQLiteDatabase
    private lateinit var context: Context
    private lateinit var myModel: StockMovementModel
    private lateinit var list: ArrayList<StockMovementModel>
    /**
     * Batch whose movements are listed, taken from the "batchName" extra; a missing extra becomes
     * the text "null" through toString.
     */
    private lateinit var myBatch: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_all_stock_movements)
        binding = ActivityAllStockMovementsBinding.inflate(layoutInflater)
        // Globals.myFolder is appended directly to the directory path with no separator added
        // here, and Globals.myDBName is the file inside that folder.
        val folder = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder
        myFile = File(folder, Globals.myDBName)
        db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)
        myBatch = intent.getStringExtra("batchName").toString()
        // The binding's root replaces the layout set earlier, so views looked up later come from
        // the binding's inflated tree.
        setContentView(binding.root)
        // Pads the R.id.main view by the system bar insets so content drawn edge to edge is not
        // hidden under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        db.close()
        db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)
        context = this
        val gridview: GridView = findViewById(R.id.gridview1)
        try {
            myModel = StockMovementModel()
            list = ArrayList()
            db.close()
            db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)
            context = this
            val query: String =
                "SELECT movementId,moveDate,moveType,qty,ageAtMove,comment FROM stockMovement WHERE batchname=? ORDER BY movementId ASC"
            // The batch name is bound as a query argument, so quotes in it need no escaping; rows
            // arrive in ascending movementId order.
            val c: Cursor = db.rawQuery(query, arrayOf(myBatch))
            // The first row is mapped here after moveToFirst, and the while loop below continues
            // from the second row, so each row is added once; with no rows, moveToNext returns
            // false and the list stays empty.
            if (c.count > 0) {
                c.moveToFirst()
                myModel = StockMovementModel()
                myModel.moveId = c.getInt(0)
                myModel.batchName = myBatch
                if (c.getString(1).toString() != null) {
                    myModel.moveDate = c.getString(1).toString()
                }
                if (c.getString(2).toString() != null) {
                    myModel.moveType = c.getString(2).toString()
                }
                myModel.qty = c.getInt(3)
                val ageInDays: Int = c.getInt(4)
                myModel.ageAtMoveInWords = "0 weeks, 0 days"
                // Zero or negative ages keep "0 weeks, 0 days", and 1 to 6 days show as days only.
                // For example, 17 days gives 17 / 7.0 = 2.428..., whose text before the dot is 2,
                // and 17 % 7 = 3, so the result is "2 weeks, 3 days".
                if (ageInDays > 0) {
                    if (ageInDays < 7) {
                        myModel.ageAtMoveInWords =
                            "0 weeks, " + ageInDays + " days"
                    } else {
                        // Whole weeks are the integer part of the day count divided by 7
                        val week: Int =
                            (ageInDays / 7.toDouble()).toString().split(".")
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()[0].toInt()
                        val day: Int = ageInDays % 7
                        myModel.ageAtMoveInWords =
                            "$week weeks, $day days"
                    }
                }
                if (c.getString(5).toString() != null) {
                    myModel.comment = c.getString(5)
                }
                list.add(myModel)
            }
            // Applies the same row mapping as the block above to the remaining rows, so any change
            // to the mapping must be made in both places.
            while (c.moveToNext()) {
                myModel = StockMovementModel()
                myModel.moveId = c.getInt(0)
                myModel.batchName = myBatch
                if (c.getString(1).toString() != null) {
                    myModel.moveDate = c.getString(1).toString()
                }
                if (c.getString(2).toString() != null) {
                    myModel.moveType = c.getString(2).toString()
                }
                myModel.qty = c.getInt(3)
                val ageInDays: Int = c.getInt(4)
                myModel.ageAtMoveInWords = "0 weeks, 0 days"
                if (ageInDays > 0) {
                    if (ageInDays < 7) {
                        myModel.ageAtMoveInWords =
                            "0 weeks, " + ageInDays + " days"
                    } else {
                        val week: Int =
                            (ageInDays / 7.toDouble()).toString().split(".")
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()[0].toInt()
                        val day: Int = ageInDays % 7
                        myModel.ageAtMoveInWords =
                            "$week weeks, $day days"
                    }
                }
                if (c.getString(5).toString() != null) {
                    myModel.comment = c.getString(5)
                }
                list.add(myModel)
            }
            // The cursor and database are closed before the adapter is set, so the adapter works
            // only from the in-memory list.
            c.close()
            db.close()
            gridview.adapter = StockMovementsGridViewAdapter(this, list)
        } catch (e: Exception) {
            // An exception with no message shows the text "null", because toString is called on
            // the nullable message.
            Toast.makeText(context, e.message.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
