/*
 * Drives the Home activity under Robolectric and checks two things: that its menu creates the
 * database, and that each feature button launches its screen. Each test builds a fresh Home
 * through setup(), clicks through the TestSupport helpers, then reads the toast, the files on disk
 * and the started intents.
 */
package com.cyvibex.poultrysupport

import android.view.View
import com.cyvibex.poultrysupport.TestSupport.click
import com.cyvibex.poultrysupport.TestSupport.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Test
    fun createDatabaseMakesTheFolderAndFileAndHidesItsButton() {
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        // The database folder must be absent before the click, so the test shows the button
        // creates both the directory and the file.
        assertFalse(TestSupport.dbFile().parentFile!!.exists())
        click(home, R.id.btnCreateDb)
        assertEquals("Tables Created Successfully", toast())
        assertTrue(TestSupport.dbFile().isFile)
        assertEquals(View.GONE, home.findViewById<View>(R.id.btnCreateDb).visibility)
    }

    @Test
    fun eachButtonOpensItsScreenAndClosesTheMenu() {
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        // Each click is checked against the very next started intent, so every button here must
        // start exactly one screen.
        for ((button, screen) in listOf(R.id.btnBatchUpdate to BatchEntry::class.java, R.id.btnPurchases to Expenses::class.java,
                R.id.btnStockMovement to StockMovement::class.java, R.id.btnSales to Sales::class.java,
                R.id.btnPayments to Payments::class.java, R.id.btnAdjustments to Adjustments::class.java,
                R.id.btnBatchSummary to Summary::class.java, R.id.btnProfitLoss to ProfitLoss::class.java,
                R.id.btnVaccination to Vaccination::class.java, R.id.btnNotes to Notes::class.java,
                R.id.btnItems to Items::class.java, R.id.btnCustomers to Customers::class.java,
                R.id.btnVendors to Vendors::class.java)) {
            click(home, button)
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
        // Starting a screen finishes Home, so once the loop is done Home is expected to be
        // finishing.
        assertTrue(home.isFinishing)
    }
}
