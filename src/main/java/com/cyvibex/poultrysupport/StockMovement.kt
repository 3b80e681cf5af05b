/*
 * Records a stock movement for a poultry batch in the local SQLite database and queues the same
 * row for sync. onCreate opens the database file under the app's documents folder into Globals.db,
 * reads the user id and fills the batch and movement-type spinners. The date comes from a
 * DatePickerDialog, whose callback writes dd/MM/yyyy text into edtDate. saveMovement checks the
 * form, works out the birds' age on the movement date from the batch's stock date and stocked age,
 * then writes the movement row and a sync record inside one transaction. showAllMovement opens
 * AllStockMovements for the chosen batch.
 */
package com.cyvibex.poultrysupport

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyvibex.poultrysupport.databinding.ActivityStockMovementBinding
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale

class StockMovement : DrawerBaseActivity(),DatePickerDialog.OnDateSetListener {
    private lateinit var spnMoveType: Spinner
    private lateinit var list:ArrayList<String>
    private lateinit var edtDate: TextView
    private lateinit var spnBatch: Spinner
    /**
     * Database file path, set in onCreate and reused by saveMovement to reopen the same database.
     */
    private var myFile: File? = null
private var userID=""
    /**
     * Keeps the last picked date, so each new dialog opens on it.
     */
    private val calendar = Calendar.getInstance()
    /**
     * The day and month always have two digits, so dates written by the picker are already
     * zero-padded.
     */
    private val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    private lateinit var myModel:StockModel
    private lateinit var context: Context
    private lateinit var binding : ActivityStockMovementBinding
    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("Range")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_stock_movement)
        binding = ActivityStockMovementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets, because edge-to-edge drawing otherwise lets
        // content sit under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        edtDate=findViewById(R.id.edtDate)
        var dir:File?=getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        var folder=File("$dir${Globals.myFolder}")
        myFile=File(folder,Globals.myDBName)
        // The open handle goes into Globals.db, which saveMovement later closes and replaces.
        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath,null, null)
        var cur=Globals.db!!.rawQuery("SELECT userid FROM login",null)
        // If login has several rows, the last row's userid wins; with no rows userID stays empty.
        while (cur.moveToNext()){
            userID=cur.getString(0)
        }
        cur.close()
        // Index 0 is a prompt, and saveMovement rejects it by comparing the selected text.
        list= arrayListOf("Select Movement Type","Gifted", "Mortality", "Slaughtered" , "Pilfered")
        spnMoveType=findViewById(R.id.spnMoveType)
        context=this
        var arrAdapter= ArrayAdapter(context,android.R.layout.simple_spinner_dropdown_item,list)
        spnMoveType.adapter=arrAdapter
        var batchNames=ArrayList<String>()
        batchNames.add("Select Stock Batch")
        // Batches are listed newest first because batchid is sorted in descending order; the
        // prompt stays at index 0.
        var batchCursor: Cursor =Globals.db!!.rawQuery("SELECT batchid,batchname FROM stockbatch ORDER BY batchid DESC",null)
        try {
            while (batchCursor.moveToNext()){

                batchNames.add(batchCursor.getString(1).toString())
            }

            batchCursor.close()

            val batchAdapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item , batchNames)
            spnBatch  = findViewById(R.id.spnBatch)

            spnBatch.adapter = batchAdapter


        }catch (e:Exception){

            Toast.makeText(context,e.message.toString(),Toast.LENGTH_LONG).show()
        }


    }
    /**
     * Needs API 26 for LocalDate and ChronoUnit.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun saveMovement(view: View) {
        val batchName = binding.spnBatch.selectedItem.toString().trim()
        val date = binding.edtDate.text.toString().trim()
        val moveType = binding.spnMoveType.selectedItem.toString().trim()
        val qty = binding.edtQty.text.toString().trim()
        val comment = binding.edtComment.text.toString().trim()
        // The prompt entries are matched by their exact text, so changing them in onCreate means
        // changing these checks too.
        if(binding.spnBatch.selectedItem=="Select Stock Batch"){
            Toast.makeText(this,"Select Stock Batch",Toast.LENGTH_LONG).show()
            binding.spnBatch.requestFocus()
            return
        }
        if(date==""){
            Toast.makeText(this,"Select Movement Date",Toast.LENGTH_LONG).show()
            binding.spnBatch.requestFocus()
            return
        }
        if(moveType=="Select Movement Type"){
            Toast.makeText(this,"Please Select Movement Type",Toast.LENGTH_LONG).show()
            binding.edtDate.requestFocus()
            return
        }
        if(qty==""){
            Toast.makeText(this,"Please Enter Quantity",Toast.LENGTH_LONG).show()
            binding.edtQty.requestFocus()
            return
        }
        if(comment==""){
            Toast.makeText(this,"Please Enter Comment",Toast.LENGTH_LONG).show()
            binding.edtComment.requestFocus()
            return
        }
        try {
            Globals.db!!.close()
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath,null, null)
            // The insert and the sync record share this transaction: setTransactionSuccessful runs
            // only if both succeed, and endTransaction in finally rolls back otherwise.
            Globals.db!!.beginTransaction()
            // The batch is found by name; with duplicate names the last row wins. With no match,
            // batchDate stays empty, parseInt below throws, and the catch shows the error.
            val batchCursor: Cursor =Globals.db!!.rawQuery("SELECT batchDate,ageAtStock FROM stockBatch WHERE batchname=? ",arrayOf(batchName))
            var batchDate=""
            var ageAtStock=0
            while (batchCursor.moveToNext()) {
               batchDate = batchCursor.getString(0)
                ageAtStock=batchCursor.getInt(1)


            }
            batchCursor.close()
            //calculate age at move: zero-pad day and month of the movement date
            var day=date.substringBefore("/")
            if(day.length==1){
                day="0$day"
            }
            val monthAndYear=date.substringAfter("/")
            var month=monthAndYear.substringBefore("/")
            if(month.length==1){
                month="0$month"
            }
            // endDate is also the stored moveDate; a picked date in dd/MM/yyyy passes unchanged,
            // while a single-digit day such as 5 becomes 05.
            val endDate=day+"/"+month+"/"+monthAndYear.substringAfter("/")

            // Both dates are split as day/month/year, and a part that is not a number throws
            // NumberFormatException, which is caught below.
            var startDay=Integer.parseInt(batchDate.substringBefore("/"))
            var startMonthAndYear=batchDate.substringAfter("/")
            var startMonth=Integer.parseInt(startMonthAndYear.substringBefore("/"))
            var startYear=Integer.parseInt(startMonthAndYear.substringAfter("/"))
            var endDay=Integer.parseInt(endDate.substringBefore("/"))
            var endMonthAndYear=endDate.substringAfter("/")
            var endMonth=Integer.parseInt(endMonthAndYear.substringBefore("/"))
            var endYear=Integer.parseInt(endMonthAndYear.substringAfter("/"))


            // An invalid day or month throws DateTimeException.
            val stockDate= LocalDate.of(startYear,startMonth,startDay)
            val moveDate=LocalDate.of(endYear,endMonth,endDay)

            // Example: a stock date 10 days before the move date with ageAtStock 21 gives
            // ageAtMove 31; a move date before the stock date gives a negative difference.
            var diffInDays= ChronoUnit.DAYS.between(stockDate,moveDate)
            val ageAtMove=diffInDays+ageAtStock
            var dir: File? = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            var folder = File("$dir${Globals.myFolder}")
            // For an empty table MAX would return NULL, so COUNT is checked first and newMovementID
            // stays 1.
            var c:Cursor=Globals.db!!.rawQuery("SELECT COUNT(movementId) FROM stockMovement",null)
            var rowCount=""
            var newMovementID=1
            while (c.moveToNext()){
                rowCount=c.getString(0)
            }
            c.close()
            // Example: if the highest existing movementId is 7, newMovementID becomes 8.
            if(rowCount!="0"){
                c=Globals.db!!.rawQuery("SELECT MAX(movementId) FROM stockMovement",null)
                while (c.moveToNext()){
                    newMovementID=c.getInt(0)+1
                }
                c.close()
            }
            else{
                newMovementID=1
            }
            var sql=""
            var syncID=""
            var colsVals=""
            // The same random 20-character syncID goes into the row and into the sync record,
            // which ties the two together.
            syncID=Globals.getRandomString(20)
            // movementId is not set here; newMovementID only appears in the sync record below.
            sql="INSERT INTO stockMovement("
            sql+="batchName,moveDate,moveType,qty,ageAtMove,"
            sql+= "comment,syncID"
            sql+=")VALUES("
            sql+="?,?,?,?,?,"
            sql+="?,?"
            sql+=")"
            // qty is bound as the trimmed text, and ageAtMove as its decimal string.
            Globals.db!!.execSQL(sql, arrayOf<Any>(batchName,endDate,moveType,qty,ageAtMove.toString(),comment,syncID))
            // Each column name is joined to its value by ♀, and pairs are separated by φ, with no
            // separator after the last pair.
            colsVals="movementId♀$newMovementID"+"φ"
            colsVals+="batchName♀$batchName"+"φ"
            colsVals+="moveDate♀$endDate"+"φ"
            colsVals+="moveType♀$moveType"+"φ"
            colsVals+="qty♀$qty"+"φ"
            colsVals+="ageAtMove♀$ageAtMove"+"φ"
            colsVals+="comment♀$comment"+"φ"
            colsVals+="syncID♀$syncID"
            // Sends the user id read in onCreate, the table name, the syncID and the packed column
            // values.
            Globals.putInSyncTab(userID,"stockMovement","I",syncID,colsVals,"N")
            Globals.db!!.setTransactionSuccessful()
            Toast.makeText(this,"Movement Saved Successfully", Toast.LENGTH_SHORT).show()
            // Reached only after the transaction is marked successful; on an exception the fields
            // keep what was entered.
            clearFields()

        }
        catch (e: Exception) {
            // Any failure, from date parsing to SQL, lands here, and its message is shown after
            // the Insert prefix.
            Toast.makeText(this, "Insert: " + e.message.toString(), Toast.LENGTH_LONG).show()
        } finally {
            Globals.db!!.endTransaction()
        }
    }

    /**
     * Resets the date, type, quantity and comment, but leaves the batch spinner on its current
     * batch.
     */
    private fun clearFields() {
        var date=findViewById<TextView>(R.id.edtDate)
        var spnMoveType=findViewById<Spinner>(R.id.spnMoveType)
        var qty=findViewById<EditText>(R.id.edtQty)
        var comment=findViewById<EditText>(R.id.edtComment)
        date.text = ""
        spnMoveType.setSelection(0)
        qty.text.clear()
        comment.text.clear()
    }

    /**
     * Passes the trimmed batch name as the batchName extra, and refuses the prompt entry.
     */
    fun showAllMovement(view: View) {
        val intent= Intent(this,AllStockMovements::class.java)
        var batchName=findViewById<Spinner>(R.id.spnBatch).selectedItem.toString().trim()
        if(batchName=="Select Stock Batch"){
            Toast.makeText(this,"Please Select Stock Batch", Toast.LENGTH_SHORT).show()
            return
        }

        intent.putExtra("batchName",batchName)
        startActivity(intent)
    }



    fun showCalendar(view: View) {
        openDialog()
    }
    /**
     * Opens on the year, month and day held in calendar, with this activity as the listener.
     */
    private fun openDialog() {
        DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
   /**
    * DatePicker months are zero-based, as Calendar.set expects, so month is passed unchanged.
    */
   override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(year, month, dayOfMonth)
        displayFormattedDate(calendar.timeInMillis)
    }
    private fun displayFormattedDate(timestamp: Long){
       edtDate.text = formatter.format(timestamp)
    }
}
