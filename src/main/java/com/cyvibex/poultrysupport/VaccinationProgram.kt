/*
 * Lets a user keep an 80-day schedule of free-text entries for each species, stored in a local
 * SQLite file, and edit, save and print it from one screen. onCreate opens the database into the
 * shared Globals.db, reads the user id and fills the species spinner. Choosing a species clears
 * the 80 day fields and reloads them from the vaccinationProgram row keyed by userID and
 * speciesID. Saving writes that row inside a transaction, inserting or updating it, and records a
 * matching syncTab entry before reloading the screen from the database. Printing renders the
 * fields as they currently appear into HTML and sends it to the print framework.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyvibex.poultrysupport.databinding.ActivityVaccinationProgramBinding
import java.io.File

/**
 * Acts as its own spinner listener, so every species change goes through onItemSelected. All
 * database work uses the shared Globals.db handle, which onCreate and saveVaccinationProgram
 * reopen and reassign.
 */
class VaccinationProgram : DrawerBaseActivity(), AdapterView.OnItemSelectedListener {

    // Declare helpful variables
    private lateinit var binding: ActivityVaccinationProgramBinding
    /**
     * Points at the database file, built from the app's external documents directory plus
     * Globals.myFolder and Globals.myDBName; onCreate and saveVaccinationProgram both set it
     * before opening.
     */
    private var myFile: File? = null
    private var context: Context? = null
    /**
     * Starts empty and is filled once in onCreate from the login table; every query and write here
     * filters or keys on it, so a missing login row leaves all lookups matching userID "".
     */
    private var userID = ""
    private lateinit var spnSpecies: Spinner
    /**
     * Backs the spinner adapter, with the "Select Species" placeholder at index 0 followed by
     * species names in ascending order.
     */
    private lateinit var speciesNames: ArrayList<String>
    /**
     * Stays null except while a print job's page is loading.
     */
    private var printWebView: WebView? = null

    /**
     * Runs in a fixed order: build the UI, open the database, read the user, then fill the
     * spinner. The spinner listener is attached last, so the first load can only happen once
     * userID is known.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Load UI
        enableEdgeToEdge()
        setContentView(R.layout.activity_vaccination_program)

        // The binding's root becomes the visible content, so the binding.edtDay fields read and
        // written elsewhere are the views on screen.
        binding = ActivityVaccinationProgramBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing lets content sit under the system bars, so the root view is padded
        // by the bar insets to keep the fields reachable.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Find the database and Open Database
        myFile = File(
            getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder,
            Globals.myDBName
        )
        // Opens the file, or creates it if it is absent, and stores the handle in Globals.db for
        // the rest of this screen to share.
        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
        // Every login row is read, and each assignment overwrites userID, so the last row returned
        // wins; with no rows userID stays "".
        var c = Globals.db!!.rawQuery("SELECT userid FROM login", null)
        while (c.moveToNext()) {
            userID = c.getString(0)
        }
        c.close()

        // Loading species to spinners
        spnSpecies = findViewById(R.id.spnSpecies)
        // A fresh list is built on each onCreate, so the spinner never carries entries from an
        // earlier instance.
        speciesNames = ArrayList()

        // Populate spinners
        speciesNames.add("Select Species")
        // Names come back sorted ascending, so the spinner order follows the species table's names
        // and not their ids.
        c = Globals.db!!.rawQuery("SELECT speciesName FROM species ORDER BY speciesName ASC", null)
        while (c.moveToNext()) {
            speciesNames.add(c.getString(0).toString())
        }
        c.close()

        // Set values from species table to spinner
        val speciesAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            speciesNames
        )
        // The adapter shows speciesNames in order, so spinner position 1 is the first name
        // returned by the query.
        spnSpecies.adapter = speciesAdapter
        // A Spinner reports its initial selection once it has been laid out, so onItemSelected
        // also runs at startup with the placeholder selected.
        spnSpecies.onItemSelectedListener = this
    }

    /**
     * Fires on every selection, including the initial one. The fields are emptied before the
     * check, so even a selection from another AdapterView using this listener leaves them blank.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        clearFields()
        if (parent == spnSpecies) {
            loadVaccinationProgram()
        }
    }

    /**
     * Nothing needs resetting when the selection is lost, so this is left empty.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Empties all 80 day fields. loadVaccinationProgram calls it first so that days whose column
     * is null, or a species with no saved row, do not show text left over from the previous
     * species.
     */
    private fun clearFields() {
        binding.edtDay1.setText("")
        binding.edtDay2.setText("")
        binding.edtDay3.setText("")
        binding.edtDay4.setText("")
        binding.edtDay5.setText("")
        binding.edtDay6.setText("")
        binding.edtDay7.setText("")
        binding.edtDay8.setText("")
        binding.edtDay9.setText("")
        binding.edtDay10.setText("")
        binding.edtDay11.setText("")
        binding.edtDay12.setText("")
        binding.edtDay13.setText("")
        binding.edtDay14.setText("")
        binding.edtDay15.setText("")
        binding.edtDay16.setText("")
        binding.edtDay17.setText("")
        binding.edtDay18.setText("")
        binding.edtDay19.setText("")
        binding.edtDay20.setText("")
        binding.edtDay21.setText("")
        binding.edtDay22.setText("")
        binding.edtDay23.setText("")
        binding.edtDay24.setText("")
        binding.edtDay25.setText("")
        binding.edtDay26.setText("")
        binding.edtDay27.setText("")
        binding.edtDay28.setText("")
        binding.edtDay29.setText("")
        binding.edtDay30.setText("")

        // Days 31 to 60 follow the same pattern.
        binding.edtDay31.setText("")
        binding.edtDay32.setText("")
        binding.edtDay33.setText("")
        binding.edtDay34.setText("")
        binding.edtDay35.setText("")
        binding.edtDay36.setText("")
        binding.edtDay37.setText("")
        binding.edtDay38.setText("")
        binding.edtDay39.setText("")
        binding.edtDay40.setText("")
        binding.edtDay41.setText("")
        binding.edtDay42.setText("")
        binding.edtDay43.setText("")
        binding.edtDay44.setText("")
        binding.edtDay45.setText("")
        binding.edtDay46.setText("")
        binding.edtDay47.setText("")
        binding.edtDay48.setText("")
        binding.edtDay49.setText("")
        binding.edtDay50.setText("")
        binding.edtDay51.setText("")
        binding.edtDay52.setText("")
        binding.edtDay53.setText("")
        binding.edtDay54.setText("")
        binding.edtDay55.setText("")
        binding.edtDay56.setText("")
        binding.edtDay57.setText("")
        binding.edtDay58.setText("")
        binding.edtDay59.setText("")
        binding.edtDay60.setText("")

        // Days 61 to 80 complete the set, which matches the 80 columns read and written elsewhere.
        binding.edtDay61.setText("")
        binding.edtDay62.setText("")
        binding.edtDay63.setText("")
        binding.edtDay64.setText("")
        binding.edtDay65.setText("")
        binding.edtDay66.setText("")
        binding.edtDay67.setText("")
        binding.edtDay68.setText("")
        binding.edtDay69.setText("")
        binding.edtDay70.setText("")
        binding.edtDay71.setText("")
        binding.edtDay72.setText("")
        binding.edtDay73.setText("")
        binding.edtDay74.setText("")
        binding.edtDay75.setText("")
        binding.edtDay76.setText("")
        binding.edtDay77.setText("")
        binding.edtDay78.setText("")
        binding.edtDay79.setText("")
        binding.edtDay80.setText("")
    }

