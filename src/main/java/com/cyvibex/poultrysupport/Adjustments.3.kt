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

class Adjustments : DrawerBaseActivity(), AdapterView.OnItemSelectedListener, DatePickerDialog.OnDateSetListener {

    private lateinit var binding: ActivityAdjustmentsBinding
    private lateinit var myList: ArrayList<String>
    private lateinit var list3: ArrayList<String>
    private lateinit var grdStockMovement: GridView
    private lateinit var list6: ArrayList<StockMovementAdjustmentModel>
    private lateinit var myModel6: StockMovementAdjustmentModel
    private var context: Context? = null
    private var myFile: File? = null
    private var spnMovementType: Spinner? = null

    private fun getAllMovements(myBatch: String) {
        try {
            myModel6 = StockMovementAdjustmentModel()
            list6 = ArrayList()
            val path0 =
                getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder
            val myDirectory = File(path0)
            myFile = File(myDirectory, Globals.myDBName)
            grdStockMovement = findViewById(R.id.grdStockMovement)

            Globals.db =
                SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            context = this
            val myQuery =
                "SELECT moveDate,moveType,qty,comment,movementId,syncID  FROM stockMovement  WHERE batchName =? ORDER BY movementId ASC"

            Globals.db =
                SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            val c = Globals.db!!.rawQuery(myQuery, arrayOf(myBatch))

            // The if-block reads the first row and the while loop continues from the second, so
            // every row is added once. With no rows, moveToNext is false and the list stays empty.
            if (c.count > 0) {
                c.moveToFirst()
                myModel6.moveDate = c.getString(0)
                myModel6.moveType = c.getString(1)
                myModel6.qty = c.getString(2)
                myModel6.comment = c.getString(3)
                myModel6.moveID = c.getString(4)
                list6.add(myModel6)
            }
            while (c.moveToNext()) {
                // A new model is made for each row so that every list entry is a separate object
                // rather than one object overwritten.
                myModel6 = StockMovementAdjustmentModel()
                myModel6.moveDate = c.getString(0)
                myModel6.moveType = c.getString(1)
                myModel6.qty = c.getString(2)
                myModel6.comment = c.getString(3)
                myModel6.moveID = c.getString(4)
                list6.add(myModel6)
            }
            c.close()
            Globals.db!!.close()
            val adapter = StockMovementAdjustmentGridViewAdapter(this, list6)

            grdStockMovement.adapter = adapter
            // Tapping a grid row copies that movement's fields into the edit controls. The trimmed
            // text is shown, not the raw column value.
            grdStockMovement.setOnItemClickListener { parent, view, position, id ->
                val item = adapter.getItem(position)!!

                var tmpID = item.moveID
                val myMovementID = tmpID.toString().trim()

                tmpID = item.moveDate
                val myMovementDate = tmpID.toString().trim()

                tmpID = item.qty
                val myMovementQty = tmpID.toString().trim()

                tmpID = item.moveType
                val myMovementType = tmpID.toString().trim()

                tmpID = item.comment
                val myMovementComment = tmpID.toString().trim()

                val tvMyMovementIDx = findViewById<TextView>(R.id.tvMyMovementID)
                val tvMyMovementDatex = findViewById<TextView>(R.id.tvMyMovementDate)
                val myMovementTypeSpinner = findViewById<Spinner>(R.id.spnMovementType)
                val edtMyMovementQty = findViewById<EditText>(R.id.edtMovementQty)
                val edtMyMovementComment = findViewById<EditText>(R.id.edtMovementComment)

                // The spinner position is found in list3, so list3 must hold the movement types in
                // the same order as the spinner's entries.
                val myIntDX = list3.indexOf(myMovementType)

                myMovementTypeSpinner.setSelection(myIntDX)

                tvMyMovementIDx.text = myMovementID
                tvMyMovementDatex.text = myMovementDate
                edtMyMovementQty.setText(myMovementQty)
                edtMyMovementComment.setText(myMovementComment)
            }
        } catch (e: Exception) {
            // Any failure while loading is shown as a short toast, and the grid keeps its previous
            // adapter.
            val msg = e.message
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }

    private fun clearMovementFields() {
        binding.tvMyMovementDate.text = ""
        // Position 0 is the first entry in the movement type spinner.
        binding.spnMovementType.setSelection(0)
        binding.edtMovementQty.setText("")
        binding.edtMovementComment.setText("")
    }

    private fun getBatchDetails(myBatch: String) {
        try {
            val w1 =
                "SELECT batchName,batchDate,qtyOrder,qtySupply,ageAtStock,unitCost,vendorId,syncID,speciesID,hatcheryID  FROM stockBatch  WHERE batchName =?"
            // This relies on myFile having been set by getAllMovements. If it was not, the !!
            // throws and the error appears as a toast.
            Globals.db =
                SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            val c = Globals.db!!.rawQuery(w1, arrayOf(myBatch))
            var v1 = ""
            var v2 = ""
            var v3 = ""

            // If more than one stockBatch row has this name, the last row's values are the ones
            // left on screen.
            while (c.moveToNext()) {
                binding.tvBatchName.text = c.getString(0)
                binding.tvStockBatchDate.text = c.getString(1)
                binding.edtOrderQty.setText(c.getString(2))
                binding.edtSupplyQty.setText(c.getString(3))
                binding.edtAgeAtStock.setText(c.getString(4))
                binding.edtUnitCost.setText(c.getString(5))
                v1 = c.getString(6)
                binding.tvSyncID.text = c.getString(7)
                // A null speciesID or hatcheryID leaves v2 or v3 as "" for the lookups below.
                if (c.getString(8) != null){
                    v2 = c.getString(8)
                }
                if (c.getString(9) != null){
                    v3 = c.getString(9)
                }
            }
            c.close()

            var sql = "SELECT vendorName FROM vendors WHERE vendorID=?"
            Globals.db =
                SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            var d = Globals.db!!.rawQuery(sql, arrayOf(v1))

            // The id in v1 is replaced by the vendor name. If no vendor row matches, v1 keeps the
            // id.
            while (d.moveToNext()) {
                v1 = d.getString(0)
            }
            d.close()

            myList = ArrayList()
            // The blank at index 0 plus the names sorted ascending mirror the spinner's entries.
            // For example, vendors [Acme, Birch] sit at positions 1 and 2.
            myList.add("")

            Globals.db =
                SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            d = Globals.db!!.rawQuery(
                "SELECT vendorName FROM vendors ORDER BY vendorName ASC",
                null
            )
            while (d.moveToNext()) {
                myList.add(d.getString(0))
            }
            d.close()

            // indexOf finds the first match, so with duplicate vendor names the earliest position
            // is selected.
            var myIntDX = myList.indexOf(v1)
            binding.spnStockBatchVendor.setSelection(myIntDX)

            //species
            sql = "SELECT speciesName FROM species WHERE speciesID=?"
            Globals.db =
                SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            d = Globals.db!!.rawQuery(sql, arrayOf(v2))

            while (d.moveToNext()) {
                v2 = d.getString(0)
            }
            d.close()

            myList = ArrayList()
            myList.add("")

            Globals.db =
                SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            d = Globals.db!!.rawQuery(
                "SELECT speciesName FROM species ORDER BY speciesName ASC",
                null
            )
            while (d.moveToNext()) {
                myList.add(d.getString(0))
            }
            d.close()

            myIntDX = myList.indexOf(v2)
            binding.spnSpecies.setSelection(myIntDX)

            //Hatchery
            sql = "SELECT hatcheryName FROM hatchery WHERE hatcheryID=?"
            Globals.db =
                SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            d = Globals.db!!.rawQuery(sql, arrayOf(v3))

            while (d.moveToNext()) {
                v3 = d.getString(0)
            }
            d.close()

            myList = ArrayList()
            myList.add("")

            Globals.db =
                SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            d = Globals.db!!.rawQuery(
                "SELECT hatcheryName FROM hatchery ORDER BY hatcheryName ASC",
                null
            )
            while (d.moveToNext()) {
                myList.add(d.getString(0))
            }
            d.close()

            myIntDX = myList.indexOf(v3)
            binding.spnHatchery.setSelection(myIntDX)

        } catch (e: Exception){
            Toast.makeText(this,e.message, Toast.LENGTH_SHORT).show()
        }
    }

}
