/*
 * Builds an 80-day vaccination schedule for one batch and shows it in a grid. The batch name and
 * current age in days come from the intent, and the batch's species is looked up in stockBatch.
 * For each day 1 to 80, the species' entry in vaccinationProgram is taken, and any per-batch
 * vaccine row for that day overrides it. Each day is written into a scratch table,
 * vaccinationTemp, which is then read back in day order and turned into VaccinationTempModel rows
 * with a status. All access goes through the shared Globals.db handle, and errors inside the try
 * block appear as a toast.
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
import com.cyvibex.poultrysupport.databinding.ActivityAllVaccinationBinding
import java.io.File

class AllVaccination : DrawerBaseActivity() {

    private lateinit var binding: ActivityAllVaccinationBinding

    private lateinit var context: Context
    private lateinit var myFile: File
    private lateinit var myBatch: String
    private lateinit var myAgeToDate: String
    private lateinit var myModel: VaccinationTempModel
    private lateinit var list: ArrayList<VaccinationTempModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_all_vaccination)
        binding = ActivityAllVaccinationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The database path is the app's external documents directory plus Globals.myFolder, with
        // Globals.myDBName as the file name; AllVendors builds the same path.
        myFile = File(
            getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder,
            Globals.myDBName
        )
        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)

        // toString turns a missing extra into the text "null", so neither field is ever a Kotlin
        // null.
        myBatch = intent.getStringExtra("batchName").toString()
        myAgeToDate = intent.getStringExtra("day").toString()
        // limitDay is the batch's age in days and decides which unfinished days count as Pending
        // further down.
        val limitDay: Int = myAgeToDate.toInt()

        binding.tvBatchName.text= myBatch

        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)

        var speciesID: String = ""
        var program: String = ""
        var cnt: String = ""

        var j: Int = 0
        context = this
        try {

            val gridView = findViewById<GridView>(R.id.gridview1)

            myModel = VaccinationTempModel()
            list = ArrayList<VaccinationTempModel>()


            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)

            // Temporary table holding the vaccination schedule of the batch
            var q = "DROP TABLE  IF EXISTS vaccinationTemp "
            Globals.db!!.execSQL(q)

            q =
                "CREATE TABLE IF NOT EXISTS vaccinationTemp (Id INTEGER PRIMARY KEY AUTOINCREMENT,dayInt  INTEGER ,day TEXT, program TEXT DEFAULT '', dayActivity TEXT DEFAULT '', done TEXT DEFAULT 'N', batch TEXT DEFAULT '')"
            Globals.db!!.execSQL(q)

            // Species of the batch
            var query = "SELECT speciesID FROM stockBatch WHERE batchName=?"
            var c = Globals.db!!.rawQuery(query, arrayOf(myBatch))

            // If several stockBatch rows match, the last speciesID read wins; if none match,
            // speciesID stays empty and the count below finds no program.
            while (c.moveToNext()) {
                speciesID = c.getString(0)
            }

            c.close()

            query =
                "SELECT COUNT (*) FROM vaccinationProgram WHERE speciesID=?"

            c = Globals.db!!.rawQuery(query, arrayOf(speciesID))
            while (c.moveToNext()) {
                cnt = c.getString(0)
            }

            c.close()
            // With no program for the species, onCreate returns before the grid gets an adapter,
            // so only the batch name is shown.
            if (cnt=="0"){
                return
            }

            // j rises in step with i, so dayInt always equals the day number written into the day
            // label.
            for (i in 1..80) {
                //days program
                j = j + 1
                query =
                    "SELECT day$i FROM vaccinationProgram WHERE speciesID=?"
                c = Globals.db!!.rawQuery(query, arrayOf(speciesID))
                program = ""
                while (c.moveToNext()) {
                    // A null cell leaves program empty; if several program rows match, the last
                    // one read wins.
                    if (c.getString(0) != null) program = c.getString(0)
                }
                c.close()

                //days activities from vaccine
                var day="Day$i"
                var dayActivity=""
                var dayDone=""
                query =
                    "SELECT COUNT(*) FROM vaccine WHERE batchName =? AND day=?"
                c = Globals.db!!.rawQuery(query, arrayOf(myBatch, i.toString()))
                while (c.moveToNext()) {
                    cnt = c.getString(0)
                }
                c.close()
                // Vaccine rows for this batch and day take precedence: admin replaces the program
                // text, comment becomes dayActivity and done becomes dayDone. Days without such
                // rows keep dayDone empty.
                if (cnt!="0") {
                    query =
                        "SELECT admin,comment,done FROM vaccine WHERE batchName =? AND day=?"
                    c = Globals.db!!.rawQuery(query, arrayOf(myBatch, i.toString()))
                    dayActivity = ""
                    dayDone = ""
                    while (c.moveToNext()) {
                        if (c.getString(0) != null) {
                            program = c.getString(0)
                        }

                        if (c.getString(1) != null) {
                            dayActivity = c.getString(1)
                        }

                        if (c.getString(2) != null) {
                            dayDone = c.getString(2)
                        }
                    }

                    c.close()

                }

                query =
                    "INSERT INTO vaccinationTemp("
                query =
                    query+
                            "dayInt,day,program,dayActivity,done,batch"
                query = query +
                        ")VALUES(" +
                        "?,?,?,?,?,?" +
                        ")"
                // j is passed as text, but the INTEGER affinity of dayInt stores it as a number,
                // so ORDER BY dayInt sorts 2 before 10.
                Globals.db!!.execSQL(query, arrayOf<Any>(j.toString(), day, program, dayActivity, dayDone, myBatch))

            }

            query =
                "SELECT dayInt,day,program,dayActivity,done  FROM vaccinationTemp WHERE batch=? "
            query = query + " ORDER BY dayInt ASC"
            c = Globals.db!!.rawQuery(query, arrayOf(myBatch))

            // The first row is read after moveToFirst, and the while loop then continues from the
            // second row, so each row is added once.
            if (c.count > 0) {
                c.moveToFirst()
                myModel = VaccinationTempModel()

                myModel.dayInt = c.getInt(0)

                if (c.getString(1).toString() != null) {
                    myModel.day = c.getString(1).toString()
                }

                if (c.getString(2).toString() != null) {
                    myModel.program = c.getString(2).toString()
                }

                if (c.getString(3).toString() != null) {
                    myModel.dayActivity = c.getString(3).toString()
                }

                if (c.getString(4) != null) {
                    val doneFlag=c.getString(4)
                    var status:String=""
                    // Example with limitDay 10: on day 7 with done "N" or "", the status is
                    // Pending; on day 12 it is "-". A done value of "Y" gives Done whatever the
                    // day.
                    if (limitDay>=myModel.dayInt && (doneFlag=="N" || doneFlag=="")){
                        status="Pending"
                    }else{
                        status="-"
                    }
                    if (c.getString(4)=="Y"){
                        status="Done"
                    }
                    myModel.done=status
                }

                list.add(myModel)
            }
            while (c.moveToNext()) {

                myModel = VaccinationTempModel()

                myModel.dayInt = c.getInt(0)

                if (c.getString(1).toString() != null) {
                    myModel.day = c.getString(1).toString()
                }

                if (c.getString(2).toString() != null) {
                    myModel.program = c.getString(2).toString()
                }

                if (c.getString(3).toString() != null) {
                    myModel.dayActivity = c.getString(3).toString()
                }

                if (c.getString(4) != null) {
                    val doneFlag=c.getString(4)
                    var status:String=""
                    if (limitDay>=myModel.dayInt && (doneFlag=="N" || doneFlag=="")){
                        status="Pending"
                    }else{
                        status="-"
                    }
                    if (c.getString(4)=="Y"){
                        status="Done"
                    }
                    myModel.done=status
                }

                list.add(myModel)
            }
            c.close()


            gridView.adapter = VaccinationGridViewAdapter(this, list)

            // The scratch table is dropped once the adapter holds the list, because the grid reads
            // only the in-memory models.
            q = "DROP TABLE vaccinationTemp "
            Globals.db!!.execSQL(q)
            Globals.db!!.close()

        } catch (e: Exception) {
            // Any SQL, cursor or parsing failure inside the block is reported as a long toast with
            // the exception message.
            Toast.makeText(context, e.message.toString(), Toast.LENGTH_LONG).show()

        }


    }
}
