/*
 * Robolectric tests for the batch entry, expense and stock movement screens, their Show All lists
 * and the Transactions menu. setup() and addBatch() insert vendors, items, batches and
 * opening-stock expenses without syncTab rows, so every sync count below comes from the screens.
 * Each test fills fields through select(), pickDate() and TestSupport.type, clicks save, and
 * checks the toast, the stored row and the pending sync row read by syncOf(). opened() follows a
 * button to the activity it started, and cards() renders each row of that activity's grid for text
 * checks.
 */
package com.cyvibex.poultrysupport

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class BatchExpenseMovementTest {
    /** Registers the user, then two vendors and two items straight into the app's tables. */
    private fun setup(user: String) {
        TestSupport.registerUser(user)
        // Drains every intent started so far, so nextStartedActivity reads in the tests see only
        // those their own clicks start.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
        // Inserted in order, so Agro Hub is vendor 1, Best Feeds vendor 2, Feed item 1 and Vaccine
        // item 2.
        exec("INSERT INTO vendors (vendorName,syncID) VALUES ('Agro Hub','v1'),('Best Feeds','v2')")
        exec("INSERT INTO items (itemName,itemType,syncID) VALUES ('Feed','Feed','i1'),('Vaccine','Drug','i2')")
    }

    private fun addBatch(name: String, date: String, supply: Int, age: Int, amt: Double) {
        // Order and supply quantities both take supply; vendor 1, unit cost 1, species 2 and
        // hatchery 1 are fixed.
        exec("INSERT INTO stockBatch (batchName,batchDate,qtyOrder,qtySupply,ageAtStock,vendorID,unitCost,amt," +
            "speciesID,hatcheryID,syncID) VALUES (?,?,?,?,?,1,1,?,2,1,'s')", name, date, supply, supply, age, amt)
        // itemID 0 marks the opening-stock expense, whose unit cost and amt both equal the batch
        // amount.
        exec("INSERT INTO expenses (batchName,expenseDate,itemID,qty,unitCost,amt,vendorID,syncID) " +
            "VALUES (?,?,0,1,?,?,1,'e')", name, date, amt, amt)
    }

    private fun select(a: Activity, id: Int, text: String) {
        val s = a.findViewById<Spinner>(id)
        // Matches the shown text exactly; first() throws when no entry matches, failing the test
        // at the pick.
        s.setSelection((0 until s.adapter.count).first { s.adapter.getItem(it).toString() == text })
        ShadowLooper.idleMainLooper()
    }

    /** Picks a date through the screen's calendar button and its DatePickerDialog. */
    private fun pickDate(a: Activity, d: LocalDate) {
        click(a, R.id.btnCalendar)
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // monthValue is 1-based while DatePickerDialog months are 0-based.
        dialog.updateDate(d.year, d.monthValue - 1, d.dayOfMonth)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun opened(from: Activity, id: Int): Activity {
        click(from, id)
        // The started intent is built into a real activity with that same intent, so extras such
        // as the batch name reach it.
        val next: Intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    private fun cards(a: Activity): List<View> {
        val g = a.findViewById<GridView>(R.id.gridview1)
        // Renders every row afresh with no recycled view, so each card's text can be read.
        return (0 until g.adapter.count).map { g.adapter.getView(it, null, g) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun syncOf(table: String, syncID: String) =
        scalar("SELECT colsVals FROM syncTab WHERE tableName=? AND syncID=? AND done='N'", table, syncID)!!

    private fun fillBatch(a: Activity, species: String, date: LocalDate, order: String, supply: String, cost: String,
                          age: String, vendor: String) {
        select(a, R.id.spnSpecies, species)
        // Every batch in these tests uses hatchery Marshal.
        select(a, R.id.spnHatchery, "Marshal")
        pickDate(a, date)
        type(a, R.id.tv_OrderQty, order)
        type(a, R.id.tv_SupplyQty, supply)
        type(a, R.id.tv_UnitCost, cost)
        type(a, R.id.tv_AgeAtStock, age)
        select(a, R.id.spinner1, vendor)
    }

    @Test
    fun transactionsOpensItsFourScreens() {
        // Only the started intents' class names are checked; none of the four screens is built.
        val t = Robolectric.buildActivity(Transactions::class.java).setup().get()
        for ((id, screen) in listOf(R.id.btnExpenses to Expenses::class.java, R.id.btnStockMovement to StockMovement::class.java,
                R.id.btnSales to Sales::class.java, R.id.btnPayments to Payments::class.java)) {
            click(t, id)
            assertEquals(screen.name, shadowOf(t).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun batchEntryCreatesBatchesWithTheirRowsAndSyncRowsAndShowAllListsThem() {
        setup("batchUser1")
        val a = Robolectric.buildActivity(BatchEntry::class.java).setup().get()
        // Ten days back, which the ages to date below count from.
        val stocked = LocalDate.now().minusDays(10)
        fillBatch(a, "Broiler", stocked, "500", "480", "2.5", "1", "Best Feeds")
        click(a, R.id.btn_Save)
        assertEquals("Stock Batch Created Successfully", toast())
        // The name joins a species prefix with a counter that rises per batch across species:
        // BRO#100001, NOI#100002, BRO#100003.
        assertEquals("BRO#100001", a.findViewById<TextView>(R.id.tv_Name).text.toString())
        val date = "%02d/%02d/%d".format(stocked.dayOfMonth, stocked.monthValue, stocked.year)
        // amt is order quantity times cost, 500 × 2.5 = 1250.0, not the 480 supplied; Best Feeds
        // is vendor 2, Broiler species 1 and Marshal hatchery 13.
        assertEquals("1|$date|500|480|1|2|2.5|1250.0|1|13", scalar("SELECT batchId||'|'||batchDate||'|'||qtyOrder||'|'||" +
            "qtySupply||'|'||ageAtStock||'|'||vendorID||'|'||unitCost||'|'||amt||'|'||speciesID||'|'||hatcheryID " +
            "FROM stockBatch WHERE batchName='BRO#100001'"))
        // The opening-stock expense has itemID 0, the ordered 500 as qty and the batch's amt and
        // vendor.
        assertEquals("1|$date|0|500.0|1250.0|2", scalar("SELECT expenseId||'|'||expenseDate||'|'||itemID||'|'||qty||'|'||" +
            "amt||'|'||vendorID FROM expenses WHERE batchName='BRO#100001'"))
        // The registered user name is what the program row stores as userID.
        val userId = "batchUser1"
        // Each row's syncID leads to its sync row, which names that row's own id.
        assertTrue(syncOf("stockBatch", scalar("SELECT syncID FROM stockBatch")!!).startsWith("batchID\u26401\u03c6batchName\u2640BRO#100001"))
        assertTrue(syncOf("expenses", scalar("SELECT syncID FROM expenses")!!).startsWith("expenseId\u26401\u03c6"))
        assertTrue(syncOf("batchNotes", scalar("SELECT syncID FROM batchNotes WHERE batchName='BRO#100001'")!!).startsWith("batchName\u2640BRO#100001"))
        // The sync rows store tableName as VaccinationProgram, with that capitalisation.
        assertTrue(syncOf("VaccinationProgram", scalar("SELECT syncID FROM vaccinationProgram WHERE userID=? AND speciesID=1", userId)!!)
            .startsWith("VaccinationProgramID\u26401\u03c6userID\u2640$userId"))

        fillBatch(a, "Noiler", stocked, "200", "200", "3", "7", "Agro Hub")
        click(a, R.id.btn_Save)
        assertEquals("NOI#100002", a.findViewById<TextView>(R.id.tv_Name).text.toString())
        assertTrue(syncOf("stockBatch", scalar("SELECT syncID FROM stockBatch WHERE batchId=2")!!).startsWith("batchID\u26402\u03c6"))
        assertTrue(syncOf("expenses", scalar("SELECT syncID FROM expenses WHERE expenseId=2")!!).startsWith("expenseId\u26402\u03c6"))
        // Noiler is species 6 and gets its own program row, numbered 2.
        assertTrue(syncOf("VaccinationProgram", scalar("SELECT syncID FROM vaccinationProgram WHERE speciesID=6")!!)
            .startsWith("VaccinationProgramID\u26402\u03c6"))
        // A second Broiler batch adds no second program row for the species.
        fillBatch(a, "Broiler", stocked, "10", "10", "1", "1", "Agro Hub")
        click(a, R.id.btn_Save)
        assertEquals("BRO#100003", a.findViewById<TextView>(R.id.tv_Name).text.toString())
        // Eleven sync rows are 3 batches + 3 expenses + 3 notes + 2 programs.
        assertEquals("2|3|3|3|11", scalar("SELECT (SELECT COUNT(*) FROM vaccinationProgram)||'|'||(SELECT COUNT(*) FROM batchNotes)" +
            "||'|'||(SELECT COUNT(*) FROM stockBatch)||'|'||(SELECT COUNT(*) FROM expenses)||'|'||(SELECT COUNT(*) FROM syncTab)"))

        // Inserted straight in, with no syncID, to add to the first batch's cost and take from its
        // count for the card's unit cost.
        exec("INSERT INTO expenses (batchName,expenseDate,itemID,qty,unitCost,amt,vendorID) VALUES ('BRO#100001',?,1,1,250,250,1)", date)
        exec("INSERT INTO stockMovement (batchName,moveDate,moveType,qty,ageAtMove,comment) VALUES ('BRO#100001',?,'Mortality',80,5,'x')", date)
        val shown = cards(opened(a, R.id.btn_ShowAll))
        // Cards run in reverse order of creation.
        assertEquals(listOf("BRO#100003", "NOI#100002", "BRO#100001"), shown.map { it.text(R.id.tvBatchName) })
        val noiler = shown[1]
        // Noiler stocked at 7 days plus 10 gives 17 days, shown as 2 weeks 3 days; its cost is 600
        // over 200 supplied, 3.00.
        assertEquals(listOf("Noiler", "Marshal", "Agro Hub", "7 Days", "2 Weeks, 3 days.", "3.00"), listOf(R.id.tvSpeciesName,
            R.id.tvHatcheryName, R.id.tvVendor, R.id.tvAgeAtStock, R.id.tvAgeToDate, R.id.tvCummUnitCost).map { noiler.text(it) })
        // (1250 + 250) spread over 480 supplied less 80 moved out; 10 days since stocking at day 1.
        assertEquals(listOf("Day Old Chicks", "1 Weeks, 4 days.", "3.75"),
            listOf(R.id.tvAgeAtStock, R.id.tvAgeToDate, R.id.tvCummUnitCost).map { shown[2].text(it) })
    }

    @Test
    fun batchEntryChecksEachFieldAndStopsAtTheFlagTabLimit() {
        setup("batchUser2")
        val a = Robolectric.buildActivity(BatchEntry::class.java).setup().get()
        // Listed in the order the screen checks them; the date is typed unpadded.
        val fields = listOf(R.id.tv_Date to "5/3/2024", R.id.tv_OrderQty to "100", R.id.tv_SupplyQty to "100",
            R.id.tv_UnitCost to "2", R.id.tv_AgeAtStock to "1")
        click(a, R.id.btn_Save)
        assertEquals("Please select species", toast())
        select(a, R.id.spnSpecies, "Broiler")
        click(a, R.id.btn_Save)
        assertEquals("Please select hatchery/breed", toast())
        select(a, R.id.spnHatchery, "Fidan")
        val said = listOf("Enter Stock Date", "Enter Order Qty", "Enter Supply Qty", "Enter Unit Cost", "Enter Age At Stock")
        // Each save names the first empty field, which is then filled so the next save reaches the
        // following check.
        for ((i, field) in fields.withIndex()) {
            click(a, R.id.btn_Save)
            assertEquals(said[i], toast())
            type(a, field.first, field.second)
        }
        click(a, R.id.btn_Save)
        assertEquals("Please Select Vendor", toast())
        // No refused save wrote a batch.
        assertEquals("0", scalar("SELECT COUNT(*) FROM stockBatch"))

        // A code of 5 allows one batch.
        exec("UPDATE flagTab SET code=5")
        select(a, R.id.spinner1, "Agro Hub")
        click(a, R.id.btn_Save)
        assertEquals("Stock Batch Created Successfully", toast())
        // The typed 5/3/2024 is stored zero-padded as 05/03/2024.
        assertEquals("05/03/2024", scalar("SELECT batchDate FROM stockBatch"))
        for ((id, text) in fields) type(a, id, text)
        // Cleared so that a null toast() proves the second save showed no toast at all.
        ShadowToast.reset()
        click(a, R.id.btn_Save)
        assertNull(toast())
        // Still one batch and one expense, with four sync rows: batch, expense, batch note and
        // program.
        assertEquals("1|1|4", scalar("SELECT (SELECT COUNT(*) FROM stockBatch)||'|'||(SELECT COUNT(*) FROM expenses)" +
            "||'|'||(SELECT COUNT(*) FROM syncTab)"))
    }

    @Test
    fun expensesPostsWithASyncRowAndShowAllListsTheBatchWithItsTotal() {
        setup("expUser01")
        // The two opening-stock expenses take ids 1 and 2, so the posts below are expenses 3 and
        // 4.
        addBatch("BRO#100001", "01/03/2024", 100, 1, 1000.0)
        addBatch("NOI#100002", "02/03/2024", 50, 1, 500.0)
        val a = Robolectric.buildActivity(Expenses::class.java).setup().get()
        for ((item, qty, vendor) in listOf(Triple("Feed", "12", "Best Feeds"), Triple("Vaccine", "2", "Agro Hub"))) {
            select(a, R.id.spnBatch, "NOI#100002")
            pickDate(a, LocalDate.of(2024, 3, 7))
            select(a, R.id.spnItem, item)
            type(a, R.id.edtQty, qty)
            type(a, R.id.edtUnitCost, "2.5")
            select(a, R.id.spnVendor, vendor)
            click(a, R.id.btnSave)
            assertEquals("Expense Posted Successfully", toast())
        }
        val row = query("SELECT expenseId,syncID,batchName||'|'||expenseDate||'|'||itemID||'|'||qty||'|'||amt||'|'||vendorID " +
            "FROM expenses WHERE expenseId=3") { listOf(it.getString(0), it.getString(1), it.getString(2)) }.single()
        // Expense 3 is the Feed post: 12 × 2.5 = 30.0, vendor Best Feeds (2).
        assertEquals("NOI#100002|07/03/2024|1|12.0|30.0|2", row[2])
        // The whole colsVals is compared exactly, with the name expenseID where BatchEntry's sync
        // rows use expenseId, ending with the row's syncID.
        assertEquals("expenseID\u26403\u03c6batchName\u2640NOI#100002\u03c6expenseDate\u264007/03/2024\u03c6qty\u264012.0\u03c6" +
            "unitCost\u26402.5\u03c6amt\u264030.0\u03c6vendorID\u26402\u03c6itemID\u26401\u03c6syncID\u2640${row[1]}", syncOf("expenses", row[1]))

        val all = opened(a, R.id.btnShowAll)
        // Show All opens the list for the batch chosen on the form.
        assertEquals("NOI#100002", all.findViewById<TextView>(R.id.tvBatchName).text.toString())
        // 500 opening stock + 30 + 2 × 2.5 = 535.00.
        assertEquals("535.00", all.findViewById<TextView>(R.id.tvTotal).text.toString())
        val shown = cards(all)
        // The itemID 0 row is labelled Batch Opening Stock.
        assertEquals(listOf("Batch Opening Stock", "Feed", "Vaccine"), shown.map { it.text(R.id.tvItem) })
        assertEquals(List(3) { "NOI#100002" }, shown.map { it.text(R.id.tvBatchName) })
        // Numbers on a card show two decimals, so qty 12 reads 12.00.
        assertEquals(listOf("NOI#100002", "07/03/2024", "12.00", "2.50", "30.00", "Best Feeds"), listOf(R.id.tvBatchName,
            R.id.tvExpenseDate, R.id.tvQty, R.id.tvUnitCost, R.id.tvAmount, R.id.tvVendor).map { shown[1].text(it) })

        click(a, R.id.edtHeader)
        assertEquals(Default::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun expensesChecksEachFieldAndADuplicateShowsTheFailureToast() {
        setup("expUser02")
        addBatch("BRO#100001", "01/03/2024", 100, 1, 1000.0)
        addBatch("NOI#100002", "02/03/2024", 50, 1, 500.0)
        val a = Robolectric.buildActivity(Expenses::class.java).setup().get()
        click(a, R.id.btnShowAll)
        // Show All without a batch gives its own message, different from save's below.
        assertEquals("Please Select Stock Batch", toast())
        click(a, R.id.btnSave)
        assertEquals("Select Batch Name", toast())
        select(a, R.id.spnBatch, "BRO#100001")
        // In the order the screen checks the fields; each lambda fills the field its message asks
        // for.
        val steps = listOf<Pair<String, () -> Unit>>(
            "Enter Expense Date" to { a.findViewById<TextView>(R.id.edtDate).text = "9/3/2024" },
            "Please Select Item" to { select(a, R.id.spnItem, "Feed") },
            "Please Select Vendor" to { select(a, R.id.spnVendor, "Agro Hub") },
            "Please Enter Quantity" to { type(a, R.id.edtQty, "3") },
            "Please Enter Unit Cost" to { type(a, R.id.edtUnitCost, "4") })
        for ((said, fill) in steps) {
            click(a, R.id.btnSave)
            assertEquals(said, toast())
            fill()
        }
        click(a, R.id.btnSave)
        assertEquals("Expense Posted Successfully", toast())
        // The unpadded 9/3/2024 set on the field is stored as 09/03/2024.
        assertEquals("09/03/2024", scalar("SELECT expenseDate FROM expenses WHERE itemID=1"))
        for ((_, fill) in steps) fill()
        click(a, R.id.btnSave)
        // The same values again make the insert fail, and the screen stays without starting
        // anything.
        assertTrue(toast()!!.startsWith("Insert FAILED!: "))
        assertNull(shadowOf(a).nextStartedActivity)
        // Two opening expenses plus one post, and no sync row for the failed insert.
        assertEquals("3|1", scalar("SELECT (SELECT COUNT(*) FROM expenses)||'|'||(SELECT COUNT(*) FROM syncTab)"))
        for ((_, fill) in steps) fill()
        // A different qty makes the row distinct, so this post goes in with its sync row.
        type(a, R.id.edtQty, "5")
        click(a, R.id.btnSave)
        assertEquals("Expense Posted Successfully", toast())
        assertEquals("4|2", scalar("SELECT (SELECT COUNT(*) FROM expenses)||'|'||(SELECT COUNT(*) FROM syncTab)"))
    }

    @Test
    fun allExpensesShowsAnEmptyBatchAndARowWithNoVendor() {
        setup("expUser03")
        // No batch or expense exists yet for this name.
        val intent = Intent(RuntimeEnvironment.getApplication(), AllExpenses::class.java).putExtra("batchName", "BRO#100001")
        assertEquals(0, cards(Robolectric.buildActivity(AllExpenses::class.java, intent).setup().get()).size)
        // vendorID is left unset, so the card's vendor text is blank.
        exec("INSERT INTO expenses (batchName,expenseDate,itemID,qty,unitCost,amt) VALUES ('BRO#100001','09/03/2024',1,2,5,10)")
        // A new activity is built so it reads the inserted row.
        val all = Robolectric.buildActivity(AllExpenses::class.java, intent).setup().get()
        assertEquals("10.00", all.findViewById<TextView>(R.id.tvTotal).text.toString())
        assertEquals(listOf("Feed|10.00|"), cards(all).map { it.text(R.id.tvItem) + "|" + it.text(R.id.tvAmount) + "|" + it.text(R.id.tvVendor) })
    }

    @Test
    fun stockMovementSavesWithAgeAtMoveAndShowAllListsTheBatchsMovements() {
        setup("moveUser01")
        addBatch("BRO#100001", "01/03/2024", 100, 1, 1000.0)
        // NOI#100002 is stocked at age 3, BRO#100001 at age 1.
        addBatch("NOI#100002", "02/03/2024", 50, 3, 500.0)
        val a = Robolectric.buildActivity(StockMovement::class.java).setup().get()
        // The batch is chosen on each save; the last choice, BRO#100001, is the one Show All
        // lists.
        for ((batch, type, date) in listOf(Triple("BRO#100001", "Mortality", 18), Triple("NOI#100002", "Gifted", 4),
                Triple("BRO#100001", "Slaughtered", 4))) {
            select(a, R.id.spnBatch, batch)
            pickDate(a, LocalDate.of(2024, 3, date))
            select(a, R.id.spnMoveType, type)
            type(a, R.id.edtQty, "6")
            type(a, R.id.edtComment, "note $date")
            click(a, R.id.btnSave)
            assertEquals("Movement Saved Successfully", toast())
        }
        val syncID = scalar("SELECT syncID FROM stockMovement WHERE movementId=2")!!
        // Movement 2 on 04/03 is two days after NOI#100002's stocking at age 3, so ageAtMove is 5;
        // qty stays a whole number.
        assertEquals("movementId\u26402\u03c6batchName\u2640NOI#100002\u03c6moveDate\u264004/03/2024\u03c6moveType\u2640Gifted\u03c6" +
            "qty\u26406\u03c6ageAtMove\u26405\u03c6comment\u2640note 4\u03c6syncID\u2640$syncID", syncOf("stockMovement", syncID))
        val shown = cards(opened(a, R.id.btnShowAll))
        // Only BRO#100001's two movements; the NOI#100002 one is left out.
        assertEquals(listOf("Mortality", "Slaughtered"), shown.map { it.text(R.id.tvMoveType) })
        // Moved 17 days after stocking at day 1.
        assertEquals(listOf("BRO#100001", "18/03/2024", "6", "2 weeks, 4 days", "note 18"), listOf(R.id.tvBatchName,
            R.id.tvMoveDate, R.id.tvQty, R.id.tvAgeAtMoveInWords, R.id.tvComment).map { shown[0].text(it) })
        // Moved 3 days after stocking at age 1 makes 4 days, written with lower-case units and no
        // full stop, unlike the batch card's age to date.
        assertEquals(listOf("BRO#100001", "0 weeks, 4 days"), listOf(R.id.tvBatchName, R.id.tvAgeAtMoveInWords).map { shown[1].text(it) })
    }

    @Test
    fun stockMovementChecksEachFieldAndRefusesADuplicate() {
        setup("moveUser02")
        addBatch("BRO#100001", "01/03/2024", 100, 1, 1000.0)
        addBatch("NOI#100002", "02/03/2024", 50, 1, 500.0)
        val a = Robolectric.buildActivity(StockMovement::class.java).setup().get()
        // Show All refuses while no batch is chosen.
        click(a, R.id.btnShowAll)
        assertEquals("Please Select Stock Batch", toast())
        // In the screen's check order; the date is set unpadded.
        val steps = listOf<Pair<String, () -> Unit>>(
            "Select Stock Batch" to { select(a, R.id.spnBatch, "NOI#100002") },
            "Select Movement Date" to { a.findViewById<TextView>(R.id.edtDate).text = "5/3/2024" },
            "Please Select Movement Type" to { select(a, R.id.spnMoveType, "Pilfered") },
            "Please Enter Quantity" to { type(a, R.id.edtQty, "2") },
            "Please Enter Comment" to { type(a, R.id.edtComment, "night") })
        for ((said, fill) in steps) {
            click(a, R.id.btnSave)
            assertEquals(said, toast())
            fill()
        }
        click(a, R.id.btnSave)
        assertEquals("Movement Saved Successfully", toast())
        for ((_, fill) in steps) fill()
        click(a, R.id.btnSave)
        // Repeating every value is refused with a message starting Insert: .
        assertTrue(toast()!!.startsWith("Insert: "))
        // One movement only, dated 05/03/2024 with ageAtMove 4 (age 1 on 02/03 plus 3 days), and
        // one sync row.
        assertEquals("05/03/2024|4|1|1", scalar("SELECT moveDate||'|'||ageAtMove||'|'||(SELECT COUNT(*) FROM stockMovement)||" +
            "'|'||(SELECT COUNT(*) FROM syncTab) FROM stockMovement"))
    }
}
