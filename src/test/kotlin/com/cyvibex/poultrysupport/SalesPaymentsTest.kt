/*
 * Exercises the Sales and Payments screens end to end. It covers the validation toasts in the
 * order the screens check their inputs, the rows written to sales, payments and the sync queue,
 * and the list, invoice and receipt screens they open. setup() gives each test its own user with
 * two batches, two customers and a settingsTab row whose messages and bank accounts appear on
 * invoices and receipts. The select and pickDate helpers idle the main looper so listeners run
 * before assertions. Opened screens are built from the started intent, so they get the same
 * extras.
 */
package com.cyvibex.poultrysupport

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.Spinner
import android.widget.TextView
import com.cyvibex.poultrysupport.TestSupport.click
import com.cyvibex.poultrysupport.TestSupport.exec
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SalesPaymentsTest {
    // Spinner positions: batches newest first (1 = LAY#100002, 2 = BRO#100001); customers by name.
    private val lay = 1; private val bro = 2; private val ama = 1; private val kofi = 2

    /** A registered user with two batches, two customers, two items and the preferences' row. */
    private fun setup(user: String) {
        TestSupport.registerUser(user)
        exec("INSERT INTO stockBatch(batchName,batchDate,qtyOrder,qtySupply,ageAtStock,unitCost,amt) VALUES " +
            "('BRO#100001','01/03/2026',500,500,1,2.5,1250),('LAY#100002','10/03/2026',300,300,7,3.0,900)")
        exec("INSERT INTO customers(customerName,customerAddress,phone) VALUES ('Ama Stores','Accra','024'),('Kofi Farms','Kumasi','020')")
        exec("INSERT INTO items(itemName,itemType) VALUES ('Broiler','Bird'),('Layer','Bird')")
        // The settings row is keyed by the user. Its bank accounts, invoice and receipt messages
        // reappear on Invoice and Receipt, with msg1 shown as the "Account Name" line.
        exec("INSERT INTO settingsTab(userID,bankAcct1,bankAcct2,bankAcct3,invoiceMsg,receiptMsg,msg1) VALUES " +
            "(?,'GCB 1234','ECO 5678','CAL 9012','Thank you for your business','Payment received, thank you','Poultry Farm Ltd')", user)
    }

    private fun select(a: Activity, id: Int, pos: Int) {
        a.findViewById<Spinner>(id).setSelection(pos)
        ShadowLooper.idleMainLooper()
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** Picks a date through the screen's Calendar button and its DatePickerDialog. */
    private fun pickDate(a: Activity, y: Int, m: Int, d: Int) {
        click(a, R.id.btnCalendar)
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so month 2 is March and (2026, 2, 15) fills the
        // field as "15/03/2026".
        dialog.updateDate(y, m, d)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun sale(s: Activity, batch: Int, cust: Int, date: String, qty: String, price: String, comment: String = "") {
        select(s, R.id.spnBatch, batch); select(s, R.id.spnCustomer, cust)
        // The date field is written directly, bypassing the dialog, so tests can also feed
        // unpadded or empty dates.
        s.findViewById<TextView>(R.id.edtDate).text = date
        type(s, R.id.edtQty, qty); type(s, R.id.edtUnitPrice, price); type(s, R.id.edtComment, comment)
        click(s, R.id.btnSave)
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T {
        // Checking the component first gives a clear failure if the click opened a different
        // screen, before Robolectric tries to build it.
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun gridRows(a: Activity, id: Int): List<View> {
        val gv = a.findViewById<GridView>(id)
        // Each row is inflated fresh from the adapter with a null convertView, so its texts are
        // the adapter's binding for that position.
        return (0 until gv.adapter.count).map { gv.adapter.getView(it, null, gv) }
    }

    @Test
    fun postSaleChecksPostsAndRefusesDuplicates() {
        setup("salesUser1")
        val s = Robolectric.buildActivity(Sales::class.java).setup().get()
        // Each step fills one more field before Save, so the toasts fix the order of checks:
        // batch, date, customer, qty, then price. Only the last step posts.
        val steps = listOf<Pair<() -> Unit, String>>(
            {} to "Please Select Stock Batch",
            { select(s, R.id.spnBatch, bro) } to "Enter Sale Date",
            { pickDate(s, 2026, 2, 15) } to "Please Select Customer",
            { select(s, R.id.spnCustomer, ama) } to "Please Enter Qty",
            { type(s, R.id.edtQty, "12") } to "Please Enter Unit Price",
            { type(s, R.id.edtUnitPrice, "3.5"); type(s, R.id.edtComment, "first") } to "Sale Posted Successfully")
        for ((step, said) in steps) { step(); click(s, R.id.btnSave); assertEquals(said, toast()) }
        // amt is qty times price, 12 × 3.5 = 42.0, and customerID 1 is Ama Stores.
        assertEquals("BRO#100001|15/03/2026|1|12.0|3.5|42.0|first",
            scalar("SELECT batchName||'|'||saleDate||'|'||customerID||'|'||qty||'|'||unitPrice||'|'||amt||'|'||comment FROM sales"))
        // The sale's sync row is an insert ("I") joined to it through the shared syncID. Its
        // colsVals begin with the column/value pair for the new saleID, then batchName.
        assertEquals("I|saleID\u26401\u03c6batchName\u2640BRO#100001", scalar(
            "SELECT t.sqlType||'|'||substr(t.colsVals,1,29) FROM syncTab t JOIN sales s ON s.syncID=t.syncID WHERE t.tableName='sales' AND t.userID='salesUser1'"))
        // A successful post clears the qty field.
        assertEquals("", text(s.window.decorView, R.id.edtQty))

        // Re-posting identical values is caught by the screen's own duplicate check, whose message
        // asks for a different comment.
        sale(s, bro, ama, "15/03/2026", "12", "3.5", "first")
        assertEquals("OPERATION FAILED!: Duplicate Sale Record. Please change Comment and try again", toast())
        // Same batch, date, customer, qty and comment at another price: the table's UNIQUE refuses it.
        sale(s, bro, ama, "15/03/2026", "12", "4", "first")
        assertTrue(toast()!!.startsWith("Insert FAILED!: "))
        // Neither refused attempt leaves a sale or a sync row behind, so both counts stay at one.
        assertEquals("1|1", scalar("SELECT (SELECT COUNT(*) FROM sales)||'|'||(SELECT COUNT(*) FROM syncTab WHERE tableName='sales')"))
        // A typed date is padded to dd/MM/yyyy.
        sale(s, lay, kofi, "5/3/2026", "2", "4")
        assertEquals("Sale Posted Successfully", toast())
        // Kofi Farms is customer 2, and this sale goes to the other batch.
        assertEquals("05/03/2026|2", scalar("SELECT saleDate||'|'||customerID FROM sales WHERE batchName='LAY#100002'"))
    }

    @Test
    fun showAllSalesAndInvoiceListTheBatchAndTheCustomersDay() {
        setup("salesUser2")
        val s = Robolectric.buildActivity(Sales::class.java).setup().get()
        // Four sales hit BRO#100001: Ama 12.5 × 4 = 50 and 1,500 × 4 = 6,000 on 15/03, Kofi 5 × 4
        // = 20, and Ama 3 × 4 = 12 on 16/03. Together they total 6,082. The LAY#100002 sale of 150
        // stays out of that batch's list.
        sale(s, bro, ama, "15/03/2026", "12.5", "4", "a")
        sale(s, bro, ama, "15/03/2026", "1500", "4", "b")
        sale(s, bro, kofi, "15/03/2026", "5", "4")
        sale(s, bro, ama, "16/03/2026", "3", "4")
        sale(s, lay, ama, "15/03/2026", "100", "1.5")
        assertEquals("5", scalar("SELECT COUNT(*) FROM sales"))

        // Show All also needs a batch, so position 0 is refused first.
        select(s, R.id.spnBatch, 0)
        click(s, R.id.btnShowAll)
        assertEquals("Please Select Stock Batch", toast())
        select(s, R.id.spnBatch, bro)
        click(s, R.id.btnShowAll)
        val all = open(AllSales::class.java, shadowOf(s).nextStartedActivity)
        assertEquals("6,082.00", text(all.window.decorView, R.id.tvTotal))
        val rows = gridRows(all, R.id.gridview1)
        assertEquals(4, rows.size)
        // Age at sale counts from stocking: 01/03 at 1 day old to 15/03 is 14 + 1 = 15 days, "2
        // weeks, 1 days". This list shows quantities with two decimals.
        assertEquals(listOf("BRO#100001", "15/03/2026", "Ama Stores", "12.50", "4.00", "50.00", "a", "2 weeks, 1 days"),
            listOf(R.id.tvBatchName, R.id.tvSaleDate, R.id.tvCustomer, R.id.tvQty, R.id.tvUnitPrice, R.id.tvAmount,
                R.id.tvComment, R.id.tvAgeAtSaleInWords).map { text(rows[0], it) })
        // Kofi's 15/03 sale is expected in the third row.
        assertEquals("Kofi Farms", text(rows[2], R.id.tvCustomer))

        // Invoice needs a batch, a customer and a date, checked in that order. Each step repairs
        // the previous problem and creates the next.
        for ((prep, said) in listOf<Pair<() -> Unit, String>>(
                { select(s, R.id.spnBatch, 0) } to "Please Select Stock Batch",
                { select(s, R.id.spnBatch, bro); select(s, R.id.spnCustomer, 0) } to "Please Select Customer",
                { select(s, R.id.spnCustomer, ama); s.findViewById<TextView>(R.id.edtDate).text = "" } to "Please Select Sale Date")) {
            prep(); click(s, R.id.btnInvoice); assertEquals(said, toast())
        }
        s.findViewById<TextView>(R.id.edtDate).text = "15/03/2026"
        // An invoice covers one batch, customer and day. Here that is Ama's two 15/03 BRO#100001
        // sales, 50 + 6,000 = 6,050, leaving out Kofi and the 16/03 sale. Invoice quantities drop
        // trailing zeros ("12.5") and group thousands ("1,500").
        click(s, R.id.btnInvoice)
        val inv = open(Invoice::class.java, shadowOf(s).nextStartedActivity)
        val v = inv.window.decorView
        val lines = gridRows(inv, R.id.gridview1)
        assertEquals(listOf("12.5|50.00", "1,500|6,000.00"), lines.map { text(it, R.id.tvQty) + "|" + text(it, R.id.tvAmount) })
        assertEquals(listOf("BRO#100001", "Ama Stores", "6,050.00", "Thank you for your business", "Bank Acct 1: GCB 1234",
            "Bank Acct 2: ECO 5678", "Bank Acct 3: CAL 9012", "Account Name: Poultry Farm Ltd"),
            listOf(R.id.txtRefNo, R.id.txtCustomerName, R.id.tvTotalAmt, R.id.tvInvoiceMsg, R.id.tvBankAcct1,
                R.id.tvBankAcct2, R.id.tvBankAcct3, R.id.tvAcctName).map { text(v, it) })
    }

    @Test
    fun paymentsShowBalancePostWithSyncRowAndReceipt() {
        setup("payUser1")
        // Ama owes 50 + 40 = 90 on BRO#100001 and has paid 30 through the seeded payment, which
        // gets id 1. Kofi owes 20 with nothing paid. LAY#100002 carries Ama's 150.
        exec("INSERT INTO sales(batchName,saleDate,customerID,qty,unitPrice,amt,comment,syncID) VALUES " +
            "('BRO#100001','15/03/2026',1,12.5,4,50,'','s1'),('BRO#100001','16/03/2026',1,10,4,40,'','s2')," +
            "('BRO#100001','15/03/2026',2,5,4,20,'','s3'),('LAY#100002','15/03/2026',1,100,1.5,150,'','s4')")
        exec("INSERT INTO payments(batchName,paymentDate,customerID,amt,comment,syncID) VALUES ('BRO#100001','16/03/2026',1,30,'cash','p1')")
        val p = Robolectric.buildActivity(Payments::class.java).setup().get()
        val v = p.window.decorView
        fun totals() = listOf(R.id.tvTotalAmt, R.id.tvTotalPaid, R.id.tvBalance).joinToString("|") { text(v, it) }
        fun rows(id: Int) = v.findViewById<ViewGroup>(id).childCount

        // Choosing a customer before a batch is refused, and the customer spinner goes back to
        // position 0.
        select(p, R.id.spnCustomer, ama)
        assertEquals("Please Select Stock Batch", toast())
        assertEquals(0, p.findViewById<Spinner>(R.id.spnCustomer).selectedItemPosition)
        click(p, R.id.btnPostPayment)
        // Posting without a batch uses different wording from the spinner's toast.
        assertEquals("Select Stock Batch", toast())
        select(p, R.id.spnBatch, bro)
        pickDate(p, 2026, 2, 20)
        // A batch and date alone are not enough; the customer check comes next.
        click(p, R.id.btnPostPayment)
        assertEquals("Please Select Customer", toast())

        select(p, R.id.spnCustomer, kofi)
        // A zero total paid is expected as ".00". Balance is sales less payments: 20 - 0 = 20 and
        // 90 - 30 = 60.
        assertEquals("20.00|.00|20.00", totals())
        select(p, R.id.spnCustomer, ama)
        assertEquals("90.00|30.00|60.00", totals())
        // Only Ama's two BRO#100001 sales are listed; the LAY#100002 sale belongs to the other
        // batch.
        assertEquals(2, rows(R.id.rvSalesDetails))
        assertEquals("12.5", text(v.findViewById<ViewGroup>(R.id.rvSalesDetails).getChildAt(0), R.id.tvQty))
        assertEquals(1, rows(R.id.rvPaymentsDetails))
        // The date picked earlier no longer counts after the customer changes, so the screen asks
        // for it again.
        click(p, R.id.btnPostPayment)
        assertEquals("Select Payment Date", toast())
        pickDate(p, 2026, 2, 20)
        click(p, R.id.btnPostPayment)
        assertEquals("Please Enter Amount Paid", toast())
        type(p, R.id.tvAmtPaid, "50"); type(p, R.id.edtComment, "momo")
        Globals.db?.close() // the shared handle, as another screen (e.g. FeedConsumption) leaves it
        click(p, R.id.btnPostPayment)
        assertEquals("Payment Posted Successfully", toast())
        // paymentId 2 follows the seeded payment, and the typed "50" is stored as 50.0.
        assertEquals("BRO#100001|20/03/2026|1|50.0|momo", scalar(
            "SELECT batchName||'|'||paymentDate||'|'||customerID||'|'||amt||'|'||comment FROM payments WHERE paymentId=2"))
        // The payment's sync row is a pending insert (done = 'N') stamped with the posting user.
        assertEquals("payUser1|I|N|paymentId\u26402\u03c6", scalar("SELECT t.userID||'|'||t.sqlType||'|'||t.done||'|'||substr(t.colsVals,1,12) " +
            "FROM syncTab t JOIN payments p ON p.syncID=t.syncID WHERE t.tableName='payments'"))
        // Posting refreshes the totals, paid 30 + 50 = 80 and balance 90 - 80 = 10, and the
        // payments list grows to two rows.
        assertEquals("90.00|80.00|10.00", totals())
        assertEquals(2, rows(R.id.rvPaymentsDetails))
        // clearing the form blanks its own date, not a listed payment's
        assertEquals(listOf("", "16/03/2026", "20/03/2026"), listOf(text(v, R.id.tvPaymentDate)) +
            (0..1).map { text(v.findViewById<ViewGroup>(R.id.rvPaymentsDetails).getChildAt(it), R.id.tvPaymentDate) })

        // Going through position 0 makes picking Ama a change again, so the totals reload for
        // LAY#100002: 150 owed and nothing paid.
        select(p, R.id.spnBatch, lay); select(p, R.id.spnCustomer, 0); select(p, R.id.spnCustomer, ama)
        assertEquals("150.00|.00|150.00", totals())
        select(p, R.id.spnBatch, bro); select(p, R.id.spnCustomer, 0)
        // A receipt needs a customer; a batch alone is refused.
        click(p, R.id.btnReceipt)
        assertEquals("Please Select Customer", toast())
        select(p, R.id.spnCustomer, ama)
        click(p, R.id.btnReceipt)
        val r = open(Receipt::class.java, shadowOf(p).nextStartedActivity)
        val rv = r.window.decorView
        // The receipt lists both of Ama's BRO#100001 sales and both payments, with the same totals
        // the Payments screen showed.
        assertEquals(listOf("12.5|50.00", "10|40.00"), gridRows(r, R.id.gridview1).map { text(it, R.id.tvQty) + "|" + text(it, R.id.tvAmount) })
        assertEquals(listOf("30.00|cash", "50.00|momo"), gridRows(r, R.id.gridview2).map { text(it, R.id.tvAmt) + "|" + text(it, R.id.tvComment) })
        assertEquals(listOf("BRO#100001", "Ama Stores", "90.00", "80.00", "10.00", "Payment received, thank you"),
            listOf(R.id.txtRefNo, R.id.txtCustomerName, R.id.tvTotalAmt, R.id.tvTotalPaid, R.id.tvBalance, R.id.tvReceiptMsg).map { text(rv, it) })
    }
}