    /**
     * Resolves the selected name to a speciesID, counts this user's rows for that species and, if
     * any exist, copies the 80 day columns of the first row into the matching fields. Any
     * exception is reported as a toast rather than thrown, so a failed load leaves the fields
     * empty.
     */
    private fun loadVaccinationProgram() {
        try {
            // Clearing here as well as in onItemSelected means a call from
            // saveVaccinationProgram's finally block also starts from blank fields.
            clearFields()
            val sqlSpecies = "SELECT speciesID FROM species WHERE speciesName=?"
            var c: Cursor = Globals.db!!.rawQuery(
                sqlSpecies,
                arrayOf(binding.spnSpecies.selectedItem.toString().trim())
            )
            var count = ""
            var species = ""
            // If no species has this name, as with the "Select Species" placeholder, species stays
            // "" and the later queries match no rows.
            while (c.moveToNext()) {
                species = c.getString(0)
            }
            c.close()

            // Checking to see if the records are not in existing already
            val sqlCount =
                "SELECT COUNT(speciesId) FROM vaccinationProgram WHERE userID=? AND speciesID=?"
            // The count is keyed on both userID and species, so one user's program is never loaded
            // for another.
            c = Globals.db!!.rawQuery(sqlCount, arrayOf(userID, species))
            while (c.moveToNext()) {
                count = c.getString(0)
            }
            c.close()
            // COUNT always returns one row, so count holds the number as text; for example "0"
            // skips loading and leaves the cleared fields, while "1" or more goes on to read the
            // row.
            if (count != "0") {
                // If the program exists then load up the program
                val mySqlQry = "SELECT " +
                        "day1,day2,day3,day4,day5,day6,day7,day8,day9,day10," +
                        "day11,day12,day13,day14,day15,day16,day17,day18,day19,day20," +
                        "day21,day22,day23,day24,day25,day26,day27,day28,day29,day30," +
                        "day31,day32,day33,day34,day35,day36,day37,day38,day39,day40," +
                        "day41,day42,day43,day44,day45,day46,day47,day48,day49,day50," +
                        "day51,day52,day53,day54,day55,day56,day57,day58,day59,day60," +
                        "day61,day62,day63,day64,day65,day66,day67,day68,day69,day70," +
                        "day71,day72,day73,day74,day75,day76,day77,day78,day79,day80" +
                        " FROM vaccinationProgram WHERE userID=? AND speciesID=?"
                // Selects the 80 day columns in order, so column index i maps to field
                // edtDay(i+1); for example, index 0 is day1 and goes to edtDay1.
                c = Globals.db!!.rawQuery(mySqlQry, arrayOf(userID, species))
                // With more than one matching row, only the first row's values reach the screen.
                if (c.count > 0) {
                    c.moveToFirst()
                    // A null column is skipped rather than set, so that field keeps the empty text
                    // from clearFields.
                    if (c.getString(0) != null) {
                        binding.edtDay1.setText(c.getString(0))
                    }
                    if (c.getString(1) != null) {
                        binding.edtDay2.setText(c.getString(1))
                    }
                    if (c.getString(2) != null) {
                        binding.edtDay3.setText(c.getString(2))
                    }
                    if (c.getString(3) != null) {
                        binding.edtDay4.setText(c.getString(3))
                    }
                    if (c.getString(4) != null) {
                        binding.edtDay5.setText(c.getString(4))
                    }
                    if (c.getString(5) != null) {
                        binding.edtDay6.setText(c.getString(5))
                    }
                    if (c.getString(6) != null) {
                        binding.edtDay7.setText(c.getString(6))
                    }
                    if (c.getString(7) != null) {
                        binding.edtDay8.setText(c.getString(7))
                    }
                    if (c.getString(8) != null) {
                        binding.edtDay9.setText(c.getString(8))
                    }
                    if (c.getString(9) != null) {
                        binding.edtDay10.setText(c.getString(9))
                    }
                    if (c.getString(10) != null) {
                        binding.edtDay11.setText(c.getString(10))
                    }
                    if (c.getString(11) != null) {
                        binding.edtDay12.setText(c.getString(11))
                    }
                    if (c.getString(12) != null) {
                        binding.edtDay13.setText(c.getString(12))
                    }
                    if (c.getString(13) != null) {
                        binding.edtDay14.setText(c.getString(13))
                    }
                    if (c.getString(14) != null) {
                        binding.edtDay15.setText(c.getString(14))
                    }
                    if (c.getString(15) != null) {
                        binding.edtDay16.setText(c.getString(15))
                    }
                    if (c.getString(16) != null) {
                        binding.edtDay17.setText(c.getString(16))
                    }
                    if (c.getString(17) != null) {
                        binding.edtDay18.setText(c.getString(17))
                    }
                    if (c.getString(18) != null) {
                        binding.edtDay19.setText(c.getString(18))
                    }
                    if (c.getString(19) != null) {
                        binding.edtDay20.setText(c.getString(19))
                    }
                    if (c.getString(20) != null) {
                        binding.edtDay21.setText(c.getString(20))
                    }
                    if (c.getString(21) != null) {
                        binding.edtDay22.setText(c.getString(21))
                    }
                    if (c.getString(22) != null) {
                        binding.edtDay23.setText(c.getString(22))
                    }
                    if (c.getString(23) != null) {
                        binding.edtDay24.setText(c.getString(23))
                    }
                    if (c.getString(24) != null) {
                        binding.edtDay25.setText(c.getString(24))
                    }
                    if (c.getString(25) != null) {
                        binding.edtDay26.setText(c.getString(25))
                    }
                    if (c.getString(26) != null) {
                        binding.edtDay27.setText(c.getString(26))
                    }
                    if (c.getString(27) != null) {
                        binding.edtDay28.setText(c.getString(27))
                    }
                    if (c.getString(28) != null) {
                        binding.edtDay29.setText(c.getString(28))
                    }
                    if (c.getString(29) != null) {
                        binding.edtDay30.setText(c.getString(29))
                    }
                    // Index 30 starts the second block of thirty, with day31 going to edtDay31.
                    if (c.getString(30) != null) {
                        binding.edtDay31.setText(c.getString(30))
                    }
                    if (c.getString(31) != null) {
                        binding.edtDay32.setText(c.getString(31))
                    }
                    if (c.getString(32) != null) {
                        binding.edtDay33.setText(c.getString(32))
                    }
                    if (c.getString(33) != null) {
                        binding.edtDay34.setText(c.getString(33))
                    }
                    if (c.getString(34) != null) {
                        binding.edtDay35.setText(c.getString(34))
                    }
                    if (c.getString(35) != null) {
                        binding.edtDay36.setText(c.getString(35))
                    }
                    if (c.getString(36) != null) {
                        binding.edtDay37.setText(c.getString(36))
                    }
                    if (c.getString(37) != null) {
                        binding.edtDay38.setText(c.getString(37))
                    }
                    if (c.getString(38) != null) {
                        binding.edtDay39.setText(c.getString(38))
                    }
                    if (c.getString(39) != null) {
                        binding.edtDay40.setText(c.getString(39))
                    }
                    if (c.getString(40) != null) {
                        binding.edtDay41.setText(c.getString(40))
                    }
                    if (c.getString(41) != null) {
                        binding.edtDay42.setText(c.getString(41))
                    }
                    if (c.getString(42) != null) {
                        binding.edtDay43.setText(c.getString(42))
                    }
                    if (c.getString(43) != null) {
                        binding.edtDay44.setText(c.getString(43))
                    }
                    if (c.getString(44) != null) {
                        binding.edtDay45.setText(c.getString(44))
                    }
                    if (c.getString(45) != null) {
                        binding.edtDay46.setText(c.getString(45))
                    }
                    if (c.getString(46) != null) {
                        binding.edtDay47.setText(c.getString(46))
                    }
                    if (c.getString(47) != null) {
                        binding.edtDay48.setText(c.getString(47))
                    }
                    if (c.getString(48) != null) {
                        binding.edtDay49.setText(c.getString(48))
                    }
                    if (c.getString(49) != null) {
                        binding.edtDay50.setText(c.getString(49))
                    }
                    if (c.getString(50) != null) {
                        binding.edtDay51.setText(c.getString(50))
                    }
                    if (c.getString(51) != null) {
                        binding.edtDay52.setText(c.getString(51))
                    }
                    if (c.getString(52) != null) {
                        binding.edtDay53.setText(c.getString(52))
                    }
                    if (c.getString(53) != null) {
                        binding.edtDay54.setText(c.getString(53))
                    }
                    if (c.getString(54) != null) {
                        binding.edtDay55.setText(c.getString(54))
                    }
                    if (c.getString(55) != null) {
                        binding.edtDay56.setText(c.getString(55))
                    }
                    if (c.getString(56) != null) {
                        binding.edtDay57.setText(c.getString(56))
                    }
                    if (c.getString(57) != null) {
                        binding.edtDay58.setText(c.getString(57))
                    }
                    if (c.getString(58) != null) {
                        binding.edtDay59.setText(c.getString(58))
                    }
                    if (c.getString(59) != null) {
                        binding.edtDay60.setText(c.getString(59))
                    }
                    // Index 60 starts the last block, through index 79 for day80.
                    if (c.getString(60) != null) {
                        binding.edtDay61.setText(c.getString(60))
                    }
                    if (c.getString(61) != null) {
                        binding.edtDay62.setText(c.getString(61))
                    }
                    if (c.getString(62) != null) {
                        binding.edtDay63.setText(c.getString(62))
                    }
                    if (c.getString(63) != null) {
                        binding.edtDay64.setText(c.getString(63))
                    }
                    if (c.getString(64) != null) {
                        binding.edtDay65.setText(c.getString(64))
                    }
                    if (c.getString(65) != null) {
                        binding.edtDay66.setText(c.getString(65))
                    }
                    if (c.getString(66) != null) {
                        binding.edtDay67.setText(c.getString(66))
                    }
                    if (c.getString(67) != null) {
                        binding.edtDay68.setText(c.getString(67))
                    }
                    if (c.getString(68) != null) {
                        binding.edtDay69.setText(c.getString(68))
                    }
                    if (c.getString(69) != null) {
                        binding.edtDay70.setText(c.getString(69))
                    }
                    if (c.getString(70) != null) {
                        binding.edtDay71.setText(c.getString(70))
                    }
                    if (c.getString(71) != null) {
                        binding.edtDay72.setText(c.getString(71))
                    }
                    if (c.getString(72) != null) {
                        binding.edtDay73.setText(c.getString(72))
                    }
                    if (c.getString(73) != null) {
                        binding.edtDay74.setText(c.getString(73))
                    }
                    if (c.getString(74) != null) {
                        binding.edtDay75.setText(c.getString(74))
                    }
                    if (c.getString(75) != null) {
                        binding.edtDay76.setText(c.getString(75))
                    }
                    if (c.getString(76) != null) {
                        binding.edtDay77.setText(c.getString(76))
                    }
                    if (c.getString(77) != null) {
                        binding.edtDay78.setText(c.getString(77))
                    }
                    if (c.getString(78) != null) {
                        binding.edtDay79.setText(c.getString(78))
                    }
                    if (c.getString(79) != null) {
                        binding.edtDay80.setText(c.getString(79))
                    }
                }
                while (c.moveToNext()) {
                }
            }
        } catch (e: Exception) {
            // Load failures, such as a null Globals.db or an unreadable column, surface only as
            // this message.
            Toast.makeText(this, e.message.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Saves the 80 field texts for the selected species. It inserts a new vaccinationProgram row
     * when this user has none for that species and otherwise updates the existing one, then
     * records the change in syncTab. A transaction wraps the steps, and the screen is always
     * reloaded from the database afterwards.
     */
    fun saveVaccinationProgram(view: View) {
        try {
            // Unlike loadVaccinationProgram, the name is not trimmed here, so the speciesName
            // lookup below compares it exactly as shown in the spinner.
            val species = binding.spnSpecies.selectedItem.toString()
            // The placeholder means no species is chosen, so nothing is written and only the toast
            // at the end of this branch runs.
            if (species != "Select Species") {
                // Each value is trimmed and kept as a string, so an untouched field is stored as
                // "" and not NULL; for example, "  ND  " is saved as "ND".
                val day1 = binding.edtDay1.text.toString().trim()
                val day2 = binding.edtDay2.text.toString().trim()
                val day3 = binding.edtDay3.text.toString().trim()
                val day4 = binding.edtDay4.text.toString().trim()
                val day5 = binding.edtDay5.text.toString().trim()
                val day6 = binding.edtDay6.text.toString().trim()
                val day7 = binding.edtDay7.text.toString().trim()
                val day8 = binding.edtDay8.text.toString().trim()
                val day9 = binding.edtDay9.text.toString().trim()
                val day10 = binding.edtDay10.text.toString().trim()
                val day11 = binding.edtDay11.text.toString().trim()
                val day12 = binding.edtDay12.text.toString().trim()
                val day13 = binding.edtDay13.text.toString().trim()
                val day14 = binding.edtDay14.text.toString().trim()
                val day15 = binding.edtDay15.text.toString().trim()
                val day16 = binding.edtDay16.text.toString().trim()
                val day17 = binding.edtDay17.text.toString().trim()
                val day18 = binding.edtDay18.text.toString().trim()
                val day19 = binding.edtDay19.text.toString().trim()
                val day20 = binding.edtDay20.text.toString().trim()
                val day21 = binding.edtDay21.text.toString().trim()
                val day22 = binding.edtDay22.text.toString().trim()
                val day23 = binding.edtDay23.text.toString().trim()
                val day24 = binding.edtDay24.text.toString().trim()
                val day25 = binding.edtDay25.text.toString().trim()
                val day26 = binding.edtDay26.text.toString().trim()
                val day27 = binding.edtDay27.text.toString().trim()
                val day28 = binding.edtDay28.text.toString().trim()
                val day29 = binding.edtDay29.text.toString().trim()
                val day30 = binding.edtDay30.text.toString().trim()
                val day31 = binding.edtDay31.text.toString().trim()
                val day32 = binding.edtDay32.text.toString().trim()
                val day33 = binding.edtDay33.text.toString().trim()
                val day34 = binding.edtDay34.text.toString().trim()
                val day35 = binding.edtDay35.text.toString().trim()
                val day36 = binding.edtDay36.text.toString().trim()
                val day37 = binding.edtDay37.text.toString().trim()
                val day38 = binding.edtDay38.text.toString().trim()
                val day39 = binding.edtDay39.text.toString().trim()
                val day40 = binding.edtDay40.text.toString().trim()
                val day41 = binding.edtDay41.text.toString().trim()
                val day42 = binding.edtDay42.text.toString().trim()
                val day43 = binding.edtDay43.text.toString().trim()
                val day44 = binding.edtDay44.text.toString().trim()
                val day45 = binding.edtDay45.text.toString().trim()
                val day46 = binding.edtDay46.text.toString().trim()
                val day47 = binding.edtDay47.text.toString().trim()
                val day48 = binding.edtDay48.text.toString().trim()
                val day49 = binding.edtDay49.text.toString().trim()
                val day50 = binding.edtDay50.text.toString().trim()
                val day51 = binding.edtDay51.text.toString().trim()
                val day52 = binding.edtDay52.text.toString().trim()
                val day53 = binding.edtDay53.text.toString().trim()
                val day54 = binding.edtDay54.text.toString().trim()
                val day55 = binding.edtDay55.text.toString().trim()
                val day56 = binding.edtDay56.text.toString().trim()
                val day57 = binding.edtDay57.text.toString().trim()
                val day58 = binding.edtDay58.text.toString().trim()
                val day59 = binding.edtDay59.text.toString().trim()
                val day60 = binding.edtDay60.text.toString().trim()
                val day61 = binding.edtDay61.text.toString().trim()
                val day62 = binding.edtDay62.text.toString().trim()
                val day63 = binding.edtDay63.text.toString().trim()
                val day64 = binding.edtDay64.text.toString().trim()
                val day65 = binding.edtDay65.text.toString().trim()
                val day66 = binding.edtDay66.text.toString().trim()
                val day67 = binding.edtDay67.text.toString().trim()
                val day68 = binding.edtDay68.text.toString().trim()
                val day69 = binding.edtDay69.text.toString().trim()
                val day70 = binding.edtDay70.text.toString().trim()
                val day71 = binding.edtDay71.text.toString().trim()
                val day72 = binding.edtDay72.text.toString().trim()
                val day73 = binding.edtDay73.text.toString().trim()
                val day74 = binding.edtDay74.text.toString().trim()
                val day75 = binding.edtDay75.text.toString().trim()
                val day76 = binding.edtDay76.text.toString().trim()
                val day77 = binding.edtDay77.text.toString().trim()
                val day78 = binding.edtDay78.text.toString().trim()
                val day79 = binding.edtDay79.text.toString().trim()
                val day80 = binding.edtDay80.text.toString().trim()

                // Connect to database here
                myFile = File(
                    getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                        .toString() + Globals.myFolder, Globals.myDBName
                )
                // Reopening replaces the shared Globals.db handle. Every later statement in this
                // method, including the transaction calls, goes through the new handle.
                Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
                // From here until endTransaction, the species lookup, the row write and the
                // syncTab write commit or roll back together.
                Globals.db!!.beginTransaction() // Begin transaction
                var speciesID = ""
                var c = Globals.db!!.rawQuery(
                    "SELECT speciesID FROM species WHERE speciesName=?",
                    arrayOf(species)
                )
                // If the name matches no species, speciesID stays "". The count then finds no row
                // and an insert is made with an empty speciesID.
                while (c.moveToNext()) {
                    // Retrieve species ID
                    speciesID = c.getString(0)
                }
                c.close()
                var count = ""
                val sqlCount =
                    "SELECT COUNT(speciesId) FROM vaccinationProgram WHERE userID=? AND speciesID=?"
                c = Globals.db!!.rawQuery(sqlCount, arrayOf(userID, speciesID))
                while (c.moveToNext()) {
                    count = c.getString(0)
                }
                c.close()
                // COUNT returns exactly one row, so "0" chooses insert and any other number
                // chooses update. For example, a count of "2" updates every row for this user and
                // species.
                if (count == "0") {
                    // Create new record here
                    val syncID = Globals.getRandomString(20)
                    // Columns are listed as userID, speciesID, syncID, then day1 to day80, giving
                    // 83 columns that the 83 placeholders and the bind array below must match in
                    // the same order.
                    var sqlSave = "INSERT INTO vaccinationProgram("

                    // 1. Stating columns
                    sqlSave += "userID,speciesID,syncID,"
                    sqlSave +=
                        "day1,day2,day3,day4,day5,day6,day7,day8,day9,day10,  "
                    sqlSave +=
                        "day11,day12,day13,day14,day15,day16,day17,day18,day19,day20, "
                    sqlSave +=
                        "day21,day22,day23,day24,day25,day26,day27,day28,day29,day30, "
                    sqlSave +=
                        "day31,day32,day33,day34,day35,day36,day37,day38,day39,day40, "
                    sqlSave +=
                        "day41,day42,day43,day44,day45,day46,day47,day48,day49,day50, "
                    sqlSave +=
                        "day51,day52,day53,day54,day55,day56,day57,day58,day59,day60, "
                    sqlSave +=
                        "day61,day62,day63,day64,day65,day66,day67,day68,day69,day70, "
                    sqlSave +=
                        "day71,day72,day73,day74,day75,day76,day77,day78,day79,day80 "
                    // Then come 3 placeholders plus eight groups of 10, which makes 83 in total.
                    sqlSave += ")VALUES("
                    // 2. Placeholders for userID, speciesID, syncID and the 80 days
                    sqlSave += "?,?,?,"
                    sqlSave += "?,?,?,?,?,?,?,?,?,?,"
                    sqlSave += "?,?,?,?,?,?,?,?,?,?,"
                    sqlSave += "?,?,?,?,?,?,?,?,?,?,"
                    sqlSave += "?,?,?,?,?,?,?,?,?,?,"
                    sqlSave += "?,?,?,?,?,?,?,?,?,?,"
                    sqlSave += "?,?,?,?,?,?,?,?,?,?,"
                    sqlSave += "?,?,?,?,?,?,?,?,?,?,"
                    sqlSave += "?,?,?,?,?,?,?,?,?,?"
                    sqlSave += ")"

                    // Execute the save here
                    Globals.db!!.execSQL(
                        sqlSave, arrayOf<Any>(
                            userID, speciesID, syncID,
                            day1, day2, day3, day4, day5, day6, day7, day8, day9, day10,
                            day11, day12, day13, day14, day15, day16, day17, day18, day19, day20,
                            day21, day22, day23, day24, day25, day26, day27, day28, day29, day30,
                            day31, day32, day33, day34, day35, day36, day37, day38, day39, day40,
                            day41, day42, day43, day44, day45, day46, day47, day48, day49, day50,
                            day51, day52, day53, day54, day55, day56, day57, day58, day59, day60,
                            day61, day62, day63, day64, day65, day66, day67, day68, day69, day70,
                            day71, day72, day73, day74, day75, day76, day77, day78, day79, day80
                        )
                    )

                    // Updating syncTab
                    val syncCols = "userID" + "\u2640" + userID + "\u03c6" +
                            "vaccinationProgramID" + "\u2640" + 1 + "\u03c6" +
                            "speciesId" + "\u2640" + speciesID + "\u03c6" +
                            "day1" + "\u2640" + day1 + "\u03c6" +
                            "day2" + "\u2640" + day2 + "\u03c6" +
                            "day3" + "\u2640" + day3 + "\u03c6" +
                            "day4" + "\u2640" + day4 + "\u03c6" +
                            "day5" + "\u2640" + day5 + "\u03c6" +
                            "day6" + "\u2640" + day6 + "\u03c6" +
                            "day7" + "\u2640" + day7 + "\u03c6" +
                            "day8" + "\u2640" + day8 + "\u03c6" +
                            "day9" + "\u2640" + day9 + "\u03c6" +
                            "day10" + "\u2640" + day10 + "\u03c6" +
                            "day11" + "\u2640" + day11 + "\u03c6" +
                            "day12" + "\u2640" + day12 + "\u03c6" +
                            "day13" + "\u2640" + day13 + "\u03c6" +
                            "day14" + "\u2640" + day14 + "\u03c6" +
                            "day15" + "\u2640" + day15 + "\u03c6" +
                            "day16" + "\u2640" + day16 + "\u03c6" +
                            "day17" + "\u2640" + day17 + "\u03c6" +
                            "day18" + "\u2640" + day18 + "\u03c6" +
                            "day19" + "\u2640" + day19 + "\u03c6" +
                            "day20" + "\u2640" + day20 + "\u03c6" +
                            "day21" + "\u2640" + day21 + "\u03c6" +
                            "day22" + "\u2640" + day22 + "\u03c6" +
                            "day23" + "\u2640" + day23 + "\u03c6" +
                            "day24" + "\u2640" + day24 + "\u03c6" +
                            "day25" + "\u2640" + day25 + "\u03c6" +
                            "day26" + "\u2640" + day26 + "\u03c6" +
                            "day27" + "\u2640" + day27 + "\u03c6" +
                            "day28" + "\u2640" + day28 + "\u03c6" +
                            "day29" + "\u2640" + day29 + "\u03c6" +
                            "day30" + "\u2640" + day30 + "\u03c6" +
                            "day31" + "\u2640" + day31 + "\u03c6" +
                            "day32" + "\u2640" + day32 + "\u03c6" +
                            "day33" + "\u2640" + day33 + "\u03c6" +
                            "day34" + "\u2640" + day34 + "\u03c6" +
                            "day35" + "\u2640" + day35 + "\u03c6" +
                            "day36" + "\u2640" + day36 + "\u03c6" +
                            "day37" + "\u2640" + day37 + "\u03c6" +
                            "day38" + "\u2640" + day38 + "\u03c6" +
                            "day39" + "\u2640" + day39 + "\u03c6" +
                            "day40" + "\u2640" + day40 + "\u03c6" +
                            "day41" + "\u2640" + day41 + "\u03c6" +
                            "day42" + "\u2640" + day42 + "\u03c6" +
                            "day43" + "\u2640" + day43 + "\u03c6" +
                            "day44" + "\u2640" + day44 + "\u03c6" +
                            "day45" + "\u2640" + day45 + "\u03c6" +
                            "day46" + "\u2640" + day46 + "\u03c6" +
                            "day47" + "\u2640" + day47 + "\u03c6" +
                            "day48" + "\u2640" + day48 + "\u03c6" +
                            "day49" + "\u2640" + day49 + "\u03c6" +
                            "day50" + "\u2640" + day50 + "\u03c6" +
                            "day51" + "\u2640" + day51 + "\u03c6" +
                            "day52" + "\u2640" + day52 + "\u03c6" +
                            "day53" + "\u2640" + day53 + "\u03c6" +
                            "day54" + "\u2640" + day54 + "\u03c6" +
                            "day55" + "\u2640" + day55 + "\u03c6" +
                            "day56" + "\u2640" + day56 + "\u03c6" +
                            "day57" + "\u2640" + day57 + "\u03c6" +
                            "day58" + "\u2640" + day58 + "\u03c6" +
                            "day59" + "\u2640" + day59 + "\u03c6" +
                            "day60" + "\u2640" + day60 + "\u03c6" +
                            "day61" + "\u2640" + day61 + "\u03c6" +
                            "day62" + "\u2640" + day62 + "\u03c6" +
                            "day63" + "\u2640" + day63 + "\u03c6" +
                            "day64" + "\u2640" + day64 + "\u03c6" +
                            "day65" + "\u2640" + day65 + "\u03c6" +
                            "day66" + "\u2640" + day66 + "\u03c6" +
                            "day67" + "\u2640" + day67 + "\u03c6" +
                            "day68" + "\u2640" + day68 + "\u03c6" +
                            "day69" + "\u2640" + day69 + "\u03c6" +
                            "day70" + "\u2640" + day70 + "\u03c6" +
                            "day71" + "\u2640" + day71 + "\u03c6" +
                            "day72" + "\u2640" + day72 + "\u03c6" +
                            "day73" + "\u2640" + day73 + "\u03c6" +
                            "day74" + "\u2640" + day74 + "\u03c6" +
                            "day75" + "\u2640" + day75 + "\u03c6" +
                            "day76" + "\u2640" + day76 + "\u03c6" +
                            "day77" + "\u2640" + day77 + "\u03c6" +
                            "day78" + "\u2640" + day78 + "\u03c6" +
                            "day79" + "\u2640" + day79 + "\u03c6" +
                            "day80" + "\u2640" + day80 + "\u03c6" +
                            "syncID" + "\u2640" + syncID

                    // Saving into syncTab
                    if (Globals.checkIfUndoneExists(syncID) == "N") {
                        // Queued with action "I" for this syncID and done "N", going through
                        // putInSyncTab.
                        Globals.putInSyncTab(userID, "vaccinationProgram", "I", syncID, syncCols, "N")
                    } else {
                        // When checkIfUndoneExists gives anything other than "N", the pending
                        // entry with done='N' for this syncID gets its payload replaced, and no
                        // second entry is added.
                        Globals.db!!.execSQL(
                            "UPDATE syncTab SET colsVals=? WHERE syncID=? AND done='N'",
                            arrayOf<Any>(syncCols, syncID)
                        )
                    }

                    // Only when Globals.transError is not "true" is the transaction marked
                    // successful. Otherwise endTransaction in the finally block rolls back the
                    // insert and the syncTab write together.
                    if (Globals.transError == "true") {
                        Globals.transError = "true"
                    } else {
                        Globals.db!!.setTransactionSuccessful() // Commit
                    }
                    // Shown whether or not the transaction was marked successful, so it does not
                    // confirm that the commit happened.
                    Toast.makeText(
                        this,
                        "$species Vaccination Program Created Successfully",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Update existing record
                    val sqlSync =
                        "SELECT syncID,vaccinationProgramID FROM vaccinationProgram WHERE speciesID=? AND userID=?"
                    // Reads the existing row's sync id and primary key for the sync payload; with
                    // several rows the last one read supplies both, and with none they stay "" and
                    // 1.
                    c = Globals.db!!.rawQuery(sqlSync, arrayOf(speciesID, userID))
                    var syncID = ""
                    var transID = 1
                    while (c.moveToNext()) {
                        syncID = c.getString(0)
                        transID = c.getInt(1)
                    }
                    c.close()
                    // Sets 80 day columns and then matches on speciesID and userID, so 82
                    // placeholders must line up with the 82 bind values below.
                    var sqlSave: String = "UPDATE vaccinationProgram SET day1=?,day2=?,day3=?,day4=?,day5=?, "
                    sqlSave += "day6=?,day7=?,day8=?,day9=?,day10=?,"
                    sqlSave += "day11=?,day12=?,day13=?,day14=?,day15=?, "
                    sqlSave += "day16=?,day17=?,day18=?,day19=?,day20=?,"
                    sqlSave += "day21=?,day22=?,day23=?,day24=?,day25=?, "
                    sqlSave += "day26=?,day27=?,day28=?,day29=?,day30=?,"
                    sqlSave += "day31=?,day32=?,day33=?,day34=?,day35=?, "
                    sqlSave += "day36=?,day37=?,day38=?,day39=?,day40=?,"
                    sqlSave += "day41=?,day42=?,day43=?,day44=?,day45=?, "
                    sqlSave += "day46=?,day47=?,day48=?,day49=?,day50=?,"
                    sqlSave += "day51=?,day52=?,day53=?,day54=?,day55=?, "
                    sqlSave += "day56=?,day57=?,day58=?,day59=?,day60=?,"
                    sqlSave += "day61=?,day62=?,day63=?,day64=?,day65=?, "
                    sqlSave += "day66=?,day67=?,day68=?,day69=?,day70=?,"
                    sqlSave += "day71=?,day72=?,day73=?,day74=?,day75=?, "
                    sqlSave += "day76=?,day77=?,day78=?,day79=?,day80=?"
                    sqlSave += " WHERE speciesID=? AND userID=?"

                    // Execute the save here
                    Globals.db!!.execSQL(
                        sqlSave, arrayOf<Any>(
                            day1, day2, day3, day4, day5, day6, day7, day8, day9, day10,
                            day11, day12, day13, day14, day15, day16, day17, day18, day19, day20,
                            day21, day22, day23, day24, day25, day26, day27, day28, day29, day30,
                            day31, day32, day33, day34, day35, day36, day37, day38, day39, day40,
                            day41, day42, day43, day44, day45, day46, day47, day48, day49, day50,
                            day51, day52, day53, day54, day55, day56, day57, day58, day59, day60,
                            day61, day62, day63, day64, day65, day66, day67, day68, day69, day70,
                            day71, day72, day73, day74, day75, day76, day77, day78, day79, day80,
                            speciesID, userID
                        )
                    )

                    // Updating syncTab
                    val syncCols = "userID" + "\u2640" + userID + "\u03c6" +
                            "vaccinationProgramID" + "\u2640" + transID + "\u03c6" +
                            "speciesId" + "\u2640" + speciesID + "\u03c6" +
                            "day1" + "\u2640" + day1 + "\u03c6" +
                            "day2" + "\u2640" + day2 + "\u03c6" +
                            "day3" + "\u2640" + day3 + "\u03c6" +
                            "day4" + "\u2640" + day4 + "\u03c6" +
                            "day5" + "\u2640" + day5 + "\u03c6" +
                            "day6" + "\u2640" + day6 + "\u03c6" +
                            "day7" + "\u2640" + day7 + "\u03c6" +
                            "day8" + "\u2640" + day8 + "\u03c6" +
                            "day9" + "\u2640" + day9 + "\u03c6" +
                            "day10" + "\u2640" + day10 + "\u03c6" +
                            "day11" + "\u2640" + day11 + "\u03c6" +
                            "day12" + "\u2640" + day12 + "\u03c6" +
                            "day13" + "\u2640" + day13 + "\u03c6" +
                            "day14" + "\u2640" + day14 + "\u03c6" +
                            "day15" + "\u2640" + day15 + "\u03c6" +
                            "day16" + "\u2640" + day16 + "\u03c6" +
                            "day17" + "\u2640" + day17 + "\u03c6" +
                            "day18" + "\u2640" + day18 + "\u03c6" +
                            "day19" + "\u2640" + day19 + "\u03c6" +
                            "day20" + "\u2640" + day20 + "\u03c6" +
                            "day21" + "\u2640" + day21 + "\u03c6" +
                            "day22" + "\u2640" + day22 + "\u03c6" +
                            "day23" + "\u2640" + day23 + "\u03c6" +
                            "day24" + "\u2640" + day24 + "\u03c6" +
                            "day25" + "\u2640" + day25 + "\u03c6" +
                            "day26" + "\u2640" + day26 + "\u03c6" +
                            "day27" + "\u2640" + day27 + "\u03c6" +
                            "day28" + "\u2640" + day28 + "\u03c6" +
                            "day29" + "\u2640" + day29 + "\u03c6" +
                            "day30" + "\u2640" + day30 + "\u03c6" +
                            "day31" + "\u2640" + day31 + "\u03c6" +
                            "day32" + "\u2640" + day32 + "\u03c6" +
                            "day33" + "\u2640" + day33 + "\u03c6" +
                            "day34" + "\u2640" + day34 + "\u03c6" +
                            "day35" + "\u2640" + day35 + "\u03c6" +
                            "day36" + "\u2640" + day36 + "\u03c6" +
                            "day37" + "\u2640" + day37 + "\u03c6" +
                            "day38" + "\u2640" + day38 + "\u03c6" +
                            "day39" + "\u2640" + day39 + "\u03c6" +
                            "day40" + "\u2640" + day40 + "\u03c6" +
                            "day41" + "\u2640" + day41 + "\u03c6" +
                            "day42" + "\u2640" + day42 + "\u03c6" +
                            "day43" + "\u2640" + day43 + "\u03c6" +
                            "day44" + "\u2640" + day44 + "\u03c6" +
                            "day45" + "\u2640" + day45 + "\u03c6" +
                            "day46" + "\u2640" + day46 + "\u03c6" +
                            "day47" + "\u2640" + day47 + "\u03c6" +
                            "day48" + "\u2640" + day48 + "\u03c6" +
                            "day49" + "\u2640" + day49 + "\u03c6" +
                            "day50" + "\u2640" + day50 + "\u03c6" +
                            "day51" + "\u2640" + day51 + "\u03c6" +
                            "day52" + "\u2640" + day52 + "\u03c6" +
                            "day53" + "\u2640" + day53 + "\u03c6" +
                            "day54" + "\u2640" + day54 + "\u03c6" +
                            "day55" + "\u2640" + day55 + "\u03c6" +
                            "day56" + "\u2640" + day56 + "\u03c6" +
                            "day57" + "\u2640" + day57 + "\u03c6" +
                            "day58" + "\u2640" + day58 + "\u03c6" +
                            "day59" + "\u2640" + day59 + "\u03c6" +
                            "day60" + "\u2640" + day60 + "\u03c6" +
                            "day61" + "\u2640" + day61 + "\u03c6" +
                            "day62" + "\u2640" + day62 + "\u03c6" +
                            "day63" + "\u2640" + day63 + "\u03c6" +
                            "day64" + "\u2640" + day64 + "\u03c6" +
                            "day65" + "\u2640" + day65 + "\u03c6" +
                            "day66" + "\u2640" + day66 + "\u03c6" +
                            "day67" + "\u2640" + day67 + "\u03c6" +
                            "day68" + "\u2640" + day68 + "\u03c6" +
                            "day69" + "\u2640" + day69 + "\u03c6" +
                            "day70" + "\u2640" + day70 + "\u03c6" +
                            "day71" + "\u2640" + day71 + "\u03c6" +
                            "day72" + "\u2640" + day72 + "\u03c6" +
                            "day73" + "\u2640" + day73 + "\u03c6" +
                            "day74" + "\u2640" + day74 + "\u03c6" +
                            "day75" + "\u2640" + day75 + "\u03c6" +
                            "day76" + "\u2640" + day76 + "\u03c6" +
                            "day77" + "\u2640" + day77 + "\u03c6" +
                            "day78" + "\u2640" + day78 + "\u03c6" +
                            "day79" + "\u2640" + day79 + "\u03c6" +
                            "day80" + "\u2640" + day80 + "\u03c6" +
                            "syncID" + "\u2640" + syncID

                    // Saving into syncTab
                    if (Globals.checkIfUndoneExists(syncID) == "N") {
                        // Queued with action "U", so this entry is marked as an update of the
                        // existing row rather than an insert.
                        Globals.putInSyncTab(userID, "vaccinationProgram", "U", syncID, syncCols, "N")
                    } else {
                        Globals.db!!.execSQL(
                            "UPDATE syncTab SET colsVals=? WHERE syncID=? AND done='N'",
                            arrayOf<Any>(syncCols, syncID)
                        )
                    }
                    // Same commit rule as the insert path: the transaction is marked successful
                    // only when Globals.transError is not "true".
                    if (Globals.transError == "true") {
                        Globals.transError = "true"
                    } else {
                        Globals.db!!.setTransactionSuccessful() // Commit
                    }
                    Toast.makeText(
                        this,
                        "$species Vaccination Program Updated Successfully",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // Reached only when the placeholder is selected, before any database work.
                Toast.makeText(this, "Please select species", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            // End transaction if one is still open
            if (Globals.db!!.inTransaction()) {
                Globals.db!!.endTransaction()
            }
            Toast.makeText(this, e.message.toString(), Toast.LENGTH_LONG).show()
        } finally {
            // The inTransaction check keeps a transaction already ended in the catch block from
            // being ended twice, and on success this endTransaction performs the commit.
            if (Globals.db!!.inTransaction()) {
                Globals.db!!.endTransaction() // End transaction
            }
            // Reloading after every attempt makes the fields show what the database actually
            // holds, for example trimmed values after a save or the earlier values after a
            // rollback.
            loadVaccinationProgram()
        }
    }

    /**
     * Writes the selected species' program, the 80 day texts as the screen shows them, as an HTML
     * document in the app's documents folder and hands it to Android's print framework through a
     * WebView print adapter.
     */
    fun printVaccinationProgram(view: View) {
        // The same placeholder check as saving, so nothing is written or printed until a species
        // is chosen.
        val species = binding.spnSpecies.selectedItem.toString()
        if (species == "Select Species") {
            Toast.makeText(this, "Please select species", Toast.LENGTH_LONG).show()
            return
        }
        val title = "$species Vaccination Program"
        // The title is HTML-escaped because it contains the species name, which comes from the
        // database.
        var html = "<html><body><h2>" + TextUtils.htmlEncode(title) + "</h2><table border=\"1\">"
        // Each day field is found by its resource name "edt_Day" plus the number, so rows follow
        // day order 1 to 80 and take the text currently on screen, saved or not.
        for (day in 1..80) {
            val edtDay = findViewById<EditText>(resources.getIdentifier("edt_Day$day", "id", packageName))
            // Field text is escaped before insertion; for example, "A<B" becomes "A&lt;B", so
            // typed text cannot break the table markup.
            html += "<tr><td>Day $day</td><td>" + TextUtils.htmlEncode(edtDay.text.toString().trim()) + "</td></tr>"
        }
        html += "</table></body></html>"
        // The file is named after the title in the app's documents directory, so printing the same
        // species again overwrites its earlier file.
        File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "$title.html").writeText(html)
        // The WebView is kept in a field until its page has loaded and is handed to the printer.
        printWebView = WebView(this)
        // Printing has to wait for onPageFinished, because a WebView can only produce a print
        // adapter for content it has finished loading.
        printWebView!!.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView, url: String?) {
                val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
                // The job is named after the title and uses default print attributes, leaving the
                // page size and similar settings to the print dialog.
                printManager.print(title, webView.createPrintDocumentAdapter(title), PrintAttributes.Builder().build())
                // Clearing the field once the job is handed over lets the WebView be released.
                printWebView = null
            }
        }
        // The HTML is loaded from the string built above, with no base URL, so the page references
        // nothing outside itself.
        printWebView!!.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }
}
