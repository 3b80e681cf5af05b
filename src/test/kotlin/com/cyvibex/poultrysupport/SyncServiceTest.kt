/*
 * Checks that customer edits reach Firebase under usersTransactions/<user>/<syncID> through
 * UploadSyncSvc. Saving a customer queues a syncTab row. One run of the service uploads pending
 * rows, marks them done 'Y', applies queued deletes to their remote nodes and removes those rows.
 * Later runs must not resend rows already marked done.
 */
package com.cyvibex.poultrysupport

import android.widget.Spinner
import com.cyvibex.poultrysupport.TestSupport.click
import com.cyvibex.poultrysupport.TestSupport.exec
import com.cyvibex.poultrysupport.TestSupport.query
import com.cyvibex.poultrysupport.TestSupport.type
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SyncServiceTest {
    /**
     * Uses the same read-after-get pattern: null comes back unless the success listener ran before
     * the return.
     */
    private fun remote(user: String, syncID: String, field: String): Any? {
        var value: Any? = null
        FirebaseDatabase.getInstance().getReference("PoultryMobile").child("usersTransactions").child(user)
            .child(syncID).child(field).get().addOnSuccessListener { value = it.value }
        return value
    }

    /**
     * One full lifecycle, create, one start command and destroy, counts as one sync pass.
     */
    private fun runService() {
        Robolectric.buildService(UploadSyncSvc::class.java).create().startCommand(0, 1).destroy()
    }

    /**
     * Columns are syncID, sqlType, done and colsVals, with the oldest row first by id.
     */
    private fun syncRows() = query("SELECT syncID, sqlType, done, colsVals FROM syncTab ORDER BY id") {
        listOf(it.getString(0), it.getString(1), it.getString(2), it.getString(3))
    }

    @Test
    fun openingDefaultAfterLoginStartsTheSync() {
        TestSupport.loginAs("syncStarter")
        val home = Robolectric.buildActivity(Default::class.java).setup().get()
        // Default starts the upload service itself once a user has logged in.
        assertEquals(UploadSyncSvc::class.java.name, shadowOf(home).nextStartedService.component!!.className)
    }

    @Test
    fun pendingRowsAreSentOnceAndDeletesRemoveTheRemoteNode() {
        TestSupport.loginAs("syncSender")
        val customers = Robolectric.buildActivity(Customers::class.java).setup().get()
        for (name in listOf("Alpha Farms", "Beta Stores")) {
            type(customers, R.id.edtCustomerName, name)
            click(customers, R.id.btnSave)
        }
        // The two saves queued one row each; their syncIDs are the remote keys checked below.
        val (alpha, beta) = syncRows().map { it[0] }
        runService()
        assertEquals(listOf("I|Y", "I|Y"), syncRows().map { "${it[1]}|${it[2]}" })
        assertEquals("customers", remote("syncSender", alpha, "tableName"))

        val picker = Robolectric.buildActivity(Customers::class.java).setup().get()
        // Position 1 is Alpha Farms, as the update row keyed by alpha shows below. Idling the
        // looper lets the selection load that customer.
        picker.findViewById<Spinner>(R.id.spnCustomers).setSelection(1)
        ShadowLooper.idleMainLooper()
        type(picker, R.id.edtCustomerName, "Alpha Farms Ltd")
        click(picker, R.id.btnSave)
        // A delete for Beta is queued by hand with empty colsVals.
        exec("INSERT INTO syncTab(userID,tableName,sqlType,syncID,colsVals,done) VALUES (?,?,?,?,?,?)",
            "syncSender", "customers", "D", beta, "", "N")
        runService()
        val updated = syncRows().last()
        // The edit queued an update under Alpha's existing syncID, and the service has now
        // uploaded it.
        assertEquals(listOf(alpha, "U", "Y"), updated.take(3))
        assertEquals(updated[3], remote("syncSender", alpha, "colsVals"))
        assertNull(remote("syncSender", beta, "tableName"))
        // Processed deletes leave no D rows behind.
        assertEquals(0, syncRows().count { it[1] == "D" })

        // With Alpha's remote node removed, a further run must not write it back, since its rows
        // are already done.
        FirebaseDatabase.getInstance().getReference("PoultryMobile").child("usersTransactions")
            .child("syncSender").child(alpha).removeValue()
        runService()
        assertNull(remote("syncSender", alpha, "colsVals"))
    }
}
