package com.cyvibex.poultrysupport

import android.content.Context
import android.content.Intent
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.cyvibex.poultrysupport.databinding.ActivityVaccinationBinding

import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale

/**
 * Screen for recording the vaccination due on a stock batch's current age in days. onCreate opens
 * the database and fills the batch spinner. Picking a batch runs onItemSelected, which works out
 * the batch's age, looks up that day's vaccine and shows whether it has been recorded. setDone
 * then inserts or updates the vaccine row and logs the change in the sync table. The database file
 * is shared through Globals.db, which each step reopens.
 */
class Vaccination : DrawerBaseActivity(), AdapterView.OnItemSelectedListener {

    private val calendar = Calendar.getInstance()
    /**
     * Overwritten in onCreate with each loaded batch name, then set to the batch chosen in the
     * spinner.
     */
    var batchName = ""
    /**
     * Set in onCreate and reused by onItemSelected, so a batch can only be handled after onCreate
     * has run.
     */
    private lateinit var myFile: File
    private lateinit var context: Context
    private lateinit var spnBatch: Spinner
    var myBatch = ""
    private var userID = ""
    /**
     * Total age in days from the last onItemSelected, as text; showAllVaccination passes it on to
     * AllVaccination.
     */
    var myAgeToDate = ""
    private val formatter = SimpleDateFormat("dd/MM/YYYY", Locale.US)
    private lateinit var binding: ActivityVaccinationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_vaccination)
        binding = ActivityVaccinationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The database lives in the app's documents directory plus Globals.myFolder; setDone
        // rebuilds this same path before it writes.
        val myFolderPath =
            "${this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}${Globals.myFolder}"

        val myPath = File(myFolderPath)
        myFile = File(myPath, Globals.myDBName)
        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)
        context = this

        try {
            //this is for stock batch selection
            val batchList = ArrayList<String>()
            // Position 0 is this placeholder. onItemSelected returns on position 0, and setDone
            // and showAllVaccination compare the selected text with this exact string, so all
            // three must stay identical.
            batchList.add("Select Stock Batch")
            // Batches are listed newest first by batchid; only the name (column 1) goes into the
            // list.
            val batchQuery = Globals.db?.rawQuery(
                "SELECT batchid,batchname FROM stockbatch ORDER BY batchid DESC", null
            )
            while (batchQuery!!.moveToNext()) {
                batchName = batchQuery.getString(1).toString()
                batchList.add(batchName)
            }
            batchQuery.close()

            val batchAdapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_dropdown_item, batchList
            )
            spnBatch = findViewById(R.id.spnBatch)
            spnBatch.adapter = batchAdapter
            // The spinner's first selection, the placeholder, only clears the fields, because
            // onItemSelected returns on position 0.
            spnBatch.onItemSelectedListener = this

            // retrieve userid for the sync table
            val c = Globals.db?.rawQuery("SELECT userid FROM login", null)!!
            while (c.moveToNext()) {
                userID = c.getString(0)
            }
            c.close()
        } catch (ex: Exception) {
            Toast.makeText(
                context,
                ex.message.toString(), Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Fields are cleared first, so values from the previously selected batch never remain on
     * screen, even when this method returns early.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        clearFields()
        if (position == 0) {
            return
        }
        batchName = parent?.getItemAtPosition(position).toString()

        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)

        val batchQuery = Globals.db?.rawQuery(
            "SELECT batchDate,ageAtStock FROM stockBatch WHERE batchname=? ", arrayOf(batchName)
        )!!
        var stockDate = ""
        var ageAtStock = 0
        // If several stock batches share the name, the last row read supplies the date and age at
        // stock.
        while (batchQuery.moveToNext()) {
            stockDate = batchQuery.getString(0)
            ageAtStock = batchQuery.getInt(1)
        }
        batchQuery.close()
        // The stored date is split on "/" as day/month/year, and single-digit day and month get a
        // leading zero, so a day of 5 becomes 05. The year is everything after the second slash.
        var day = stockDate.substringBefore("/")
        if (day.length == 1) {
            day = "0$day"
        }

        var month = stockDate.substringAfter("/")
        month = month.substringBefore("/")
        if (month.length == 1) {
            month = "0$month"
        }

        var year = stockDate.substringAfter("/")
        year = year.substringAfter("/")

        stockDate = "$day/$month/$year"
        // LocalDate.toString() is yyyy-MM-dd
        val presentDate = LocalDate.now().toString()
        day = stockDate.substringBefore("/")
        month = stockDate.substringAfter("/")
        month = month.substringBefore("/")
        year = stockDate.substringAfter("/")
        year = year.substringAfter("/")
        // LocalDate.toString() gives year-month-day separated by "-", so today is split on "-"
        // rather than "/".
        val presentYear = presentDate.substringBefore("-").toInt()
        var presentMonth = presentDate.substringAfter("-")
        presentMonth = presentMonth.substringBefore("-")
        val presentDay = presentDate.substringAfter("-").substringAfter("-")

        // Each part must parse as a number and form a real calendar date, or toInt or LocalDate.of
        // throws.
        val dateOfStock = LocalDate.of(year.toInt(), month.toInt(), day.toInt())
        val todayDate = LocalDate.of(presentYear, presentMonth.toInt(), presentDay.toInt())
        // The age is the days since stocking plus the age at stocking. A batch stocked 10 days ago
        // at 7 days old is 17, so it reads column Day17 and is saved as day 17.
        val totalAge = ChronoUnit.DAYS.between(dateOfStock, todayDate) + ageAtStock
        myAgeToDate = totalAge.toString()
        val myAge = totalAge.toString()
        val speciesTv = findViewById<TextView>(R.id.tvSpecies)
        val commentTv = findViewById<TextView>(R.id.edtComment)
        val dayTv = findViewById<TextView>(R.id.tvDay)
        val vaccineTv = findViewById<TextView>(R.id.tvVaccine)
        val doneTv = findViewById<TextView>(R.id.tvDone)

        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)
        var c = Globals.db?.rawQuery(
            "SELECT speciesID FROM stockBatch WHERE batchName=?",
            arrayOf(batchName)
        )!!
        var speciesId = 0
        while (c.moveToNext()) {
            speciesId = c.getInt(0)
        }
        c.close()
        // vaccinationProgram holds one column per day of age, so the column name is built from the
        // age: a bird aged 21 reads column Day21. The columns are Day1 to Day80; any other age has
        // no programme and reads as an empty vaccine.
        val sql = "SELECT Day" + myAge + " FROM vaccinationProgram WHERE speciesID=" + "'" + speciesId + "'"
        var vaccine = ""
        if (totalAge in 1..80) {
            c = Globals.db?.rawQuery(sql, null)!!
            while (c.moveToNext()) {
                // NULL cells are skipped, so a day with no entry leaves vaccine empty, which
                // setDone refuses to save.
                if (c.getString(0) != null) vaccine = c.getString(0)
            }
            c.close()
        }

        c = Globals.db?.rawQuery(
            "SELECT speciesName FROM species WHERE speciesID=" + "'" + speciesId + "'",
            null
        )!!
        var species = ""
        while (c.moveToNext()) {
            species = c.getString(0)
        }
        c.close()
        // The species name is shown even when the early return below leaves the day, vaccine and
        // status fields blank.
        speciesTv.text = species
        val sqlProgramCount = "SELECT COUNT (speciesID) FROM vaccinationProgram WHERE speciesID=" + "'" + speciesId + "'"
        c = Globals.db?.rawQuery(sqlProgramCount, null)!!
        var recNum = ""
        while (c.moveToNext()) {
            recNum = c.getString(0)
        }
        c.close()
        // With no programme rows for this species, nothing else is filled in and the user is asked
        // to set one up first.
        if (recNum == "0") {
            Toast.makeText(
                this, "Please go and setup vaccination program for $species", Toast.LENGTH_SHORT
            ).show()
            return
        }

        //check if any activity exists for this batch on this day
        val sqlVaccineCount = "SELECT COUNT (batchName) FROM vaccine WHERE batchName=? AND day=?"
        c = Globals.db?.rawQuery(sqlVaccineCount, arrayOf(batchName, myAge))!!

        var count = "0"
        while (c.moveToNext()) {
            count = c.getString(0)
        }
        c.close()

        var status = ""
        var comment = ""
        doneTv.setBackgroundColor(Color.parseColor("#FF0000"))
        // No vaccine row for this batch and day means Pending on red. Otherwise it is Done on
        // green, and the saved comment is loaded into the edit field. The save button stays
        // enabled, so setDone can update the existing record.
        if (count == "0") {
            doneTv.setBackgroundColor(Color.parseColor("#FF0000")) // red
            doneTv.setTextColor(Color.parseColor("#FFFFFF"))
            status = "Pending"

        } else {
            doneTv.setBackgroundColor(Color.parseColor("#006400")) // green
            doneTv.setTextColor(Color.parseColor("#FFFFFF"))
            status = "Done"

            val commentCursor = Globals.db?.rawQuery(
                "SELECT comment FROM vaccine WHERE batchName=? AND day=?",
                arrayOf(batchName, myAge)
            )!!
            while (commentCursor.moveToNext()) {
                if (commentCursor.getString(0) != null) comment = commentCursor.getString(0)
            }
            commentCursor.close()

        }
        commentTv.text = comment
        // setDone recovers the day by taking the text after "Day" and trimming it, so this format
        // and that parsing must stay in step.
        dayTv.text = "Day $myAge"
        vaccineTv.text = vaccine
        doneTv.text = status
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }

    /**
     * Saves the displayed day's activity for the selected batch, reading the batch, day, vaccine
     * and comment back from the views. If no row exists for that batch and day, it inserts one and
     * logs an "I" sync entry. Otherwise it updates the row and adds or refreshes a "U" entry. The
     * writes made through Globals.db happen in one transaction.
     */
    fun setDone(view: View) {
        val day = findViewById<TextView>(R.id.tvDay).text.toString().substringAfter("Day").trim()
        val vaccine = findViewById<TextView>(R.id.tvVaccine).text.toString()
        try {
            var count = ""
            val myBatchName = findViewById<Spinner>(R.id.spnBatch).selectedItem.toString().trim()
            val comment = findViewById<EditText>(R.id.edtComment).text.toString()
            // The vaccine text shown for the day is what gets stored in the admin column.
            val adm = findViewById<TextView>(R.id.tvVaccine).text.toString()

            //validation
            if (myBatchName == "Select Stock Batch") {
                Toast.makeText(this, "Please select a stock batch ", Toast.LENGTH_SHORT).show()
                return
            } else if (comment == "") {
                val edtComment = findViewById<EditText>(R.id.edtComment)
                edtComment.findFocus()
                Toast.makeText(this, "Day's activity cannot be empty", Toast.LENGTH_SHORT).show()
                return
            } else if (vaccine == "N/A" || vaccine == "") {
                Toast.makeText(this, "Vaccination program not set for this day", Toast.LENGTH_SHORT)
                    .show()
                return
            }

            myFile = File(
                "${this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}${Globals.myFolder}",
                Globals.myDBName
            )
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)
            // The transaction is committed only if setTransactionSuccessful is reached below;
            // every other path ends it in the catch or finally block, which rolls the writes back.
            Globals.db!!.beginTransaction()
            var c = Globals.db?.rawQuery("SELECT COUNT(vaccineID) FROM vaccine WHERE batchName=? AND day=?", arrayOf(myBatchName, day))!!
            while (c.moveToNext()) {
                count = c.getString(0)
            }
            c.close()
            // The sync payload gets MAX(vaccineID)+1 as the row's id. The INSERT below does not
            // list vaccineID, so the stored id comes from the table itself.
            var vaccineId = 1
            if (count == "0") {
                c = Globals.db?.rawQuery(
                    "SELECT COUNT(*) FROM vaccine WHERE batchName=? AND day=?",
                    arrayOf(myBatchName, day)
                )!!
                while (c.moveToNext()) {
                    count = c.getString(0)
                }
                c.close()
                if (count == "0") {
                    c = Globals.db?.rawQuery(
                        "SELECT MAX(vaccineID) FROM vaccine", null
                    )!!
                    while (c.moveToNext()) {
                        vaccineId = c.getInt(0) + 1
                    }
                    c.close()
                }

                // record the change in the sync table
                var key = ""
                var myColsVals = ""

                // The random 20-character key becomes the row's syncID. The update branch later
                // uses it to find this row's vaccineID and its sync entry.
                key = Globals.getRandomString(20)
                var cols = "syncID,batchName,day,admin,done,comment"
                var sqlInsert = "INSERT INTO vaccine ("
                sqlInsert += "$cols)VALUES("
                sqlInsert += "?,?,?,?,'Y',?"
                sqlInsert += ")"
                Globals.db!!.execSQL(sqlInsert, arrayOf<Any>(key, myBatchName, day, adm, comment))

                // The payload stores each column as name♀value, with φ between pairs and none
                // after the last. For example, "day♀17φ…φsyncID♀key".
                myColsVals = "vaccineId♀${vaccineId}φ"
                myColsVals += "batchName♀${myBatchName}φ"
                myColsVals += "day♀${day}φ"
                myColsVals += "admin♀${adm}φ"
                myColsVals += "comment♀${comment}φ"
                myColsVals += "done♀Yφ"
                myColsVals += "syncID♀$key"
                Globals.putInSyncTab(userID, "vaccine", "I", key, myColsVals, "N")
            } else {
                // The existing row's syncID is read first, and its vaccineID is then looked up by
                // that syncID for the payload.
                var edtQuery = "SELECT syncID FROM vaccine WHERE batchName='" + "$myBatchName" + "' AND day='$day'"
                var syncID = ""
                c = Globals.db?.rawQuery(edtQuery, null)!!
                while (c.moveToNext()) {
                    syncID = c.getString(0)
                }
                c.close()
                vaccineId = DatabaseUtils.longForQuery(Globals.db, "SELECT vaccineID FROM vaccine WHERE syncID=?", arrayOf(syncID)).toInt()

                edtQuery = "UPDATE vaccine SET admin=?,comment=?,done='Y' "
                edtQuery += " WHERE batchName=? AND day=?"
                Globals.db!!.execSQL(edtQuery, arrayOf<Any>(adm, comment, myBatchName, day))
                var myColsVals = "vaccineId♀${vaccineId}φ"
                myColsVals += "batchName♀${myBatchName}φ"
                myColsVals += "day♀${day}φ"
                myColsVals += "admin♀${adm}φ"
                myColsVals += "comment♀${comment}φ"
                myColsVals += "done♀Yφ"
                myColsVals += "syncID♀$syncID"
                // "N" means no pending sync entry exists for this syncID, so an update entry is
                // added. Otherwise the pending entry (done='N') gets the new column values and
                // keeps its operation type, so the row has one pending entry holding its latest
                // values.
                if (Globals.checkIfUndoneExists(syncID) == "N") {
                    // no pending sync entry for this syncID yet, add one
                    Globals.putInSyncTab(userID, "vaccine", "U", syncID, myColsVals, "N")
                } else {
                    val syncQuery =
                        "UPDATE syncTab SET colsVals=? WHERE syncID=? AND done='N'"
                    Globals.db!!.execSQL(syncQuery, arrayOf<Any>(myColsVals, syncID))
                }
            }

            // Globals.transError is shared state outside this method. When it reads "true", the
            // commit is skipped and finally rolls the writes back.
            if (Globals.transError == "true") {
                Globals.transError = "true"
            } else {
                Globals.db!!.setTransactionSuccessful()
                Globals.transError = "false"
            }
            // The button is disabled after saving and re-enabled by clearFields when another batch
            // is selected.
            binding.tvDone.setBackgroundColor(Color.parseColor("#006400"))
            binding.tvDone.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvDone.text = "Done"
            val button = findViewById<Button>(R.id.btnSave)
            button.isEnabled = false
            Toast.makeText(this, "Vaccination/medication activity recorded", Toast.LENGTH_SHORT)
                .show()
        } catch (ex: Exception) {
            // Ending the transaction without marking it successful rolls back every write made
            // above. The inTransaction check stops finally from ending it a second time.
            if (Globals.db!!.inTransaction()) Globals.db!!.endTransaction()
            Toast.makeText(this, "Insert: " + ex.message, Toast.LENGTH_SHORT).show()
        } finally {
            if (Globals.db!!.inTransaction()) Globals.db!!.endTransaction()
        }
    }

    /**
     * Resets the screen to its unselected state: fields are blank, the status background is dark
     * grey and the save button is enabled again.
     */
    private fun clearFields() {
        val dayTv = findViewById<TextView>(R.id.tvDay)
        val vaccineTv = findViewById<TextView>(R.id.tvVaccine)
        val doneTv = findViewById<TextView>(R.id.tvDone)
        val commentTv = findViewById<EditText>(R.id.edtComment)
        val button = findViewById<Button>(R.id.btnSave)
        button.isEnabled = true
        dayTv.text = ""
        vaccineTv.text = ""
        doneTv.text = ""
        doneTv.setBackgroundColor(Color.DKGRAY)
        commentTv.text.clear()
    }

    /**
     * Opens AllVaccination for the chosen batch, passing its name and the age computed by the last
     * onItemSelected as "day".
     */
    fun showAllVaccination(view: View) {
        val intent = Intent(this, AllVaccination::class.java)
        val selectedBatch = spnBatch.selectedItem.toString().trim()
        if (selectedBatch == "Select Stock Batch") {
            Toast.makeText(this, "Please Select Stock Batch", Toast.LENGTH_SHORT).show()
            return
        } else {
            intent.putExtra("batchName", selectedBatch)
            intent.putExtra("day", myAgeToDate)
            startActivity(intent)
        }
    }

}
