/*
 * Exercises the Vaccination, AllVaccination and Notes screens against a farm built directly in the
 * database: three stock batches, their notes rows and one Broiler programme. A batch's day is its
 * days since batchDate plus ageAtStock. So a batch stocked 9 days ago at age 1 is on Day 10, and
 * the programme text for that day is what gets recorded. Each save writes the vaccine or
 * batchNotes row and queues a syncTab row: an insert first, and an update once that insert is
 * marked done.
 */
package com.cyvibex.poultrysupport

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.Spinner
import android.widget.TextView
import com.cyvibex.poultrysupport.TestSupport.click
import com.cyvibex.poultrysupport.TestSupport.exec
import com.cyvibex.poultrysupport.TestSupport.query
import com.cyvibex.poultrysupport.TestSupport.scalar
import com.cyvibex.poultrysupport.TestSupport.toast
import com.cyvibex.poultrysupport.TestSupport.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class VaccinationNotesTest {
    /**
     * Dates are stored as dd/MM/yyyy and counted back from today, so batch ages stay the same
     * whenever the tests run.
     */
    private fun daysAgo(n: Long) = LocalDate.now().minusDays(n).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    /** Batch A (Broiler) is 10 days old, B (Broiler) 5, C (Turkey (Local), no programme) 3; Broiler's programme has days 10, 11. */
    private fun farm(user: String) {
        TestSupport.registerUser(user)
        // speciesID 1 shows as Broiler and 2 as Turkey (Local). Ages of 9, 4 and 2 days plus
        // ageAtStock 1 give Days 10, 5 and 3.
        for ((name, ago, species) in listOf(Triple("Batch A", 9L, 1), Triple("Batch B", 4L, 1), Triple("Batch C", 2L, 2))) {
            exec("INSERT INTO stockBatch (syncID,batchName,batchDate,ageAtStock,speciesID,qtySupply) VALUES (?,?,?,1,?,100)",
                "s-$name", name, daysAgo(ago), species)
            exec("INSERT INTO batchNotes (batchName,syncID) VALUES (?,?)", name, "n-$name")
        }
        // Only day10 and day11 are filled, so every other day of the Broiler programme has no
        // text.
        exec("INSERT INTO vaccinationProgram (userID,speciesID,syncID,day10,day11) VALUES (?,1,'vp1','Gumboro','Newcastle')", user)
    }

    private fun pick(a: Activity, name: String) {
        val s = a.findViewById<Spinner>(R.id.spnBatch)
        // Selecting position 0 first makes the target a new selection. setSelection on the current
        // position raises no selection event, so the screen would not reload.
        s.setSelection(0)
        ShadowLooper.idleMainLooper()
        s.setSelection((0 until s.count).first { s.getItemAtPosition(it) == name })
        ShadowLooper.idleMainLooper()
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun vaccineRows(batch: String) =
        query("SELECT day||'|'||admin||'|'||comment||'|'||done FROM vaccine WHERE batchName=? ORDER BY vaccineId", batch) { it.getString(0) }

    @Test
    fun vaccinationRecordsDaysUpdatesOneAndKeepsBatchesApart() {
        farm("vacUser1")
        val screen = Robolectric.buildActivity(Vaccination::class.java).setup().get()
        fun record(batch: String, shown: List<String>, comment: String) {
            pick(screen, batch)
            assertEquals(shown, listOf(R.id.tvSpecies, R.id.tvDay, R.id.tvVaccine, R.id.tvDone).map { text(screen, it) })
            type(screen, R.id.edtComment, comment)
            click(screen, R.id.btnSave)
            assertEquals("Vaccination/medication activity recorded", toast())
        }

        // Day 10 of Batch A shows Gumboro as pending; saving stores it with done 'Y'.
        record("Batch A", listOf("Broiler", "Day 10", "Gumboro", "Pending"), "gave Gumboro") // the first record ever
        assertEquals(listOf("10|Gumboro|gave Gumboro|Y"), vaccineRows("Batch A"))
        val first = scalar("SELECT syncID FROM vaccine WHERE day='10'")!!
        // The first save queues an insert that is not yet uploaded.
        assertEquals("vacUser1|vaccine|I|N", scalar("SELECT userID||'|'||tableName||'|'||sqlType||'|'||done FROM syncTab WHERE syncID=?", first))
        // Once the day is recorded, the save button is disabled.
        assertFalse(screen.findViewById<View>(R.id.btnSave).isEnabled)

        // Moving batchDate back one day puts Batch A on Day 11, the next programme entry.
        exec("UPDATE stockBatch SET batchDate=? WHERE batchName='Batch A'", daysAgo(10)) // a day later
        record("Batch A", listOf("Broiler", "Day 11", "Newcastle", "Pending"), "gave Newcastle")
        assertEquals(listOf("10|Gumboro|gave Gumboro|Y", "11|Newcastle|gave Newcastle|Y"), vaccineRows("Batch A"))

        // the same day again, once its insert has been uploaded: the row is updated and an update queued
        exec("UPDATE syncTab SET done='Y'")
        // Picking the batch again reloads the stored comment for the day already recorded, which
        // now shows as Done.
        pick(screen, "Batch A")
        assertEquals("gave Newcastle", text(screen, R.id.edtComment))
        record("Batch A", listOf("Broiler", "Day 11", "Newcastle", "Done"), "gave Newcastle, water")
        assertEquals(listOf("10|Gumboro|gave Gumboro|Y", "11|Newcastle|gave Newcastle, water|Y"), vaccineRows("Batch A"))
        val second = scalar("SELECT syncID FROM vaccine WHERE day='11'")!!
        // An update's colsVals carries every column of the row, vaccineId 2 included, each column
        // name paired with its value.
        assertEquals("vaccineId♀2φbatchName♀Batch Aφday♀11φadmin♀Newcastleφcomment♀gave Newcastle, waterφdone♀YφsyncID♀$second",
            scalar("SELECT colsVals FROM syncTab WHERE sqlType='U' AND done='N' AND syncID=?", second))

        // another batch on a day Batch A has done is still pending and gets its own row
        exec("UPDATE stockBatch SET batchDate=? WHERE batchName='Batch B'", daysAgo(10))
        // Batch B on Day 11 is still pending although Batch A has done that day, so status is kept
        // per batch.
        record("Batch B", listOf("Broiler", "Day 11", "Newcastle", "Pending"), "B had Newcastle")
        assertEquals(listOf("11|Newcastle|B had Newcastle|Y"), vaccineRows("Batch B"))
        assertEquals(2, vaccineRows("Batch A").size)
        // Four sync rows in all: inserts for Batch A's days 10 and 11, the update of day 11, and
        // Batch B's insert.
        assertEquals("4", scalar("SELECT COUNT(*) FROM syncTab WHERE tableName='vaccine'"))
    }

    @Test
    fun vaccinationRefusesAnEmptyActivityADayWithoutProgrammeAndASpeciesWithoutOne() {
        farm("vacUser2")
        // Stocked 89 days ago at age 1, Batch D is on Day 90.
        exec("INSERT INTO stockBatch (syncID,batchName,batchDate,ageAtStock,speciesID,qtySupply) VALUES ('s-D','Batch D',?,1,1,100)", daysAgo(89))
        val screen = Robolectric.buildActivity(Vaccination::class.java).setup().get()
        pick(screen, "Batch A")
        click(screen, R.id.btnSave)
        // With no comment typed, saving is refused even on a day that has programme text.
        assertEquals("Day's activity cannot be empty", toast())

        // day 5 has no programme text; day 90 is past the programme's 80 columns
        for ((batch, day) in listOf("Batch B" to "Day 5", "Batch D" to "Day 90")) {
            pick(screen, batch)
            assertEquals(listOf("Broiler", day, "", "Pending"),
                listOf(R.id.tvSpecies, R.id.tvDay, R.id.tvVaccine, R.id.tvDone).map { text(screen, it) })
            type(screen, R.id.edtComment, "nothing due")
            click(screen, R.id.btnSave)
            assertEquals("Vaccination program not set for this day", toast())
        }

        pick(screen, "Batch C")
        // Picking a batch whose species has no programme row gives this toast straight away.
        assertEquals("Please go and setup vaccination program for Turkey (Local)", toast())
        // None of the refusals wrote a vaccine row or queued a sync row.
        assertEquals("0", scalar("SELECT COUNT(*) FROM vaccine"))
        assertEquals("0", scalar("SELECT COUNT(*) FROM syncTab"))
    }

    @Test
    fun showAllListsTheEightyDaysWithTheirStatus() {
        farm("vacUser3")
        exec("INSERT INTO vaccine (syncID,batchName,day,admin,done,comment) VALUES ('v1','Batch A','10','Gumboro','Y','gave it')")
        val screen = Robolectric.buildActivity(Vaccination::class.java).setup().get()
        // Show All needs a chosen batch first.
        click(screen, R.id.btnShowAll)
        assertEquals("Please Select Stock Batch", toast())
        pick(screen, "Batch A")
        click(screen, R.id.btnShowAll)
        // The started intent is what carries the batch to AllVaccination.
        val intent = shadowOf(screen).nextStartedActivity
        val all = Robolectric.buildActivity(AllVaccination::class.java, intent).setup().get()
        assertEquals("Batch A", text(all, R.id.tvBatchName))
        val grid = all.findViewById<GridView>(R.id.gridview1)
        // The grid holds 80 days, and position i is Day i+1.
        assertEquals(80, grid.adapter.count)
        fun row(i: Int): List<String> {
            val card = grid.adapter.getView(i, null, grid)
            return listOf(R.id.tvDay, R.id.tvVaccine, R.id.tvDone, R.id.tvComment).map { card.findViewById<TextView>(it).text.toString() }
        }
        // Batch A is on Day 10. An unrecorded earlier day is Pending, and the recorded day is Done
        // with its comment. Later days show '-' whether or not they have programme text.
        assertEquals(listOf("Day5", "", "Pending", ""), row(4))
        assertEquals(listOf("Day10", "Gumboro", "Done", "gave it"), row(9))
        assertEquals(listOf("Day11", "Newcastle", "-", ""), row(10))
        assertEquals(listOf("Day80", "", "-", ""), row(79))
    }

    @Test
    fun vaccinationMedicationOpens() {
        val screen = Robolectric.buildActivity(VaccinationMedication::class.java).setup().get()
        // Only checks that the screen starts with its root view in place.
        assertNotNull(screen.findViewById<View>(R.id.main))
    }

    @Test
    fun notesLoadTheBatchNoteAndSaveItWithASyncRow() {
        farm("noteUser1")
        exec("UPDATE batchNotes SET notes='first litter' WHERE batchName='Batch A'")
        Globals.db!!.close() // as a screen before it (AllVaccination, FeedConsumption) leaves it
        val screen = Robolectric.buildActivity(Notes::class.java).setup().get()
        click(screen, R.id.btnSave)
        // Saving with no batch picked is refused.
        assertEquals("Please Select Stock Batch", toast())
        pick(screen, "Batch A")
        // Picking a batch loads its notes; picking one with no notes leaves the field empty.
        assertEquals("first litter", text(screen, R.id.edtNote))
        pick(screen, "Batch B")
        assertEquals("", text(screen, R.id.edtNote))
        type(screen, R.id.edtNote, "lights fixed")
        click(screen, R.id.btnSave)
        assertEquals("Note Saved Successfully", toast())
        // Only Batch B's note changes.
        assertEquals("lights fixed", scalar("SELECT notes FROM batchNotes WHERE batchName='Batch B'"))
        assertEquals("first litter", scalar("SELECT notes FROM batchNotes WHERE batchName='Batch A'"))
        // The save queues an update keyed by the batchNotes syncID, carrying batchName, notes and
        // syncID.
        assertEquals("noteUser1|batchNotes|U|N|batchName♀Batch Bφnotes♀lights fixedφsyncID♀n-Batch B",
            scalar("SELECT userID||'|'||tableName||'|'||sqlType||'|'||done||'|'||colsVals FROM syncTab WHERE syncID='n-Batch B'"))
        pick(screen, "Batch B")
        // Picking the batch again reads back the saved note.
        assertEquals("lights fixed", text(screen, R.id.edtNote))
    }
}
