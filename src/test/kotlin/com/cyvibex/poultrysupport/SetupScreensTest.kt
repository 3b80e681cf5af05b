/*
 * Tests the setup screens for items, customers, vendors, preferences and vaccination programs,
 * together with the sync queue each save writes to. Saving a new record adds the row and a pending
 * "I" entry in syncTab. Saving a record whose entry is still pending rewrites that entry, and once
 * entries are marked done a save queues a pending "U" entry instead. Helpers pick spinner entries
 * by label, read one table's pending queue in id order, and follow Show All to the list screen to
 * read its cards.
 */
package com.cyvibex.poultrysupport

import android.app.Activity
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.Spinner
import android.widget.TextView
import com.cyvibex.poultrysupport.TestSupport.click
import com.cyvibex.poultrysupport.TestSupport.exec
import com.cyvibex.poultrysupport.TestSupport.query
import com.cyvibex.poultrysupport.TestSupport.registerUser
import com.cyvibex.poultrysupport.TestSupport.scalar
import com.cyvibex.poultrysupport.TestSupport.toast
import com.cyvibex.poultrysupport.TestSupport.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SetupScreensTest {
    /**
     * reified T lets open<Items>() build the activity from the type argument alone.
     */
    private inline fun <reified T : Activity> open(): T = Robolectric.buildActivity(T::class.java).setup().get()

    private fun pick(a: Activity, id: Int, text: String) {
        val s = a.findViewById<Spinner>(id)
        // first throws NoSuchElementException when no entry has that label, so a misspelt label
        // fails the test at the pick.
        s.setSelection((0 until s.adapter.count).first { s.adapter.getItem(it).toString() == text })
        ShadowLooper.idleMainLooper()
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun sync(table: String) =
        query("SELECT sqlType||'|'||colsVals FROM syncTab WHERE tableName=? AND done='N' ORDER BY id", table) { it.getString(0) }

    /**
     * Each record's syncID column ties it to its queue entry, and the expected colsVals end with
     * it.
     */
    private fun syncID(sql: String, arg: String) = scalar(sql, arg)!!

    /** Follows Show All to the list screen and reads each card's texts, joined by '|'. */
    private fun showAll(a: Activity, vararg ids: Int): List<String> {
        click(a, R.id.btnShowAll)
        val intent = shadowOf(a).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val list = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        val grid = list.findViewById<GridView>(R.id.gridview1)
        return (0 until grid.adapter.count).map { i ->
            val card = grid.adapter.getView(i, null, grid)
            ids.joinToString("|") { card.findViewById<TextView>(it).text.toString() }
        }
    }

    @Test
    fun setupsOpensEachOfItsScreens() {
        registerUser("setupUser1")
        val setups = open<Setups>()
        for ((button, screen) in listOf(R.id.btnItemSetup to Items::class.java, R.id.btnCustomerSetup to Customers::class.java,
                R.id.btnVendorSetup to Vendors::class.java, R.id.btnVaccinationProgramSetup to VaccinationProgram::class.java,
                R.id.btnPreferencesSetup to Preferences::class.java)) {
            click(setups, button)
            val intent = shadowOf(setups).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            // Each screen is also built through setup(), so a crash while starting it fails the
            // test.
            Robolectric.buildActivity(screen, intent).setup()
        }
    }

    @Test
    fun itemsAreAddedPickedUpdatedCheckedClearedAndListed() {
        registerUser("itemUser1")
        val s = open<Items>()
        // The name is checked before the type, and neither refusal inserts a row.
        click(s, R.id.btnSave)
        assertEquals("Item Name Cannot Be Empty", toast())
        type(s, R.id.edtItemName, "Maize")
        click(s, R.id.btnSave)
        assertEquals("Select Item Type", toast())
        assertEquals("0", scalar("SELECT COUNT(*) FROM items"))
        for ((name, kind) in listOf("Maize" to "Feed", "Bucket" to "Equipment")) {
            type(s, R.id.edtItemName, name)
            pick(s, R.id.spnItemType, kind)
            click(s, R.id.btnSave)
            assertEquals("Item Saved Successfully", toast())
        }
        val maize = syncID("SELECT syncID FROM items WHERE itemName=?", "Maize")
        val bucket = syncID("SELECT syncID FROM items WHERE itemName=?", "Bucket")
        // Each new item gets the next itemID and exactly one pending insert entry.
        assertEquals(listOf("I|itemID♀1φitemType♀FeedφitemName♀MaizeφsyncID♀$maize",
            "I|itemID♀2φitemType♀EquipmentφitemName♀BucketφsyncID♀$bucket"), sync("items"))

        // An item whose insert is still pending has that row rewritten.
        pick(s, R.id.spnItemName, "Maize")
        // Picking by name fills the ID, name and type fields and shows New, so the next Save
        // updates this item.
        assertEquals("1|Maize|Feed", text(s, R.id.tvItemID) + "|" + text(s, R.id.edtItemName) + "|" +
            s.findViewById<Spinner>(R.id.spnItemType).selectedItem)
        assertEquals(View.VISIBLE, s.findViewById<View>(R.id.btnNew).visibility)
        type(s, R.id.edtItemName, "Maize Bran")
        click(s, R.id.btnSave)
        assertEquals("Item Updated Successfully", toast())
        // The pending "I" entry now carries the new name, and no second entry was added.
        assertEquals("I|itemID♀1φitemType♀FeedφitemName♀Maize BranφsyncID♀$maize", sync("items")[0])
        assertEquals(2, sync("items").size)

        // Once sent, an update queues a new "U" row.
        exec("UPDATE syncTab SET done='Y'")
        // Changing only Bucket's type is enough for an update. The queue shows just the "U" entry,
        // since the inserts are marked done.
        pick(s, R.id.spnItemName, "Bucket")
        pick(s, R.id.spnItemType, "Consumable")
        click(s, R.id.btnSave)
        assertEquals(listOf("U|itemID♀2φitemType♀ConsumableφitemName♀BucketφsyncID♀$bucket"), sync("items"))
        assertEquals("Bucket|Consumable", scalar("SELECT itemName||'|'||itemType FROM items WHERE itemId=2"))

        pick(s, R.id.spnItemName, "Bucket")
        // New clears the ID and name and returns both spinners to position 0, so the next Save is
        // an insert.
        click(s, R.id.btnNew)
        assertEquals("||0|0", text(s, R.id.tvItemID) + "|" + text(s, R.id.edtItemName) + "|" +
            s.findViewById<Spinner>(R.id.spnItemName).selectedItemPosition + "|" + s.findViewById<Spinner>(R.id.spnItemType).selectedItemPosition)
        // Show All is expected to list Bucket before Maize Bran, with the updated values.
        assertEquals(listOf("Bucket|Consumable", "Maize Bran|Feed"), showAll(s, R.id.tvItemName, R.id.tvItemType))
    }

    @Test
    fun customersAreAddedPickedUpdatedCheckedClearedAndListed() {
        registerUser("custUser1")
        val s = open<Customers>()
        // Only the name is required; address and phone may be left empty.
        click(s, R.id.btnSave)
        assertEquals("Customer Name Cannot Be Empty", toast())
        for ((name, addr, phone) in listOf(Triple("Ada", "1 Farm Rd", "0801"), Triple("Bola", "2 Market St", "0802"))) {
            type(s, R.id.edtCustomerName, name)
            type(s, R.id.edtCustomerAddress, addr)
            type(s, R.id.edtCustomerPhone, phone)
            click(s, R.id.btnSave)
            assertEquals("Customer Added Successfully", toast())
        }
        val ada = syncID("SELECT syncID FROM customers WHERE customerName=?", "Ada")
        val bola = syncID("SELECT syncID FROM customers WHERE customerName=?", "Bola")
        // The customer key column is customerId, and the second queue entry belongs to Bola.
        assertEquals("I|customerId♀2φcustomerName♀BolaφcustomerAddress♀2 Market Stφphone♀0802φsyncID♀$bola", sync("customers")[1])

        pick(s, R.id.spnCustomers, "Ada")
        assertEquals("1|Ada|1 Farm Rd|0801", listOf(R.id.tvCustomerID, R.id.edtCustomerName, R.id.edtCustomerAddress,
            R.id.edtCustomerPhone).joinToString("|") { text(s, it) })
        // Changing only the phone of a still-pending record rewrites its "I" entry in place: 0801
        // becomes 0901, and the queue still holds two entries.
        type(s, R.id.edtCustomerPhone, "0901")
        click(s, R.id.btnSave)
        assertEquals("Customer Updated Successfully", toast())
        assertEquals("I|customerId♀1φcustomerName♀AdaφcustomerAddress♀1 Farm Rdφphone♀0901φsyncID♀$ada", sync("customers")[0])
        assertEquals(2, sync("customers").size)

        exec("UPDATE syncTab SET done='Y'")
        pick(s, R.id.spnCustomers, "Bola")
        // With the inserts marked sent, renaming Bola queues a "U" entry that carries every
        // column, not just the name.
        type(s, R.id.edtCustomerName, "Bola Ade")
        click(s, R.id.btnSave)
        assertEquals(listOf("U|customerId♀2φcustomerName♀Bola AdeφcustomerAddress♀2 Market Stφphone♀0802φsyncID♀$bola"), sync("customers"))

        pick(s, R.id.spnCustomers, "Ada")
        click(s, R.id.btnNew)
        // Clearing blanks all four fields and resets the picker to position 0.
        assertEquals("||||0", listOf(R.id.tvCustomerID, R.id.edtCustomerName, R.id.edtCustomerAddress, R.id.edtCustomerPhone)
            .joinToString("|") { text(s, it) } + "|" + s.findViewById<Spinner>(R.id.spnCustomers).selectedItemPosition)
        // The list reflects both updates: Ada's new phone and Bola's new name.
        assertEquals(listOf("1|Ada|1 Farm Rd|0901", "2|Bola Ade|2 Market St|0802"),
            showAll(s, R.id.tvCustID, R.id.tvCustName, R.id.tvCustAddress, R.id.tvCustPhone))
    }

    @Test
    fun vendorsAreAddedPickedUpdatedCheckedClearedAndListed() {
        registerUser("vendUser1")
        val s = open<Vendors>()
        click(s, R.id.btnSave)
        assertEquals("Vendor Name Cannot Be Empty", toast())
        for ((name, addr, phone) in listOf(Triple("Zed Feeds", "9 Mill Rd", "0701"), Triple("Agro Vet", "3 Clinic St", "0702"))) {
            type(s, R.id.edtVendorName, name)
            type(s, R.id.edtVendorAddress, addr)
            type(s, R.id.edtVendorPhone, phone)
            click(s, R.id.btnSave)
            assertEquals("Vendor Added Successfully", toast())
        }
        val zed = syncID("SELECT syncID FROM vendors WHERE vendorName=?", "Zed Feeds")
        val agro = syncID("SELECT syncID FROM vendors WHERE vendorName=?", "Agro Vet")
        // Vendor colsVals use vendorID and address as column names, unlike the customer entries.
        assertEquals("I|vendorID♀2φvendorName♀Agro Vetφaddress♀3 Clinic Stφphone♀0702φsyncID♀$agro", sync("vendors")[1])

        pick(s, R.id.spnVendors, "Zed Feeds")
        assertEquals("1|Zed Feeds|9 Mill Rd|0701", listOf(R.id.tvVendorID, R.id.edtVendorName, R.id.edtVendorAddress,
            R.id.edtVendorPhone).joinToString("|") { text(s, it) })
        // The address change on still-pending Zed Feeds rewrites its "I" entry rather than adding
        // one.
        type(s, R.id.edtVendorAddress, "10 Mill Rd")
        click(s, R.id.btnSave)
        assertEquals("Vendor Updated Successfully", toast())
        assertEquals("I|vendorID♀1φvendorName♀Zed Feedsφaddress♀10 Mill Rdφphone♀0701φsyncID♀$zed", sync("vendors")[0])
        assertEquals(2, sync("vendors").size)

        exec("UPDATE syncTab SET done='Y'")
        pick(s, R.id.spnVendors, "Agro Vet")
        type(s, R.id.edtVendorPhone, "0999")
        click(s, R.id.btnSave)
        // Only the phone changed, yet the "U" entry repeats every column.
        assertEquals(listOf("U|vendorID♀2φvendorName♀Agro Vetφaddress♀3 Clinic Stφphone♀0999φsyncID♀$agro"), sync("vendors"))

        pick(s, R.id.spnVendors, "Agro Vet")
        click(s, R.id.btnNew)
        assertEquals("||||0", listOf(R.id.tvVendorID, R.id.edtVendorName, R.id.edtVendorAddress, R.id.edtVendorPhone)
            .joinToString("|") { text(s, it) } + "|" + s.findViewById<Spinner>(R.id.spnVendors).selectedItemPosition)
        // Vendors are expected with Agro Vet before Zed Feeds, although Zed Feeds has the lower
        // ID.
        assertEquals(listOf("2|Agro Vet|3 Clinic St|0999", "1|Zed Feeds|10 Mill Rd|0701"),
            showAll(s, R.id.tvVendorID, R.id.tvVendorName, R.id.tvVendorAddress, R.id.tvVendorPhone))
    }

    @Test
    fun preferencesAreInsertedThenUpdatedAndShownAgain() {
        registerUser("prefUser1")
        // Each field gets "v" plus its index, so v0 is the farm name and v7, typed into the
        // account name field, is stored in msg1.
        val fields = listOf(R.id.edtFarmName, R.id.edtCurrency, R.id.edtInvoiceMsg, R.id.edtReceiptMsg,
            R.id.edtBankAcct1, R.id.edtBankAcct2, R.id.edtBankAcct3, R.id.edtAcctName)
        val s = open<Preferences>()
        fields.forEachIndexed { i, id -> type(s, id, "v$i") }
        // The first save inserts this user's settingsTab row, although the toast says updated.
        click(s, R.id.btnSave)
        assertEquals("Preferences Updated Successfully", toast())
        val cols = "farmName||'|'||currency||'|'||invoiceMsg||'|'||receiptMsg||'|'||bankAcct1||'|'||bankAcct2||'|'||bankAcct3||'|'||msg1"
        assertEquals("prefUser1|v0|v1|v2|v3|v4|v5|v6|v7", scalar("SELECT userID||'|'||$cols FROM settingsTab"))
        val id = syncID("SELECT syncID FROM settingsTab WHERE userID=?", "prefUser1")
        // Columns the screen has no field for, farmAddress and msg2 to msg5, appear in the entry
        // with empty values.
        assertEquals(listOf("I|settingsId♀1φuserID♀prefUser1φcurrency♀v1φinvoiceMsg♀v2φreceiptMsg♀v3φbankAcct1♀v4φbankAcct2♀v5" +
            "φbankAcct3♀v6φmsg1♀v7φfarmName♀v0φfarmAddress♀φmsg2♀φmsg3♀φmsg4♀φmsg5♀φsyncID♀$id"), sync("settingsTab"))

        type(s, R.id.edtCurrency, "NGN")
        click(s, R.id.btnSave)
        assertEquals("Preferences Updated Successfully", toast())
        // The second save updates the one row rather than adding another, and the still-pending
        // entry is rewritten with NGN.
        assertEquals("1|v0|NGN", scalar("SELECT COUNT(*)||'|'||farmName||'|'||currency FROM settingsTab"))
        assertTrue(sync("settingsTab").single().startsWith("I|settingsId♀1φuserID♀prefUser1φcurrency♀NGNφ"))

        exec("UPDATE syncTab SET done='Y'")
        type(s, R.id.edtFarmName, "Sunrise Farm")
        click(s, R.id.btnSave)
        // Once the entry is sent, the next change is queued as a "U" entry.
        assertTrue(sync("settingsTab").single().startsWith("U|settingsId♀1φuserID♀prefUser1φcurrency♀NGNφ"))

        val again = open<Preferences>()
        // A freshly opened Preferences screen loads the stored values back into the same fields.
        assertEquals("Sunrise Farm|NGN|v2|v3|v4|v5|v6|v7", fields.joinToString("|") { text(again, it) })
    }

    @Test
    fun aRefusedSyncRowShowsTheFailureAndLeavesNoStaleFlagForTheNextSave() {
        registerUser("failUser1")
        val i = open<Items>()
        type(i, R.id.edtItemName, "Maize")
        pick(i, R.id.spnItemType, "Feed")
        click(i, R.id.btnSave)
        // The trigger aborts every insert into syncTab but not updates, so only saves that must
        // add a queue entry fail from here on.
        exec("CREATE TRIGGER refuse BEFORE INSERT ON syncTab BEGIN SELECT RAISE(ABORT,'refused'); END")
        type(i, R.id.edtItemName, "Bucket")
        pick(i, R.id.spnItemType, "Feed")
        click(i, R.id.btnSave)
        // The refused save shows one fixed failure message.
        assertEquals("OPERATION FAILED!", toast())
        // Maize's pending sync row is rewritten, not inserted, so only a stale flag could undo this update.
        pick(i, R.id.spnItemName, "Maize")
        type(i, R.id.edtItemName, "Maize Bran")
        click(i, R.id.btnSave)
        // Only Maize Bran remains, so the refused Bucket save left no item row either.
        assertEquals("Item Updated Successfully|Maize Bran", toast() + "|" + scalar("SELECT group_concat(itemName) FROM items"))

        val c = open<Customers>()
        type(c, R.id.edtCustomerName, "Ada")
        type(c, R.id.edtCustomerPhone, "0801")
        click(c, R.id.btnSave)
        // A failed save keeps the form's input, here the phone, and adds no row; the count check
        // below covers both tables.
        assertEquals("OPERATION FAILED!|0801", toast() + "|" + text(c, R.id.edtCustomerPhone))
        val v = open<Vendors>()
        type(v, R.id.edtVendorName, "Zed Feeds")
        type(v, R.id.edtVendorPhone, "0701")
        click(v, R.id.btnSave)
        assertEquals("OPERATION FAILED!|0701", toast() + "|" + text(v, R.id.edtVendorPhone))
        assertEquals("0|0", scalar("SELECT (SELECT COUNT(*) FROM customers)||'|'||(SELECT COUNT(*) FROM vendors)"))

        val p = open<Preferences>()
        type(p, R.id.edtCurrency, "NGN")
        click(p, R.id.btnSave)
        // With no settings row, the save needs an "I" entry, so it is refused and the table stays
        // empty.
        assertEquals("OPERATION FAILED!|0", toast() + "|" + scalar("SELECT COUNT(*) FROM settingsTab"))
        // A row inserted directly has no pending entry, so saving it needs a new queue entry,
        // which the trigger refuses. The row keeps USD.
        exec("INSERT INTO settingsTab (userID,syncID,currency) VALUES ('failUser1','s1','USD')")
        click(p, R.id.btnSave)
        assertEquals("OPERATION FAILED!|USD", toast() + "|" + scalar("SELECT currency FROM settingsTab"))
    }

    @Test
    fun aVaccinationProgramIsCreatedUpdatedReloadedAndPrinted() {
        registerUser("vaccUser1")
        val s = open<VaccinationProgram>()
        click(s, R.id.btnSave)
        // Save and Print are both refused until a species is chosen.
        assertEquals("Please select species", toast())
        click(s, R.id.btnPrint)
        assertEquals("Please select species", toast())

        pick(s, R.id.spnSpecies, "Broiler")
        type(s, R.id.edt_Day1, "Gumboro")
        type(s, R.id.edt_Day80, "Sell")
        click(s, R.id.btnSave)
        // The toast names the species and says created on the first save.
        assertEquals("Broiler Vaccination Program Created Successfully", toast())
        val species = scalar("SELECT speciesId FROM species WHERE speciesName='Broiler'")
        // Days left unfilled, such as day2, are stored as empty strings.
        assertEquals("vaccUser1|$species|Gumboro||Sell", scalar("SELECT userID||'|'||speciesID||'|'||day1||'|'||day2||'|'||day80 FROM vaccinationProgram"))
        // The program's entry lists userID before its ID column, then the species and the days.
        assertTrue(sync("vaccinationProgram").single().startsWith("I|userID♀vaccUser1φvaccinationProgramID♀1φspeciesId♀${species}φday1♀Gumboroφ"))

        type(s, R.id.edt_Day2, "Lasota")
        click(s, R.id.btnSave)
        assertEquals("Broiler Vaccination Program Updated Successfully", toast())
        // Saving the same species again updates its single program row and rewrites the
        // still-pending entry.
        assertEquals("1|Lasota", scalar("SELECT COUNT(*)||'|'||day2 FROM vaccinationProgram"))
        assertTrue(sync("vaccinationProgram").single().contains("φday2♀Lasotaφ"))

        pick(s, R.id.spnSpecies, "Noiler")
        // A species with no program clears the day fields, and returning to Broiler reloads the
        // stored days.
        assertEquals("|", text(s, R.id.edt_Day1) + "|" + text(s, R.id.edt_Day2))
        pick(s, R.id.spnSpecies, "Broiler")
        assertEquals("Gumboro|Lasota|Sell", listOf(R.id.edt_Day1, R.id.edt_Day2, R.id.edt_Day80).joinToString("|") { text(s, it) })

        type(s, R.id.edt_Day3, "Vitamins & <water>")
        click(s, R.id.btnPrint)
        // Print writes an HTML file named after the species into the app's external Documents
        // folder.
        val docs = s.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val doc = File(docs, "Broiler Vaccination Program.html").readText()
        // Cell text is HTML-escaped, so & becomes &amp; and < and > become &lt; and &gt;. An empty
        // day such as Day 4 still gets its row.
        for (row in listOf("<h2>Broiler Vaccination Program</h2>", "<tr><td>Day 1</td><td>Gumboro</td></tr>",
                "<tr><td>Day 2</td><td>Lasota</td></tr>", "<tr><td>Day 3</td><td>Vitamins &amp; &lt;water&gt;</td></tr>",
                "<tr><td>Day 4</td><td></td></tr>", "<tr><td>Day 80</td><td>Sell</td></tr>"))
            assertTrue(row, doc.contains(row))
        // Exactly 80 rows, one per day from 1 to 80, so the document holds no other <tr>.
        assertEquals(80, Regex("<tr>").findAll(doc).count())
    }
}
