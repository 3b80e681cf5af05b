/*
 * Screen for adding and editing rows of the items table in the SQLite file under the app's
 * external Documents folder. Every path works through the shared Globals.db handle and opens it
 * again first, because onCreate, loadItems and the item-spinner lookup all close it when done.
 * onCreate fills the type spinner from a fixed list and the item spinner with item names. Picking
 * a name loads that row into the form through onItemSelected. saveItem then inserts or updates the
 * row in one transaction, logs the change through Globals.putInSyncTab, and reloads the spinner
 * through loadItems.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.cyvibex.poultrysupport.databinding.ActivityItemsBinding

import java.io.File

class Items : DrawerBaseActivity(), AdapterView.OnItemSelectedListener {

    private lateinit var context: Context
    private lateinit var list: ArrayList<String>
    /**
     * Set in onCreate and reused by onItemSelected, which reopens the database from this path
     * without rebuilding it.
     */
    private var myFile: File? = null
    private lateinit var spnItemName: Spinner
    private lateinit var spnItemType: Spinner
    private lateinit var binding: ActivityItemsBinding
    /**
     * Filled from the login table in onCreate and passed to every sync-table entry saveItem
     * writes.
     */
    private var userID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_items)

        // Initialize ViewBinding
        binding = ActivityItemsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The database path is the app's external Documents directory plus Globals.myFolder, with
        // the file named Globals.myDBName; saveItem builds the same path again.
        myFile = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder, Globals.myDBName)
        Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

        // Position 0 is a placeholder that saveItem rejects. onItemSelected rebuilds this exact
        // list to turn a stored type into a spinner position, so any change here must be made
        // there too.
        list = arrayListOf("Select Item Type", "Consumable", "Equipment", "Feed", "Medicine/Drug", "Miscellaneous", "Stock", "Transportation", "Wages/Salary", "Vaccine")
        spnItemType =
            findViewById<Spinner>(R.id.spnItemType)
        var adapter =
            ArrayAdapter(this@Items, android.R.layout.simple_spinner_dropdown_item, list)
        spnItemType.adapter = adapter
        this.spnItemName = findViewById<Spinner>(R.id.spnItemName)
        this.context = this@Items

        // The loop keeps the last row read, so with several login rows the last one wins; with
        // none, userID stays empty.
        var cu = Globals.db!!.rawQuery("SELECT userid FROM login", null)
        while (cu.moveToNext()) {
            userID = cu.getString(0)
        }
        cu.close()

        // The leading "Select Item" entry is the marker saveItem checks to choose between insert
        // and update.
        val ilist: ArrayList<String> = ArrayList<String>()
        ilist.add("Select Item")
        var c = Globals.db!!.rawQuery(
            "SELECT itemid,itemname FROM items" +
                    " ORDER BY itemname ASC", null
        )
        try {
            while (c.moveToNext()) {
                ilist.add(c.getString(1).toString())
            }
            c.close()
            adapter = ArrayAdapter(
                this@Items,
                android.R.layout.simple_spinner_dropdown_item, ilist
            )
            this.spnItemName.adapter = adapter
            // Only the item spinner gets this listener; the type spinner's selections never reach
            // onItemSelected.
            this.spnItemName.onItemSelectedListener = this
            Globals.db!!.close()
        } catch (ee: Exception) {
            Toast.makeText(
                this@Items,
                ee.message.toString(), Toast.LENGTH_LONG
            ).show()
        }
    }

    //Save Item Info
    fun saveItem(view: View) {
        val spnItemName =
            findViewById<Spinner>(R.id.spnItemName)
        val spnItemType =
            findViewById<Spinner>(R.id.spnItemType)
        val itemName = binding.edtItemName.text.toString().trim()
        if (itemName.isEmpty()) {
            Toast.makeText(this@Items, "Item Name Cannot Be Empty", Toast.LENGTH_SHORT)
                .show()
            return
        }
        val itemType = spnItemType.selectedItem.toString().trim()
        if (itemType == "Select Item Type") {
            Toast.makeText(this@Items, "Select Item Type", Toast.LENGTH_LONG).show()
            binding.spnItemType.requestFocus();
            return
        }
        try {
            myFile = File(
                getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder,
                Globals.myDBName
            )
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

            var sql: String

            // Nothing is committed unless setTransactionSuccessful runs before endTransaction in
            // the finally block; putInSyncTab reports failure through Globals.transError, which is
            // reset here so a flag left by an earlier failed save does not roll this one back.
            Globals.transError = "false"
            Globals.db!!.beginTransaction()
            // With the placeholder still selected, the form describes a new item; any real name
            // means the row shown in tvItemID is being edited.
            if (spnItemName.selectedItem.toString().trim() == "Select Item") {
                var itemID = "1"
                // itemID is worked out for the sync record only: it stays "1" when the table is
                // empty; otherwise it is MAX(itemId)+1, so a largest id of 7 gives "8".
                var cu = Globals.db!!.rawQuery("SELECT COUNT(itemId) FROM items", null)
                var count = ""
                while (cu.moveToNext()) {
                    count = cu.getString(0)
                }
                cu.close()
                if (count != "0") {
                    cu = Globals.db!!.rawQuery("SELECT MAX(itemId) FROM items", null)
                    while (cu.moveToNext()) {
                        itemID = (cu.getInt(0) + 1).toString().trim()
                    }
                    cu.close()
                }
                // The syncID is stored with the row and keys its entries in syncTab, tying later
                // updates to this insert.
                val syncID = Globals.getRandomString(20)
                sql =
                    "INSERT INTO items("
                sql += "itemType,itemName,syncID"
                sql += ") VALUES ("
                sql += "?,?,?"
                sql += ")"
                Globals.db!!.execSQL(sql, arrayOf<Any>(itemType, itemName, syncID))
                // colsVals joins column/value pairs with 'φ' and puts '♀' between each name and
                // value, e.g. itemID♀8φitemType♀FeedφitemName♀…φsyncID♀….
                var colsVals = "itemID♀$itemID"
                colsVals += "φitemType♀$itemType"
                colsVals += "φitemName♀$itemName"
                colsVals += "φsyncID♀$syncID"
                Globals.putInSyncTab(userID, "items", "I", syncID, colsVals, "N")
                if (Globals.transError == "true") {
                    Globals.transError = "true"
                    Toast.makeText(this@Items, "OPERATION FAILED!", Toast.LENGTH_LONG).show()
                } else {
                    Globals.db!!.setTransactionSuccessful()
                    Globals.transError = "false"
                    Toast.makeText(this@Items, "Item Saved Successfully", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                // tvItemID holds the id that onItemSelected loaded, so the update hits the row
                // that was picked.
                val itemID = findViewById<TextView>(R.id.tvItemID).text.toString().trim()
                sql = "SELECT syncID"
                sql += " FROM items"
                sql += " WHERE "
                sql += "itemID=?"
                // If no row matches, syncID stays empty and the sync entry below carries an empty
                // key.
                val cc = Globals.db!!.rawQuery(sql, arrayOf(itemID))
                var syncID = ""
                while (cc.moveToNext()) {
                    syncID = cc.getString(0)
                }
                cc.close()
                sql = "UPDATE items SET itemName=?,"
                sql += "itemType=?"
                sql += " WHERE "
                sql += "itemID=?"
                Globals.db!!.execSQL(sql, arrayOf<Any>(itemName, itemType, itemID))
                var colsVals = "itemID♀$itemID"
                colsVals += "φitemType♀$itemType"
                colsVals += "φitemName♀$itemName"
                colsVals += "φsyncID♀$syncID"

                // When an unfinished entry for this syncID already exists, its colsVals is
                // replaced with the new values instead of queueing a second "U" entry.
                var undoneExists = Globals.checkIfUndoneExists(syncID)
                if (undoneExists == "N") {
                    Globals.putInSyncTab(userID, "items", "U", syncID, colsVals, "N")
                } else {
                    sql = "UPDATE syncTab SET colsVals=?"
                    sql += " WHERE "
                    sql += "syncID=? AND done='N'"
                    Globals.db!!.execSQL(sql, arrayOf<Any>(colsVals, syncID))
                }
                if (Globals.transError == "true") {
                    Globals.transError = "true"
                    Toast.makeText(this@Items, "OPERATION FAILED!", Toast.LENGTH_LONG).show()
                } else {
                    Globals.db!!.setTransactionSuccessful()
                    Toast.makeText(this@Items, "Item Updated Successfully", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Returns the form to the placeholders, so the next save counts as a new item unless
            // another name is picked.
            clearFields()
        } catch (e: Exception) {
            // The transaction is ended in the finally block
            Toast.makeText(this@Items, "Insert: " + e.message, Toast.LENGTH_LONG).show()
        } finally {
            // Runs after success or exception; without setTransactionSuccessful the insert or
            // update is rolled back here.
            Globals.db!!.endTransaction()
            // loadItems uses the handle opened above and closes it, so the spinner lists the names
            // after this save.
            loadItems()
        }
    }

    /**
     * Rebuilds the item-name spinner from the database. It needs Globals.db to be open already and
     * closes it at the end. An empty adapter is set first so the old entries are dropped before
     * the new list goes in.
     */
    private fun loadItems() {
        // Load All The Items
        spnItemName = binding.spnItemName
        val noItems: ArrayList<String> = ArrayList<String>()
        val emptyAdapter =
            ArrayAdapter(
                this@Items,
                android.R.layout.simple_spinner_dropdown_item, noItems
            )
        spnItemName.adapter = emptyAdapter
        val list: ArrayList<String> =
            ArrayList<String>()
        list.add("Select Item")
        val cu = Globals.db!!.rawQuery(
            "SELECT itemid,itemname FROM items" + " ORDER BY itemname ASC",
            null
        )
        while (cu.moveToNext()) {
            list.add(cu.getString(1).toString())
        }
        cu.close()
        val itemsAdapter =
            ArrayAdapter(
                this@Items,
                android.R.layout.simple_spinner_dropdown_item, list
            )
        spnItemName.adapter = itemsAdapter
        Globals.db!!.close()
    }

    /**
     * Puts both spinners back on their placeholder at index 0 and blanks the id and name fields.
     */
    private fun clearFields() {
        val spnItemName =
            findViewById<Spinner>(R.id.spnItemName)
        val spnItemType =
            findViewById<Spinner>(R.id.spnItemType)
        val tvItemID = findViewById<TextView>(R.id.tvItemID)
        val edtItemName = findViewById<EditText>(R.id.edtItemName)
        spnItemName.setSelection(0)
        spnItemType.setSelection(0)
        tvItemID.text = ""
        edtItemName.text.clear()
    }

    /**
     * finish() takes this screen off the back stack, so going back from AllItems does not come
     * back here.
     */
    fun showAllItems(view: View) {
        startActivity(Intent(this@Items, AllItems::class.java))
        finish()
    }

    /**
     * The form is cleared first on every selection, so a stale id or name never stays behind. It
     * is filled again only when the item spinner fired with a real name.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val spnItemType =
            findViewById<Spinner>(R.id.spnItemType)
        val tvItemID = findViewById<TextView>(R.id.tvItemID)
        val edtItemName = findViewById<EditText>(R.id.edtItemName)
        spnItemType.setSelection(0)
        tvItemID.text = ""
        edtItemName.setText("")
        val spnItemName =
            findViewById<Spinner>(R.id.spnItemName)
        if (parent == spnItemName) {
            val newBtn = findViewById<Button>(R.id.btnNew)
            // The New button shows only while an existing item is loaded, i.e. in update mode.
            if (spnItemName.selectedItem.toString().trim() == "Select Item") {
                newBtn.visibility = View.GONE
            } else {
                newBtn.visibility = View.VISIBLE
                val selectedItem = spnItemName.selectedItem.toString()
                // The connection was closed at the end of onCreate or loadItems, so it must be
                // opened again before querying.
                Globals.db =
                    SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
                // Lookup is by name, so if two rows share a name, the loop leaves the form holding
                // the last one.
                val cu =
                    Globals.db!!.rawQuery(
                        "SELECT itemId,itemName,itemType FROM items WHERE itemname=? ",
                        arrayOf(selectedItem)
                    )
                while (cu.moveToNext()) {
                    list = arrayListOf(
                        "Select Item Type",
                        "Consumable",
                        "Equipment",
                        "Feed",
                        "Medicine/Drug",
                        "Miscellaneous",
                        "Stock",
                        "Transportation",
                        "Wages/Salary",
                        "Vaccine"
                    )
                    // indexOf maps the stored type to its spinner position, e.g. "Feed" gives 3.
                    spnItemType.setSelection(list.indexOf(cu.getString(2).toString().trim()))
                    tvItemID.text = cu.getString(0)
                    edtItemName.setText(cu.getString(1))
                }
                cu.close()
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }

    /**
     * Clearing the fields sends the item spinner back to "Select Item", which puts the form in
     * insert mode for the next save.
     */
    fun newItem(view: View) {
        val newBtn = findViewById<Button>(R.id.btnNew)
        newBtn.visibility = View.VISIBLE
        clearFields()
    }
}
