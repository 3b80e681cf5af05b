/*
 * Seeds a small farm with three batches and checks the report screens against hand-worked figures.
 * seed() writes vendors, items, customers, batches, expenses, stock movements, sales and payments
 * through TestSupport.exec. Each test then opens a screen, picks a batch by spinner position or
 * reads grid cards, and compares the displayed strings. The expected values are formatted text, so
 * grouping commas, parentheses for negatives and decimal places are all part of what is checked.
 */
package com.cyvibex.poultrysupport

import android.app.Activity
import android.content.Intent
import android.widget.GridView
import android.widget.Spinner
import android.widget.TextView
import com.cyvibex.poultrysupport.TestSupport.click
import com.cyvibex.poultrysupport.TestSupport.exec
import com.cyvibex.poultrysupport.TestSupport.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class ReportsScreensTest {
    /**
     * Dates are relative to today, so the ages Summary shows stay fixed whenever the test runs:
     * Batch-A is 10 days plus an age at stock of 1, which is 11 days, "1 week, 4 days".
     */
    private fun daysAgo(n: Long) = LocalDate.now().minusDays(n).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    /** Batch-A (loss-free), Batch-B (net loss), Batch-C (no sales, no feed); spinners list C, B, A. */
    private fun seed(user: String) {
        TestSupport.registerUser(user)
        exec("INSERT INTO vendors(vendorName) VALUES ('Chick Vendor')")
        // Items get IDs 1 to 4 in this order: Starter and Grower are Feed, Vitamins is
        // Medicine/Drug and Pullets is Stock. The expense rows below refer to them by these IDs.
        for ((name, type) in listOf("Starter" to "Feed", "Grower" to "Feed", "Vitamins" to "Medicine/Drug", "Pullets" to "Stock"))
            exec("INSERT INTO items(itemName,itemType) VALUES (?,?)", name, type)
        for (c in listOf("Cust One", "Cust Two", "Cust Three")) exec("INSERT INTO customers(customerName) VALUES (?)", c)
        val batch = "INSERT INTO stockBatch(batchName,batchDate,qtyOrder,qtySupply,ageAtStock,vendorID,unitCost,amt,speciesID,hatcheryID) VALUES (?,?,?,?,?,1,?,?,1,1)"
        exec(batch, "Batch-A", daysAgo(10), 100, 98, 1, 50.0, 5000.0)
        exec(batch, "Batch-B", daysAgo(3), 200, 200, 7, 40.0, 8000.0)
        exec(batch, "Batch-C", daysAgo(0), 50, 50, 1, 30.0, 1500.0)
        val expense = "INSERT INTO expenses(batchName,expenseDate,itemID,qty,unitCost,amt,vendorID) VALUES (?,'01/01/2025',?,?,0,?,1)"
        // Each row is batch, itemID, qty and amt, destructured through List's component1 to
        // component4. Batch-A's feed qty is 10 + 2.5 = 12.5 bags and Batch-B's is 4, which Summary
        // and FeedConsumption show.
        for ((b, item, qty, amt) in listOf(listOf("Batch-A", 0, 100.0, 5000.0), listOf("Batch-A", 1, 10.0, 2000.0),
                listOf("Batch-A", 2, 2.5, 600.0), listOf("Batch-A", 3, 1.0, 400.0), listOf("Batch-A", 4, 5.0, 1000.0),
                listOf("Batch-B", 0, 200.0, 8000.0), listOf("Batch-B", 1, 4.0, 800.0), listOf("Batch-B", 3, 1.0, 20000.0),
                listOf("Batch-C", 0, 50.0, 1500.0)))
            exec(expense, b, item, qty, amt)
        // Both movements hit Batch-A, 3 + 2 = 5 birds, and Summary reports the 5 as its mortality
        // figure.
        val move = "INSERT INTO stockMovement(batchName,moveDate,moveType,qty,ageAtMove,comment) VALUES ('Batch-A','01/01/2025',?,?,5,?)"
        exec(move, "Mortality", 3, "sick")
        exec(move, "Gifted", 2, "gift")
        val sale = "INSERT INTO sales(batchName,saleDate,qty,unitPrice,amt,comment,customerID) VALUES (?,?,?,0,?,'',?)"
        exec(sale, "Batch-A", "01/02/2025", 50, 10000.0, 1)
        exec(sale, "Batch-A", "01/02/2025", 30, 6000.0, 2)
        exec(sale, "Batch-A", "02/02/2025", 10, 2000.0, 1)
        exec(sale, "Batch-B", "01/02/2025", 20, 13345.75, 2)
        exec(sale, "Batch-B", "01/02/2025", 5, 500.0, 3)
        val pay = "INSERT INTO payments(batchName,paymentDate,customerID,amt,comment) VALUES (?,'03/02/2025',?,?,'')"
        exec(pay, "Batch-A", 1, 9000.0)
        exec(pay, "Batch-A", 2, 6000.0)
        exec(pay, "Batch-B", 2, 1000.0)
        exec(pay, "Batch-B", 3, 700.0)
        // Drains any intents queued on the application during seeding, so later
        // nextStartedActivity checks see only what the screen under test launches.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Positions 1 to 3 are C, B and A. Idling the main looper lets the spinner's selection
     * listener run before the test reads the screen.
     */
    private fun select(a: Activity, position: Int) {
        a.findViewById<Spinner>(R.id.spnBatch).setSelection(position)
        ShadowLooper.idleMainLooper()
    }

    /** Each card of a grid as its three texts, through the screen's own adapter and card layout. */
    private fun cards(a: Activity, vararg ids: Int): List<List<String>> {
        val grid = a.findViewById<GridView>(R.id.gridview1)
        return (0 until grid.adapter.count).map { i ->
            val card = grid.adapter.getView(i, null, grid)
            ids.map { card.findViewById<TextView>(it).text.toString() }
        }
    }

    @Test
    fun reportsOpensItsFourScreens() {
        val reports = Robolectric.buildActivity(Reports::class.java).setup().get()
        for ((button, screen) in listOf(R.id.btnSummary to Summary::class.java, R.id.btnProfitLoss to ProfitLoss::class.java,
                R.id.btnDebtors to debtors::class.java, R.id.btnFeedConsumption to FeedConsumption::class.java)) {
            click(reports, button)
            assertEquals(screen.name, shadowOf(reports).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun summaryAsksForABatchAndSummaryViewShowsEachBatchsFigures() {
        seed("reportUser1")
        val summary = Robolectric.buildActivity(Summary::class.java).setup().get()
        click(summary, R.id.btnSave)
        assertEquals("Please Select Stock Batch", toast())
        assertNull(shadowOf(summary).nextStartedActivity)
        // Batch-A: sold 50 + 30 + 10 = 90 and stock is 98 - 5 - 90 = 3. Expenses are 5,000 + 2,000
        // + 600 + 400 + 1,000 = 9,000, so sales of 18,000 give a profit of 9,000. Unit cost is
        // 9,000 / 93 birds left after losses = 96.77. Batch-B: expenses of 28,800 against sales of
        // 13,845.75 give (14,954.25), and 28,800 / 200 = 144.00.
        val expected = mapOf(
            3 to listOf("Batch-A", "Broiler", "Agrited - Ross 308", "Chick Vendor", "100", "98", "50.00", "Day Old",
                "1 week, 4 days", "5", "90", "3", "9,000.00", "12.50 Bags", "18,000.00", "9,000.00", "96.77"),
            2 to listOf("Batch-B", "Broiler", "Agrited - Ross 308", "Chick Vendor", "200", "200", "40.00", "7 Days",
                "1 week, 3 days", "0", "25", "175", "28,800.00", "4.00 Bags", "13,845.75", "(14,954.25)", "144.00"))
        for ((position, figures) in expected) {
            select(summary, position)
            click(summary, R.id.btnSave)
            // Summary hands the chosen batch to SummaryView through this intent, so the view is
            // built from that same intent.
            val intent: Intent = shadowOf(summary).nextStartedActivity
            assertEquals(SummaryView::class.java.name, intent.component!!.className)
            val view = Robolectric.buildActivity(SummaryView::class.java, intent).setup().get()
            assertEquals(figures, listOf(R.id.tvBatchName, R.id.tvSpecies, R.id.tvHatchery, R.id.tvVendor, R.id.tvOrderQty,
                R.id.tvSupplyQty, R.id.tvUnitCost, R.id.tvAgeAtStock, R.id.tvAgeToDate, R.id.tvMortality, R.id.tvSoldQty,
                R.id.tvStockLevel, R.id.tvTotalExpenses, R.id.tvBagsConsumed, R.id.tvTotalSales, R.id.tvTotalPL,
                R.id.tvCummUnitCost).map { text(view, it) })
        }
    }

    @Test
    fun profitAndLossShowsEachPickedBatchsAccounts() {
        seed("reportUser2")
        val pl = Robolectric.buildActivity(ProfitLoss::class.java).setup().get()
        // Closing stock is birds left times supply cost: Batch-A 3 × 5,000 / 98 = 153.06, Batch-B
        // 175 × 40 = 7,000. Expenses here are items 1 to 3: Batch-A 2,000 + 600 + 400 = 3,000,
        // Batch-B 800 + 20,000 = 20,800. Net profit is gross profit less these expenses. Batch-B
        // has no Stock purchase, shown as "-".
        val expected = mapOf(
            // Stock purchases are part of the cost of goods sold: 5,000 + 1,000 - 153.06.
            3 to listOf("5,000.00", "1,000", "18,000.00", "153.06", "5,846.94", "12,153.06", "3,000.00", "9,153.06"),
            2 to listOf("8,000.00", "-", "13,845.75", "7,000.00", "1,000.00", "12,845.75", "20,800.00", "(7,954.25)"))
        for ((position, figures) in expected) {
            // Profit and loss refreshes on selection alone, with no button, so the figures are
            // read as soon as the looper idles.
            select(pl, position)
            assertEquals(figures, listOf(R.id.tvOpeningStock, R.id.tvPurchases, R.id.tvSales, R.id.tvClosingStock,
                R.id.tvCostOfGoodsSold, R.id.tvGrossProfit, R.id.tvExpenses, R.id.tvNetProfit).map { text(pl, it) })
        }
    }

    @Test
    fun debtorsListsOnlyCustomersWhoStillOwePerBatch() {
        seed("reportUser3")
        val screen = Robolectric.buildActivity(debtors::class.java).setup().get()
        // Balances are sales less payments per batch and customer. Cust One owes 12,000 - 9,000 =
        // 3,000 on Batch-A, and Cust Two owes 13,345.75 - 1,000 = 12,345.75 on Batch-B. Cust Two
        // on Batch-A is paid up and Cust Three on Batch-B paid 700 against 500, so neither is
        // listed.
        assertEquals(listOf(listOf("Batch-B", "Cust Two", "12,345.75"), listOf("Batch-A", "Cust One", "3,000.00")),
            cards(screen, R.id.tvBatchName, R.id.tvCustomerName, R.id.tvOutstandingAmt))
    }

    @Test
    fun feedConsumptionShowsACardPerBatchWithChicksAndFeedBags() {
        seed("reportUser4")
        val screen = Robolectric.buildActivity(FeedConsumption::class.java).setup().get()
        // Cards are expected newest batch first. Batch-C has no feed expenses yet still gets a
        // card, expected to read "0.0 Bags".
        assertEquals(listOf(listOf("Batch-C", "50 Chicks", "0.0 Bags"), listOf("Batch-B", "200 Chicks", "4 Bags"),
                listOf("Batch-A", "100 Chicks", "12.5 Bags")),
            cards(screen, R.id.tvBatchName, R.id.tvOrderQty, R.id.tvFeedConsumed))
    }
}
