/*
 * Pushes pending local changes from a SQLite queue table, syncTab, to Firebase Realtime Database.
 * On each start it opens the database file under the app's external Documents folder and takes the
 * user id from the login table. It then reads that user's syncTab rows with done='N', oldest ID
 * first. Each "I" or "U" row is written, and each "D" row is removed, at
 * usersTransactions/<userID>/<syncID> under Globals.myFirebaseDB. The local row is flagged or
 * deleted only in the success listener, which runs later on the main thread, after this method has
 * closed the cursor and called stopSelf.
 */
package com.cyvibex.poultrysupport

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.IBinder
import android.widget.Toast
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import android.database.sqlite.SQLiteDatabase
import java.io.File

class UploadSyncSvc : Service() {
    /**
     * Kept as a field because the Firebase success listeners call execSQL on it after
     * onStartCommand has returned.
     */
    private var db: SQLiteDatabase? = null
    private var myFile: File? = null
    private lateinit var databaseReference: DatabaseReference
    private var userID = ""
    private var context: Context? = null
    /**
     * The service is started only and does not support binding.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Builds the path by appending Globals.myFolder to the external Documents directory as a
        // string, so myFolder has to supply its own leading separator.
        val folder =
            File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder)
        myFile = File(folder, Globals.myDBName)
        db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
        context = this@UploadSyncSvc
        // If login holds several rows, the last row read wins. If it is empty, userID stays "" and
        // the queue query matches only rows whose userID is ''.
        val c = db!!.rawQuery("SELECT userid FROM login", null)
        while (c.moveToNext()) {
            userID = c.getString(0)
        }
        c.close()
        val selectSql = "SELECT userID,tableName,syncID,sqlType,colsVals,ID FROM syncTab WHERE done='N' AND userID=?"
        // Ordering by ID issues the requests oldest first. For example, rows with ID 3 and 5 are
        // sent in that order, but their completion order depends on Firebase.
        val sql = "$selectSql ORDER BY ID ASC"
        val syncCursor = db!!.rawQuery(sql, arrayOf(userID))
        // The first row is handled here and the while loop below continues from the second row.
        // With three pending rows, this block sends row 1 and the loop sends rows 2 and 3.
        if (syncCursor.count > 0) {
            syncCursor.moveToFirst()
            if (syncCursor.getString(0) != null) {
                userID = syncCursor.getString(0)
            }
            // Null columns are replaced with "" so that SyncTabData and the Firebase path always
            // receive non-null strings.
            val tableName = if (syncCursor.getString(1) != null) {
                syncCursor.getString(1)
            } else {
                ""
            }
            val syncID = if (syncCursor.getString(2) != null) {
                syncCursor.getString(2)
            } else {
                ""
            }
            val sqlType = if (syncCursor.getString(3) != null) {
                syncCursor.getString(3)
            } else {
                ""
            }
            val colsVals = if (syncCursor.getString(4) != null) {
                syncCursor.getString(4)
            } else {
                ""
            }
            databaseReference =
                FirebaseDatabase.getInstance().getReference(Globals.myFirebaseDB)
            // Only the table name, syncID and colsVals go into the payload. The user id is carried
            // in the path, and sqlType only selects the operation.
            val syncData = SyncTabData(
                tableName,
                syncID,
                colsVals,
            )
            // Inserts and updates are handled alike. setValue replaces the whole node. Any other
            // sqlType, including "", matches neither branch, so the row keeps done='N' and is read
            // again on every run.
            if (sqlType == "I" || sqlType == "U") {
                databaseReference.child("usersTransactions").child(userID).child(syncID)
                    .setValue(syncData)
                    .addOnSuccessListener {
                        // Mark the entry as synced only once the write has succeeded; a failed
                        // write keeps done='N' and is sent again on the next run.
                        val sql = "UPDATE syncTab set done='Y' WHERE syncID=? AND userID=?"
                        db!!.execSQL(sql, arrayOf<Any>(syncID, userID))
                    }.addOnFailureListener {
                    }
            }
            // Deletes remove the remote node and, once that succeeds, drop the local syncTab row
            // rather than flagging it; a failed delete keeps the row for the next run.
            if (sqlType == "D") {
                databaseReference.child("usersTransactions").child(userID).child(syncID)
                    .removeValue()
                    .addOnSuccessListener {
                        // Remove the entry from the local sync table
                        val sql =
                            "DELETE FROM syncTab WHERE syncID=? AND userID=?"
                        db!!.execSQL(sql, arrayOf<Any>(syncID, userID))
                    }.addOnFailureListener {
                    }
            }
            while (syncCursor.moveToNext()) {
                // The reset stops a null userID column from inheriting the previous row's value.
                userID = ""
                if (syncCursor.getString(0) != null) {
                    userID = syncCursor.getString(0)
                }
                val nextTableName = if (syncCursor.getString(1) != null) {
                    syncCursor.getString(1)
                } else {
                    ""
                }
                val nextSyncID = if (syncCursor.getString(2) != null) {
                    syncCursor.getString(2)
                } else {
                    ""
                }
                val nextSqlType = if (syncCursor.getString(3) != null) {
                    syncCursor.getString(3)
                } else {
                    ""
                }
                val nextColsVals = if (syncCursor.getString(4) != null) {
                    syncCursor.getString(4)
                } else {
                    ""
                }
                databaseReference =
                    FirebaseDatabase.getInstance().getReference(Globals.myFirebaseDB)
                val syncData = SyncTabData(
                    nextTableName,
                    nextSyncID,
                    nextColsVals,
                )
                if (nextSqlType == "I" || nextSqlType == "U") {
                    databaseReference.child("usersTransactions").child(userID).child(nextSyncID)
                        .setValue(syncData)
                        .addOnSuccessListener {
                            // Mark the entry as synced once the write has succeeded
                            val sql = "UPDATE syncTab set done='Y' WHERE syncID=? AND userID=?"
                            db!!.execSQL(sql, arrayOf<Any>(nextSyncID, userID))
                        }.addOnFailureListener {
                        }
                }
                if (nextSqlType == "D") {
                    //first  delete the entry on firebase
                    databaseReference.child("usersTransactions").child(userID).child(nextSyncID)
                        .removeValue()
                        .addOnSuccessListener {
                            //delete entry on sqlite
                            val sql = "DELETE FROM syncTab WHERE syncID=? AND userID=?"
                            db!!.execSQL(sql, arrayOf<Any>(nextSyncID, userID))
                        }.addOnFailureListener {
                        }
                }
            }
        }
        // Closing the cursor here is possible because the listeners use only the strings already
        // copied out of it.
        syncCursor.close()
        this.stopSelf()
        return START_STICKY
    }
    /**
     * Reopens the database and sets done='Y' for the given syncID under the current userID field.
     * It always returns the constant "Done".
     */
    private fun updateSyncTab(syncID: String): String {
        val folder = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder)
        myFile = File(folder, Globals.myDBName)
        db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
        val executed = "Done"
        val sql = "UPDATE syncTab set done='Y' WHERE syncID=? AND userID=?"
        db!!.execSQL(sql, arrayOf<Any>(syncID, userID))
        return executed
    }

    /**
     * Shows Globals.svcMessage each time the service is destroyed, which normally happens right
     * after the stopSelf call in onStartCommand.
     */
    override fun onDestroy() {
        Toast.makeText(
            this,
            Globals.svcMessage,
            Toast.LENGTH_SHORT
        ).show()
    }
}
