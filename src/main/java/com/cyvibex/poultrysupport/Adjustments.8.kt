package com.cyvibex.poultrysupport

import android.app.DatePickerDialog
import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import android.widget.AdapterView
import android.widget.Toast
import com.cyvibex.poultrysupport.databinding.ActivityAdjustmentsBinding
import java.io.File

// Handlers that delete an expense or a payment record, and update a stock batch, through the
// local database and its sync table.
class Adjustments : DrawerBaseActivity(),
    AdapterView.OnItemSelectedListener,
    DatePickerDialog.OnDateSetListener {
    private lateinit var binding:ActivityAdjustmentsBinding
    private var myFile: File? = null

    /**
     * Written as userID into every syncTab row queued by these handlers.
     */
    private var userID=""




    fun DeleteExpense(view: android.view.View){
        try {

            val batchName=binding.spnBatch.selectedItem.toString().trim()
            // Blank or non-numeric text throws NumberFormatException before the database is
            // opened, and the catch reports it.
            val expenseID=binding.tvExpenseID2.text.toString().trim().toLong()
            val root = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            myFile = File(File(root.toString()+Globals.myFolder), Globals.myDBName)
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

            //begin db transaction
            Globals.db!!.beginTransaction()

            //Initialize table name
            var tableName="expenses"

            var sql="SELECT syncID FROM "+tableName+" WHERE " +
                    "expenseID='"+expenseID+"'"
            var csr=Globals.db!!.rawQuery(sql,null)
            // Stays empty when no row has this expenseID. With several rows, the last one read
            // wins.
            var syncID=""
            while (csr.moveToNext()) {
                syncID= csr.getString(0)
            }
            csr.close()

            // A row is removed only when both the ID and the selected batch name match.
            sql="DELETE FROM "+tableName+"  WHERE " +
                    "expenseId='"+expenseID+"' AND batchName=?"
            Globals.db!!.execSQL(sql, arrayOf<Any?>(batchName))

            var colsVals="batchName\u2640$batchName\u03C6"
            colsVals+="syncID\u2640$syncID"

            //Save the deletion query to the synctab table
            if(Globals.checkIfUndoneExists(syncID)=="N"){

                //Save to syncTab table
                sql="" +
                        "INSERT INTO synctab ("+
                        "userID,tableName,sqlType,syncID,colsVals,done"+")"+
                        " VALUES ("+
                        "?,"+
                        "'expenses',"+
                        "'D',"+
                        "?,"+
                        "?,'N'"+")"
                Globals.db!!.execSQL(sql, arrayOf<Any?>(userID, syncID, colsVals))
            }else{
                sql="DELETE FROM syncTab WHERE syncID=? AND done='N'"
                Globals.db!!.execSQL(sql, arrayOf<Any?>(syncID))
            }


            // Marks the delete and the syncTab change to be committed together when endTransaction
            // runs in finally.
            Globals.db!!.setTransactionSuccessful()
            Toast.makeText(this,"Expense Record Deleted", Toast.LENGTH_SHORT).show()
        }catch (e:Exception){
            Toast.makeText(this,"Delete Failed! :"+e.message, Toast.LENGTH_LONG).show()

        }finally {
            // If the failure came before beginTransaction, there is nothing to end. Otherwise this
            // commits only when setTransactionSuccessful ran, and rolls back on any exception.
            if (Globals.db?.inTransaction() == true) {
                Globals.db!!.endTransaction()
            }

            //Reload table records
            loadExpensesGrid()
        }
    }

    fun updateStockBatch(view: android.view.View){
        try {
            var syncID=binding.tvSyncID.text.toString().trim()
            var batchDate=binding.tvStockBatchDate.text.trim()
            var batchName=binding.tvBatchName.text.trim()
            var qtyOrder=binding.edtOrderQty.text.toString().trim()
            var qtySupply=binding.edtSupplyQty.text.toString().trim()
            var unitCost=binding.edtUnitCost.text.toString().trim()
            var ageAtStock=binding.edtAgeAtStock.text.trim()
            var species=binding.spnSpecies.selectedItem.toString().trim()
            var hatchery=binding.spnHatchery.selectedItem.toString().trim()
            var batchVendor=binding.spnStockBatchVendor.selectedItem.toString().trim()
            // Parsing runs before the checks below, so empty or non-numeric order qty or unit cost
            // ends in the catch toast. Int times Double gives a Double, e.g. 100 * 2.5 = 250.0.
            val qtyOrder0=qtyOrder.toInt()
            val unitCost0=unitCost.toDouble()
            val amt0=qtyOrder0*unitCost0
            if (batchName.toString()==""){
                Toast.makeText(this, "Enter Batch Name", Toast.LENGTH_LONG).show()
            }
            else if (batchDate.toString()==""){
                Toast.makeText(this, "Enter Stock Date", Toast.LENGTH_LONG).show()

            }
            else if (qtyOrder==""){
                Toast.makeText(this, "Enter Order Qty", Toast.LENGTH_LONG).show()
                binding.edtOrderQty.requestFocus()
            }
            else if (qtySupply==""){
                Toast.makeText(this, "Enter Supply Qty", Toast.LENGTH_LONG).show()
                binding.edtSupplyQty.requestFocus()
            }
            else if (unitCost==""){
                Toast.makeText(this, "Enter Unit Cost", Toast.LENGTH_LONG).show()
                binding.edtUnitCost.requestFocus()
            }
            else if (ageAtStock.toString()==""){
                Toast.makeText(this, "Enter Age At Stock", Toast.LENGTH_LONG).show()
                binding.edtAgeAtStock.requestFocus()
            }
            else if (batchVendor==""){
                Toast.makeText(this, "Please Select Vendor", Toast.LENGTH_LONG).show()
                binding.spnStockBatchVendor.requestFocus()
            }
            else{
                //Format the batch date
                var batchYr=batchDate.toString().substringBefore("/")
                // A one-digit first or second date part gets a leading zero, so 3 becomes 03. The
                // third part is kept as typed.
                if(batchYr.length==1){
                    batchYr="0$batchYr"
                }
                var batchMth=batchDate.toString().substringAfter("/").substringBefore("/")
                if(batchMth.length==1){
                    batchMth="0$batchMth"
                }
                var batchDay=batchDate.toString().substringAfter("/").substringAfter("/")
                batchDate=batchYr+"/"+batchMth+"/"+batchDay

                //Open db
                Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

                //Begin db transaction
                Globals.db!!.beginTransaction()

                //Pick vendor ID
                var vendorID=0
                var sql=" SELECT vendorID FROM vendors WHERE vendorName=?"
                var csr=Globals.db!!.rawQuery(sql,arrayOf(batchVendor))
                while (csr.moveToNext()){
                    vendorID=csr.getInt(0)
                }
                csr.close()

                //Pick species ID
                var speciesID=0
                sql=" SELECT speciesID FROM species WHERE speciesName=?"
                csr=Globals.db!!.rawQuery(sql,arrayOf(species))
                while (csr.moveToNext()){
                    speciesID=csr.getInt(0)
                }
                csr.close()

                //Pick hatchery ID
                var hatcheryID=0
                sql=" SELECT hatcheryID FROM hatchery WHERE hatcheryName=?"
                csr=Globals.db!!.rawQuery(sql,arrayOf(hatchery))
                while (csr.moveToNext()){
                    hatcheryID=csr.getInt(0)
                }
                csr.close()

                //Update Batch
                var sqlType="U"
                // Stays 0 if no stockBatch row has this syncID, and 0 is then written into
                // colsVals.
                var batchID=0
                sql=" SELECT batchID FROM stockBatch WHERE syncID=?"
                csr=Globals.db!!.rawQuery(sql,arrayOf(syncID))
                while (csr.moveToNext()){
                    batchID=csr.getInt(0)
                }
                csr.close()
                var tableName="stockBatch"
                sql="UPDATE "+tableName+" SET batchName=?,batchDate=?,"
                sql+="ageAtStock=?,qtyOrder=?,qtySupply=?,"
                sql+="unitCost=?,amt=?,vendorID=?,"
                sql+="speciesID=?,hatcheryID=?"
                sql+=" WHERE syncID=?"
                // The values are passed as strings, and the row is matched by syncID, not batchID.
                Globals.db!!.execSQL(sql, arrayOf<Any?>(batchName.toString(), batchDate.toString(),
                    ageAtStock.toString(), qtyOrder, qtySupply, unitCost, amt0.toString(),
                    vendorID.toString(), speciesID.toString(), hatcheryID.toString(), syncID))

                //Save to syncTab table
                //First prepare colsVals for the update i.e. use the inserted query to extract colsVals
                var colsVals="batchID\u2640"+batchID+"\u03C6"
                colsVals+="batchName\u2640"+batchName+"\u03C6"
                colsVals+="batchDate\u2640"+batchDate+"\u03C6"
                colsVals+="qtyOrder\u2640"+qtyOrder+"\u03C6"
                colsVals+="qtySupply\u2640"+qtySupply+"\u03C6"
                colsVals+="ageAtStock\u2640"+ageAtStock+"\u03C6"
                colsVals+="unitCost\u2640"+unitCost+"\u03C6"
                colsVals+="amt\u2640"+amt0+"\u03C6"
                colsVals+="speciesID\u2640"+speciesID+"\u03C6"
                colsVals+="hatcheryID\u2640"+hatcheryID+"\u03C6"
                colsVals+="amt\u2640"+amt0+"\u03C6"
                colsVals+="vendorID\u2640"+vendorID+"\u03C6"
                colsVals+="syncID\u2640"+syncID


                //Save to local syncTab table
                if(Globals.checkIfUndoneExists(syncID)=="N"){

                    Globals.putInSyncTab(userID,tableName,sqlType,syncID,
                        colsVals,"N")
                }else{
                    sql="UPDATE syncTab SET colsVals=? WHERE " +
                            "syncID=? AND done='N'"
                    Globals.db!!.execSQL((sql), arrayOf<Any?>(colsVals, syncID))
                }


                //Update manual entry of expense level dat
                tableName="expenses"
                var expenseID=0L
                // The last matching row wins. If none matches, expenseID stays 0 and syncID0 stays
                // empty, so the update below matches no row.
                sql=" SELECT expenseID,syncID FROM expenses WHERE batchName=? AND itemID=0"
                csr=Globals.db!!.rawQuery(sql,arrayOf(batchName.toString()))
                var syncID0=""
                while (csr.moveToNext()){
                    expenseID=csr.getLong(0)
                    syncID0=csr.getString(1)
                }
                csr.close()
                sql="UPDATE expenses SET batchName=?,expenseDate=?,"
                sql+="ItemId=0,qty=?,unitCost=?,"
                sql+="amt=?,vendorID=?"
                sql+=" WHERE syncID=?"
                Globals.db!!.execSQL(sql, arrayOf<Any?>(batchName.toString(), batchDate.toString(),
                    qtyOrder, unitCost, amt0.toString(), vendorID.toString(), syncID0))

                //Add in synctab if undone does not exist
                colsVals="expenseID\u2640"+expenseID+"\u03C6"
                colsVals+="batchName\u2640"+batchName+"\u03C6"
                colsVals+="expenseDate\u2640"+batchDate+"\u03C6"
                colsVals+="ItemId\u26400\u03C6"
                colsVals+="qty\u2640"+qtyOrder+"\u03C6"
                colsVals+="unitCost\u2640"+unitCost+"\u03C6"
                colsVals+="amt\u2640"+amt0+"\u03C6"
                colsVals+="vendorID\u2640"+vendorID

                //Save to local syncTab table
                if(Globals.checkIfUndoneExists(syncID)=="N"){

                    Globals.putInSyncTab(userID,tableName,sqlType,syncID0,
                        colsVals,"N")
                }else{
                    sql="UPDATE syncTab SET colsVals=? WHERE " +
                            "syncID=? AND done='N'"
                    Globals.db!!.execSQL((sql), arrayOf<Any?>(colsVals, syncID0))
                }

                //Now commit the transaction but first error check

                if(Globals.transError=="true"){
                    Globals.transError="true"
                }else{

                    // Reached only when Globals.transError is not "true". Without this call,
                    // endTransaction in finally rolls back every change made since
                    // beginTransaction.
                    Globals.db!!.setTransactionSuccessful()
                }
                Toast.makeText(this, "Stock Batch Updated Successfully", Toast.LENGTH_SHORT).show()
            }
        }catch (e:Exception){
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }finally {
            if (Globals.db?.inTransaction() == true) {
                Globals.db!!.endTransaction()
            }


        }
    }

    fun DeletePayment(view: android.view.View){
        try {

            val batchName=binding.spnBatch.selectedItem.toString().trim()
            // Same parsing rule as DeleteExpense: blank text fails before the database is opened.
            val paymentID=binding.tvMyPaymentID2.text.toString().trim().toLong()
            val root = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            myFile = File(File(root.toString()+Globals.myFolder), Globals.myDBName)
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

            //begin db transaction
            Globals.db!!.beginTransaction()

            //Initialize table name
            var tableName="payments"

            var sql="SELECT syncID FROM "+tableName+" WHERE " +
                    "paymentID='"+paymentID+"'"
            var csr=Globals.db!!.rawQuery(sql,null)
            var syncID=""
            while (csr.moveToNext()) {
                syncID= csr.getString(0)
            }
            csr.close()

            sql="DELETE FROM "+tableName+"  WHERE " +
                    "paymentId='"+paymentID+"' AND batchName=?"
            Globals.db!!.execSQL(sql, arrayOf<Any?>(batchName))

            var colsVals="batchName\u2640$batchName\u03C6"
            colsVals+="syncID\u2640$syncID"

           //Save the deletion query to the synctab table
            if(Globals.checkIfUndoneExists(syncID)=="N"){

                //Save to syncTab table
                sql="" +
                        "INSERT INTO synctab ("+
                        "userID,tableName,sqlType,syncID,colsVals,done"+")"+
                        " VALUES ("+
                        "?,"+
                        "'payments',"+
                        "'D',"+
                        "?,"+
                        "?,'N'"+")"
                Globals.db!!.execSQL(sql, arrayOf<Any?>(userID, syncID, colsVals))
            }else{
                sql="DELETE FROM syncTab WHERE syncID=? AND done='N'"
                Globals.db!!.execSQL(sql, arrayOf<Any?>(syncID))
            }


            Globals.db!!.setTransactionSuccessful()
            Toast.makeText(this,"Payment Record Deleted", Toast.LENGTH_SHORT).show()
        }catch (e:Exception){
            Toast.makeText(this,"Delete Failed! :"+e.message, Toast.LENGTH_LONG).show()

        }finally {
            // Commits only when setTransactionSuccessful ran. Unlike DeleteExpense, no grid is
            // reloaded here.
            if (Globals.db?.inTransaction() == true) {
                Globals.db!!.endTransaction()
            }
        }
    }
}
