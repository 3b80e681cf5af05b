/*
 * Shows and saves one user's farm and invoicing settings, which are kept in the local SQLite
 * settingsTab table. onCreate opens the database file into the shared Globals.db handle, takes the
 * user id from the login table and fills the form through loadPreferences, which closes that
 * handle when it is done. updatePreferences is wired to a view, so it reopens the database. It
 * then inserts or updates the user's settings row inside a transaction and records the change in
 * the sync table, committing only when Globals.transError is not "true".
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyvibex.poultrysupport.databinding.ActivityPreferencesBinding
import java.io.File

class Preferences : DrawerBaseActivity(), AdapterView.OnItemSelectedListener {

    private lateinit var binding: ActivityPreferencesBinding
    private var spnCustomer: Spinner? = null


    private val context:Context? = null
    private var myFile: File? = null
    private var list: ArrayList<String>? = null
    /**
     * Set from the login table in onCreate and reused by updatePreferences as the key for every
     * settings query.
     */
    private var userID:String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_preferences)
        binding = ActivityPreferencesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The path is the app's external Documents directory plus Globals.myFolder and Globals.myDBName.
        myFile = File(this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder, Globals.myDBName)
        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

        // If login has several rows, the loop keeps the userid of the last one read.
        var cur = Globals.db!!.rawQuery("SELECT userid FROM login", null)
        while (cur.moveToNext()) {
            userID = cur.getString(0)
        }
        cur.close()
        loadPreferences(userID)
    }

    /**
     * Fills the form from the user's settingsTab row only after a COUNT query shows that one
     * exists, so a user with no saved settings sees the layout's own field values.
     */
    private fun loadPreferences(userID: String) {

        var currency = binding.edtCurrency
        var invoiceMsg = binding.edtInvoiceMsg
        var receiptMsg = binding.edtReceiptMsg
        var bankAcct1 = binding.edtBankAcct1
        var bankAcct2 = binding.edtBankAcct2
        var bankAcct3 = binding.edtBankAcct3
        var acctName = binding.edtAcctName
        var farmName = binding.edtFarmName

        // COUNT yields a single row, which is read as a string and compared with "0" below.
        var sql = "SELECT COUNT (*) FROM settingsTab WHERE userID=?"
        var cur = Globals.db!!.rawQuery(sql, arrayOf(userID))
        var count = ""
        while (cur.moveToNext()) {
            count = cur.getString(0)
        }
        cur.close()
        if (count != "0") {
            sql =
                "SELECT currency,invoiceMsg,receiptMsg,bankAcct1,bankAcct2,bankAcct3,msg1,farmName FROM settingsTab WHERE userID=?"
            var cur = Globals.db!!.rawQuery(sql, arrayOf(userID))
            while (cur.moveToNext()) {
                currency.setText(cur.getString(0))
                invoiceMsg.setText(cur.getString(1))
                receiptMsg.setText(cur.getString(2))
                bankAcct1.setText(cur.getString(3))
                bankAcct2.setText(cur.getString(4))
                bankAcct3.setText(cur.getString(5))
                // The account-name field is stored in the msg1 column, and updatePreferences
                // writes it back the same way.
                acctName.setText(cur.getString(6))
                farmName.setText(cur.getString(7))
            }
            cur.close()
        }
        // Closes the shared handle opened in onCreate, so later database work such as
        // updatePreferences must reopen it.
        Globals.db!!.close()

    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        TODO("Not yet implemented")
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }

     /**
      * Saves the form by reading all eight fields and reopening the database. Inside one
      * transaction it either inserts a new settings row or updates the existing one, and it
      * records a matching sync entry. Failure shows up through Globals.transError or an exception
      * and is reported in a toast.
      */
     fun updatePreferences(view: View) {
        try {
            val theUserID: String = userID
            var currency = binding.edtCurrency.text.toString()
            var invoiceMsg = binding.edtInvoiceMsg.text.toString()
            var receiptMsg = binding.edtReceiptMsg.text.toString()
            var bankAcct1 = binding.edtBankAcct1.text.toString()
            var bankAcct2 = binding.edtBankAcct2.text.toString()
            var bankAcct3 = binding.edtBankAcct3.text.toString()
            var acctName = binding.edtAcctName.text.toString()
            var farmName = binding.edtFarmName.text.toString()
            myFile = File(this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder, Globals.myDBName)
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
            // Reset so a flag left by an earlier failed save does not roll this one back.
            Globals.transError = "false"
            // Everything up to setTransactionSuccessful is committed together or not at all,
            // because endTransaction in the finally block rolls back unless that call was made.
            Globals.db!!.beginTransaction()

            var sql = "SELECT COUNT (*) FROM settingsTab WHERE userID=?"
            var cur = Globals.db!!.rawQuery(sql, arrayOf(theUserID))
            var count = ""
            while (cur.moveToNext()) {
                count = cur.getString(0)
            }
            cur.close()
            var undoneExists = "N"
            // When the user has no row yet, this branch inserts one with a new syncID; otherwise
            // the else branch updates the existing row.
            if (count=="0") {
                // The syncID comes from Globals.getRandomString(20) and is used in both the insert
                // and the sync entry, so the row and its entry share one key.
                var syncID = Globals.getRandomString(20)
                sql = "INSERT INTO settingsTab("
                sql = sql + "userID,syncID,currency,invoiceMsg,receiptMsg,"
                sql = sql + "bankAcct1,bankAcct2,bankAcct3,msg1,farmName,"
                sql = sql + "msg2,msg3,msg4,msg5"
                sql = sql + ")"
                sql = sql + "VALUES("
                sql = sql + "?,?,?,?,?,"
                sql = sql + "?,?,?,?,?,"
                // The ten placeholders bind userID through farmName, and msg2 to msg5 are written
                // as empty literals.
                sql = sql +"'','','',''"
                sql = sql + ")"

                Globals.db!!.execSQL(sql, arrayOf(theUserID, syncID, currency, invoiceMsg, receiptMsg,
                    bankAcct1, bankAcct2, bankAcct3, acctName, farmName))

                // The sync payload is a single string of column-name and value pairs. One
                // separator character joins each name to its value, another joins the pairs, and
                // the string ends with syncID and no trailing separator. For example, a currency
                // of USD adds the name currency, the joining character, USD and then the pair
                // separator.
                var syncCols: String = "settingsId\u2640" + 1 + "\u03c6"+"userID\u2640" + theUserID + "\u03c6"+"currency\u2640" + currency + "\u03c6"+"invoiceMsg\u2640" + invoiceMsg + "\u03c6"+"receiptMsg\u2640" + receiptMsg  + "\u03c6"
                syncCols =  syncCols + "bankAcct1\u2640" + bankAcct1 + "\u03c6"+"bankAcct2\u2640" + bankAcct2 + "\u03c6"+"bankAcct3\u2640" + bankAcct3 + "\u03c6"+"msg1\u2640" +acctName + "\u03c6"+"farmName\u2640" + farmName + "\u03c6"
                syncCols =  syncCols + "farmAddress\u2640" + "" + "\u03c6"+"msg2\u2640" + "" + "\u03c6"+"msg3\u2640" + "" + "\u03c6"+"msg4\u2640" + "" + "\u03c6"+"msg5\u2640" + "" + "\u03c6"
                syncCols =  syncCols + "syncID\u2640" + syncID

                // Recorded as an insert ("I") operation, after which Globals.transError decides
                // whether to commit.
                Globals.putInSyncTab(theUserID,"settingsTab","I",syncID,syncCols,"N")

                // On failure setTransactionSuccessful is skipped, so the finally block rolls back
                // the insert.
                if (Globals.transError == "true") {
                    Globals.transError = "true"
                    Toast.makeText(this, "OPERATION FAILED!", Toast.LENGTH_LONG).show()
                } else {
                    Globals.db!!.setTransactionSuccessful()
                    Globals.transError = "false"
                    Toast.makeText(this, "Preferences Updated Successfully", Toast.LENGTH_SHORT).show()
                }

            }
            else {
                // Reads the existing row's syncID and settingsId, and if several rows match, the
                // last one read wins.
                sql = "SELECT syncID,settingsId FROM settingsTab WHERE userID=?"
                var cur = Globals.db!!.rawQuery(sql, arrayOf(theUserID))
                var syncID = ""
                var settingsID = ""
                while (cur.moveToNext()) {
                    syncID = cur.getString(0)
                    settingsID = cur.getString(1)
                }
                cur.close()

                sql = "UPDATE settingsTab SET currency=?,invoiceMsg=?,receiptMsg=?,"
                sql = sql + "bankAcct1=?,bankAcct2=?,bankAcct3=?, "
                sql = sql + "msg1=?,farmName=?,msg2='',msg3='',msg4='',msg5='' "
                // Matching on both userID and syncID limits the update to the row whose syncID was
                // just read.
                sql = sql + " WHERE userID=? AND syncID=?"
                Globals.db!!.execSQL(sql, arrayOf(currency, invoiceMsg, receiptMsg,
                    bankAcct1, bankAcct2, bankAcct3, acctName, farmName, theUserID, syncID))

                var syncCols: String = ""
                syncCols = syncCols + "settingsId\u2640" + settingsID + "\u03c6"
                syncCols = syncCols + "userID\u2640" + theUserID + "\u03c6"
                syncCols = syncCols + "currency\u2640" + currency + "\u03c6"
                syncCols = syncCols + "invoiceMsg\u2640" + invoiceMsg + "\u03c6"
                syncCols = syncCols + "receiptMsg\u2640" + receiptMsg + "\u03c6"
                syncCols = syncCols + "bankAcct1\u2640" + bankAcct1 + "\u03c6"
                syncCols = syncCols + "bankAcct2\u2640" + bankAcct2 + "\u03c6"
                syncCols = syncCols + "bankAcct3\u2640" + bankAcct3 + "\u03c6"
                syncCols = syncCols + "msg1\u2640" + acctName + "\u03c6"
                syncCols = syncCols + "farmName\u2640" + farmName + "\u03c6"
                // farmAddress and msg2 to msg5 are sent as empty values, matching the blanks
                // written to the table.
                syncCols = syncCols + "farmAddress\u2640\u03c6"
                syncCols = syncCols + "msg2\u2640\u03c6"
                syncCols = syncCols + "msg3\u2640\u03c6"
                syncCols = syncCols + "msg4\u2640\u03c6"
                syncCols = syncCols + "msg5\u2640\u03c6"
                syncCols = syncCols + "syncID\u2640" + syncID

                // check if an undone sync entry exists for this syncID
                undoneExists = Globals.checkIfUndoneExists(syncID)
                // If a sync entry for this syncID is still not done, its payload is overwritten
                // rather than a second entry being added. Pending edits therefore collapse into
                // one entry holding the latest values.
                if (undoneExists == "N") {
                    Globals.putInSyncTab(theUserID, "settingsTab", "U", syncID, syncCols,"N")
                } else {
                    sql = "UPDATE syncTab SET colsVals=? WHERE syncID=? AND done='N'"
                    Globals.db!!.execSQL(sql, arrayOf(syncCols, syncID))
                }

                if (Globals.transError == "true") {
                    Globals.transError = "true"
                    Toast.makeText(this, "OPERATION FAILED!", Toast.LENGTH_LONG).show()
                } else {
                    Globals.db!!.setTransactionSuccessful()
                    Toast.makeText(this, "Preferences Updated Successfully", Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            // An exception skips setTransactionSuccessful, so the finally block rolls back
            // whatever was written, and the message is shown to the user.
            Toast.makeText(this,e.message.toString(), Toast.LENGTH_LONG).show()
        }
        finally {
            // Runs after success, rollback and exception alike. It ends the transaction opened
            // above and closes the handle.
            Globals.db!!.endTransaction()
            Globals.db!!.close()
        }
    }
}
