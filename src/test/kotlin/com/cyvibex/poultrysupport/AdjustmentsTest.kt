/*
 * Robolectric tests of the Adjustments screen, one per adjustment type, run against rows seeded
 * straight into the app's database. Each test goes through open(), then taps grid rows, types into
 * fields and clicks buttons, checking the toast, the changed table row and the syncTab rows read
 * back through sync(). pick() and tap() idle the main looper after acting, so the screen's
 * listeners have run before anything is asserted. The sync checks pin how an edit treats a row
 * whose sync entry is still pending against one already sent.
 */
package com.cyvibex.poultrysupport

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.Spinner
import android.widget.TextView
import com.cyvibex.poultrysupport.TestSupport.click
import com.cyvibex.poultrysupport.TestSupport.exec
import com.cyvibex.poultrysupport.TestSupport.scalar
import com.cyvibex.poultrysupport.TestSupport.toast
import com.cyvibex.poultrysupport.TestSupport.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdjustmentsTest {
    /** Two batches; per kind, row 1 has a pending syncTab row (done N), row 2 a synced one (done Y). */
    private fun seed() {
        // Expense 1 (itemID 0, sync e0) is B1's opening-stock row, edited together with the batch.
        // Rows e3, m3, s4 and p3 belong to B2 and have no sync rows; sale 3 (s3) is customer 2's
        // only B1 sale.
        listOf(
            "INSERT INTO vendors (vendorId,syncID,vendorName) VALUES (1,'v1','Acme'),(2,'v2','Birch')",
            "INSERT INTO items (itemId,syncID,itemName,itemType) VALUES (1,'i1','Feed','E'),(2,'i2','Drugs','E')",
            "INSERT INTO customers (customerId,syncID,customerName) VALUES (1,'c1','Cust A'),(2,'c2','Cust B')",
            "INSERT INTO stockBatch (batchId,syncID,batchName,batchDate,qtyOrder,qtySupply,ageAtStock,vendorID,unitCost,amt,speciesID,hatcheryID)" +
                " VALUES (1,'sb1','B1','01/02/2024',100,98,1,1,2.5,250,1,2),(2,'sb2','B2','01/03/2024',50,50,1,2,3,150,2,1)",
            "INSERT INTO expenses (expenseId,syncID,batchName,expenseDate,qty,unitCost,amt,vendorID,itemID) VALUES" +
                " (1,'e0','B1','01/02/2024',100,2.5,250,1,0),(2,'e1','B1','05/03/2024',10,3,30,1,1)," +
                " (3,'e2','B1','05/03/2024',4,5,20,2,2),(4,'e3','B2','05/03/2024',1,1,1,1,1)",
            "INSERT INTO stockMovement (movementId,syncID,batchName,moveDate,moveType,qty,comment) VALUES" +
                " (1,'m1','B1','10/03/2024','Mortality',2,'sick'),(2,'m2','B1','11/03/2024','Gifted',1,'friend'),(3,'m3','B2','11/03/2024','Gifted',1,'x')",
            "INSERT INTO sales (saleId,syncID,batchName,saleDate,qty,unitPrice,amt,comment,customerID) VALUES" +
                " (1,'s1','B1','12/03/2024',5,1500,7500,'first',1),(2,'s2','B1','13/03/2024',3,1600,4800,'second',1)," +
                " (3,'s3','B1','13/03/2024',2.5,1600,4000,'other',2),(4,'s4','B2','13/03/2024',1,1,1,'b2',1)",
            "INSERT INTO payments (paymentId,syncID,batchName,paymentDate,customerID,amt,comment) VALUES" +
                " (1,'p1','B1','14/03/2024',1,5000,'part'),(2,'p2','B1','15/03/2024',1,2500.5,'rest'),(3,'p3','B2','15/03/2024',1,9,'b2')",
            "INSERT INTO syncTab (syncID,userID,tableName,sqlType,colsVals,done) VALUES" +
                " ('sb1','u','stockBatch','I','old','Y'),('e0','u','expenses','I','old','Y')," +
                " ('e1','u','expenses','I','old','N'),('e2','u','expenses','I','old','Y'),('m1','u','stockMovement','I','old','N')," +
                " ('m2','u','stockMovement','I','old','Y'),('s1','u','sales','I','old','N'),('s2','u','sales','I','old','Y')," +
                " ('p1','u','payments','I','old','N'),('p2','u','payments','I','old','Y')",
        ).forEach { exec(it) }
    }

    /**
     * Idling the main looper lets the selection callback, which AdapterView delivers through the
     * looper, run before the caller asserts.
     */
    private fun pick(a: Adjustments, id: Int, pos: Int) {
        a.findViewById<Spinner>(id).setSelection(pos)
        ShadowLooper.idleMainLooper()
    }

    /** Registers, seeds, opens the screen, picks batch B1 and the adjustment type at typePos. */
    private fun open(user: String, typePos: Int): Adjustments {
        TestSupport.registerUser(user)
        seed()
        val a = Robolectric.buildActivity(Adjustments::class.java).setup().get()
        // B1 sits at position 2, which the next assertion checks, so a change in the spinner's
        // order fails here first.
        pick(a, R.id.spnBatch, 2)
        assertEquals("B1", a.findViewById<Spinner>(R.id.spnBatch).selectedItem)
        pick(a, R.id.spnType, typePos)
        // Listed in type-spinner order, so typePos 3 expects only stockMovementLayout VISIBLE and
        // the other four GONE.
        val sections = listOf(R.id.stockBatchLayout, R.id.expensesLayout, R.id.stockMovementLayout, R.id.salesLayout, R.id.paymentLayout)
        assertEquals(sections.map { if (it == sections[typePos - 1]) View.VISIBLE else View.GONE },
            sections.map { a.findViewById<View>(it).visibility })
        return a
    }

    private fun tap(a: Adjustments, gridId: Int, row: Int) {
        val grid = a.findViewById<GridView>(gridId)
        // performItemClick needs a row view; one is built from the adapter so the grid's
        // item-click listener gets the same position and id.
        grid.performItemClick(grid.adapter.getView(row, null, grid), row, row.toLong())
        ShadowLooper.idleMainLooper()
    }

    private fun rows(a: Adjustments, gridId: Int) = a.findViewById<GridView>(gridId).adapter.count
    private fun text(a: Adjustments, id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun selected(a: Adjustments, id: Int) = a.findViewById<Spinner>(id).selectedItem.toString()
    /**
     * Returns type|done|colsVals for every syncTab row of one syncID in id order, so index 0 is
     * the seeded row and index 1 any row the screen added.
     */
    private fun sync(syncID: String) =
        TestSupport.query("SELECT sqlType||'|'||done||'|'||colsVals FROM syncTab WHERE syncID=? ORDER BY id", syncID) { it.getString(0) }

    @Test
    fun stockBatchLoadsAndUpdatesTheBatchAndItsOpeningStockExpense() {
        val a = open("adjBatch", 1)
        assertEquals("B1", text(a, R.id.tvBatchName))
        assertEquals("100", text(a, R.id.edtOrderQty))
        assertEquals("Acme", selected(a, R.id.spnStockBatchVendor))
        // Species and hatchery names come from the app's own seeded tables, so the expected text
        // is read from them.
        assertEquals(scalar("SELECT speciesName FROM species WHERE speciesId=1"), selected(a, R.id.spnSpecies))
        assertEquals(scalar("SELECT hatcheryName FROM hatchery WHERE hatcheryId=2"), selected(a, R.id.spnHatchery))

        // Each pass blanks one field, expects that field's toast, then restores it, so the next
        // pass sees only its own blank field.
        for ((field, check) in listOf(R.id.edtOrderQty to "Enter Order Qty", R.id.edtUnitCost to "Enter Unit Cost")) {
            val before = text(a, field)
            type(a, field, "")
            click(a, R.id.btn_UpdateStockBatch)
            assertEquals(check, toast())
            type(a, field, before)
        }
        // Worked result: 200 × 3 = 600.0, and vendor position 2 is Birch, vendorID 2.
        type(a, R.id.edtOrderQty, "200")
        type(a, R.id.edtUnitCost, "3")
        pick(a, R.id.spnStockBatchVendor, 2)
        click(a, R.id.btn_UpdateStockBatch)
        assertEquals("Stock Batch Updated Successfully", toast())
        assertEquals("200|600.0|2", scalar("SELECT qtyOrder||'|'||amt||'|'||vendorID FROM stockBatch WHERE batchId=1"))
        // The opening-stock expense (itemID 0) follows the batch: qty 200.0, amt 600.0 and the new
        // vendor.
        assertEquals("200.0|600.0|2|0", scalar("SELECT qty||'|'||amt||'|'||vendorID||'|'||itemID FROM expenses WHERE expenseId=1"))
        // sb1 and e0 were already synced (done Y), so each gains a second, pending U row, read at
        // index 1.
        assertTrue(sync("sb1")[1].startsWith("U|N|batchID\u26401\u03C6batchName\u2640B1"))
        assertTrue(sync("e0")[1].startsWith("U|N|expenseID\u26401\u03C6"))
    }

    @Test
    fun expensesListTheDayAndUpdateOrDeleteTheTappedRow() {
        val a = open("adjExpense", 2)
        // nothing chosen, after the movements list (which closes the shared handle) was shown:
        // each refuses with its toast, and the screen stays up
        pick(a, R.id.spnType, 3)
        pick(a, R.id.spnType, 2)
        // Only the prefix is compared; the rest of each refusal text is not fixed by this test.
        for ((button, said) in listOf(R.id.btnUpdateExpense to "Update FAILED!", R.id.btnDeleteExpense to "Delete Failed!")) {
            click(a, button)
            assertTrue(toast()!!.startsWith(said))
        }
        click(a, R.id.btnExpenseCalendar)
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based: month 2 is March, shown zero-padded as
        // 05/03/2024.
        dialog.updateDate(2024, 2, 5)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("05/03/2024", text(a, R.id.tvExpenseDate))
        click(a, R.id.viewExpenses)
        // Only B1's expenses 2 and 3 are dated 05/03/2024; expense 1 has another date and expense
        // 4 is B2's.
        assertEquals(2, rows(a, R.id.grdExpenses))

        // With no row tapped, the update must refuse and write nothing even though the fields are
        // filled.
        type(a, R.id.edtExpenseQty, "7")
        type(a, R.id.edtExpenseUnitCost, "2")
        click(a, R.id.btnUpdateExpense)
        assertEquals("No expense transaction selected", toast())
        assertFalse(ShadowToast.showedToast("Expense Updated Successfully"))

        tap(a, R.id.grdExpenses, 1)
        // Row 1 is expense 3: vendor 2, item 2, and quantity and cost shown with two decimals.
        assertEquals(listOf("3", "Birch", "Drugs", "4.00", "5.00"), listOf(text(a, R.id.tvExpenseID2),
            selected(a, R.id.spnVendor), selected(a, R.id.spnItem), text(a, R.id.edtExpenseQty), text(a, R.id.edtExpenseUnitCost)))
        // Only quantity changes: 6 × the shown 5.00 gives amt 30.0.
        type(a, R.id.edtExpenseQty, "6")
        click(a, R.id.btnUpdateExpense)
        assertEquals("Expense Updated Successfully", toast())
        assertEquals("6.0|30.0", scalar("SELECT qty||'|'||amt FROM expenses WHERE expenseId=3"))
        // e2 was synced, so the update adds a pending U row after the seeded one.
        assertEquals("U|N", sync("e2")[1].substring(0, 3))

        tap(a, R.id.grdExpenses, 0)
        // Row 0 is expense 2, whose sync row e1 was still pending; deleting it leaves no syncTab
        // row for e1, and the grid reloads to one row.
        click(a, R.id.btnDeleteExpense)
        assertEquals("Expense Record Deleted", toast())
        assertEquals("0", scalar("SELECT COUNT(*) FROM expenses WHERE expenseId=2"))
        assertEquals(emptyList<String>(), sync("e1"))
        assertEquals(1, rows(a, R.id.grdExpenses))
    }

    @Test
    fun stockMovementsListTheBatchAndUpdateOrDeleteTheTappedRow() {
        val a = open("adjMove", 3)
        // Choosing the type alone lists both B1 movements with no date picked; m3 of B2 stays out.
        assertEquals(2, rows(a, R.id.grdStockMovement))
        tap(a, R.id.grdStockMovement, 1)
        assertEquals("Gifted", selected(a, R.id.spnMovementType))
        assertEquals("11/03/2024", text(a, R.id.tvMyMovementDate))
        type(a, R.id.edtMovementQty, "3")
        click(a, R.id.btnUpdateStockMovement)
        assertEquals("Stock Movement Updated Successfully", toast())
        assertEquals("3", scalar("SELECT qty FROM stockMovement WHERE movementId=2"))
        // m2 was synced, so a U row follows; substring(0, 17) covers U|N| plus movementId and its
        // value with both separators.
        assertEquals("U|N|movementId\u26402\u03C6", sync("m2")[1].substring(0, 17))

        tap(a, R.id.grdStockMovement, 0)
        click(a, R.id.btnDeleteStockMovement)
        assertEquals("Stock Movement Deleted", toast())
        assertEquals("0", scalar("SELECT COUNT(*) FROM stockMovement WHERE movementId=1"))
        assertEquals(listOf("I|N|movementId\u26401\u03C6syncID\u2640m1"), sync("m1"))
        assertEquals(1, rows(a, R.id.grdStockMovement))
    }

    @Test
    fun salesOfACustomerUpdateOrDeleteAndAFailedUpdateOnlyToasts() {
        val a = open("adjSale", 4)
        // Customer position 1 is Cust A, whose B1 sales are 1 and 2; sale 4 is B2's.
        pick(a, R.id.spnSalesCustomer, 1)
        assertEquals(2, rows(a, R.id.grdSales))
        click(a, R.id.btnDeleteSale) // no row tapped
        assertTrue(toast()!!.startsWith("Delete FAILED!"))
        tap(a, R.id.grdSales, 0)
        // Quantity shows without decimals while unit price gets grouping and two decimals.
        assertEquals(listOf("1", "12/03/2024", "5", "1,500.00"), listOf(text(a, R.id.tvMySaleID),
            text(a, R.id.tvMySaleDate), text(a, R.id.edtSaleQty), text(a, R.id.edtSaleUnitPrice)))
        // The comma is read as grouping: qty 1200 × unit price 1,500.00 gives amt 1800000.0.
        type(a, R.id.edtSaleQty, "1,200")
        click(a, R.id.btnUpdateSale)
        assertEquals("Sale Record Updated Successfully", toast())
        assertEquals("1200.0|1800000.0", scalar("SELECT qty||'|'||amt FROM sales WHERE saleId=1"))
        assertEquals(1, sync("s1").size)
        assertTrue(sync("s1")[0].startsWith("I|N|") && sync("s1")[0].contains("qty\u26401200.0\u03c6"))

        // Sale 2 made equal to sale 1 breaks the sales unique constraint: the toast, no crash, no change.
        tap(a, R.id.grdSales, 1)
        // Clearing the toasts makes the showedToast check below see only this attempt, not the
        // success shown above.
        ShadowToast.reset()
        // The date is set straight on the TextView, bypassing the dialog.
        a.findViewById<TextView>(R.id.tvMySaleDate).text = "12/03/2024"
        type(a, R.id.edtSaleQty, "1200")
        type(a, R.id.edtComment, "first")
        click(a, R.id.btnUpdateSale)
        assertTrue(toast()!!.startsWith("Update: "))
        assertFalse(ShadowToast.showedToast("Sale Record Updated Successfully"))
        assertEquals("13/03/2024|3.0", scalar("SELECT saleDate||'|'||qty FROM sales WHERE saleId=2"))

        tap(a, R.id.grdSales, 1)
        click(a, R.id.btnDeleteSale)
        assertEquals("Sale Record Deleted", toast())
        assertEquals("0", scalar("SELECT COUNT(*) FROM sales WHERE saleId=2"))
        // s2 was synced, so the delete adds a pending D row whose colsVals carries only the
        // syncID.
        assertEquals("D|N|syncID\u2640s2\u03c6", sync("s2")[1])

        // a fractional quantity is shown with its fraction and kept when only the comment changes
        pick(a, R.id.spnSalesCustomer, 2)
        tap(a, R.id.grdSales, 0)
        assertEquals("2.5", text(a, R.id.edtSaleQty))
        type(a, R.id.edtComment, "other, paid")
        click(a, R.id.btnUpdateSale)
        assertEquals("Sale Record Updated Successfully", toast())
        // The comma in the comment is kept as text, and amt stays 2.5 × 1600 = 4000.0.
        assertEquals("2.5|4000.0|other, paid", scalar("SELECT qty||'|'||amt||'|'||comment FROM sales WHERE saleId=3"))
    }

    @Test
    fun paymentsOfACustomerUpdateOrDelete() {
        val a = open("adjPay", 5)
        // Cust A has payments 1 and 2 on B1; payment 3 is B2's.
        pick(a, R.id.spnPaymentCustomer, 1)
        assertEquals(2, rows(a, R.id.grdPayments))
        click(a, R.id.btnDeletePayment) // no row tapped
        assertTrue(toast()!!.startsWith("Delete Failed!"))
        tap(a, R.id.grdPayments, 0)
        // Amounts show with grouping and only the decimals they have: 5000 as 5,000, and 2500.5 as
        // 2,500.5 below.
        assertEquals("5,000", text(a, R.id.edtAmountPaid))
        type(a, R.id.edtAmountPaid, "")
        click(a, R.id.btnUpdatePayment)
        assertEquals("Please Enter Amount Paid", toast())
        type(a, R.id.edtAmountPaid, "5,500")
        type(a, R.id.edtPaymentComment, "upd")
        click(a, R.id.btnUpdatePayment)
        assertEquals("Payment Record Updated Successfully", toast())
        assertEquals("5500.0|upd", scalar("SELECT amt||'|'||comment FROM payments WHERE paymentId=1"))
        assertEquals(listOf("I|N|paymentId\u26401\u03C6batchName\u2640B1\u03C6paymentDate\u264014/03/2024\u03C6" +
            "customerID\u26401\u03C6amt\u26405500.0\u03C6comment\u2640upd\u03C6syncID\u2640p1"), sync("p1"))
        tap(a, R.id.grdPayments, 0)
        assertEquals("5,500", text(a, R.id.edtAmountPaid))

        tap(a, R.id.grdPayments, 1)
        assertEquals("2,500.5", text(a, R.id.edtAmountPaid))
        // Only the date changes; the shown 2,500.5 is read back as 2500.5.
        a.findViewById<TextView>(R.id.tvMyPaymentDate).text = "16/03/2024"
        click(a, R.id.btnUpdatePayment)
        assertEquals("Payment Record Updated Successfully", toast())
        assertEquals("16/03/2024|2500.5", scalar("SELECT paymentDate||'|'||amt FROM payments WHERE paymentId=2"))
        assertTrue(sync("p2")[1].startsWith("U|N|paymentId\u26402\u03C6"))

        tap(a, R.id.grdPayments, 0)
        // Row 0 is still payment 1; its pending sync rows are removed along with it.
        click(a, R.id.btnDeletePayment)
        assertEquals("Payment Record Deleted", toast())
        assertEquals("0", scalar("SELECT COUNT(*) FROM payments WHERE paymentId=1"))
        assertEquals(emptyList<String>(), sync("p1"))
    }
}
