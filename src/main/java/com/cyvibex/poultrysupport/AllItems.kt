/*
 * Shows every row of the items table, sorted by item name, in a grid. onCreate binds the layout,
 * opens the SQLite file under the app's external Documents directory into the shared Globals.db,
 * copies itemid, itemName and itemType into ItemModel objects, closes the cursor and database,
 * then gives the list to ItemGridViewAdapter. Any exception raised while reading appears as a long
 * toast.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.widget.GridView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyvibex.poultrysupport.databinding.ActivityAllItemsBinding
import java.io.File

class AllItems : DrawerBaseActivity() {
    private lateinit var binding : ActivityAllItemsBinding
    private var myFile: File? = null
    private lateinit var myModel: ItemModel
    private lateinit var list: ArrayList<ItemModel>
    private lateinit var gridView: GridView
    private lateinit var context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_all_items)

        binding = ActivityAllItemsBinding.inflate(layoutInflater)
        // The binding's root replaces the layout set just above, so the views looked up below come
        // from this inflated hierarchy.
        setContentView(binding.root)
        // Pads the main view by the system bar insets so that, after edge-to-edge, content stays
        // clear of the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The app's external Documents directory plus Globals.myFolder and Globals.myDBName.
        myFile = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + Globals.myFolder, Globals.myDBName)

        try {
            myModel = ItemModel()
            list = ArrayList<ItemModel>()
            gridView = findViewById(R.id.gridview1)

            // If the file is missing an empty database is created, so the query below fails on the
            // absent table and the catch shows the error.
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

            context = this

            val c: Cursor = Globals.db!!.rawQuery("SELECT itemid,itemName,itemType FROM items ORDER BY itemName ASC", null)

            if (c.count > 0) {
                // The first row is read here and the loop below continues from it. For three rows,
                // one is read here and two in the loop.
                c.moveToFirst()

                myModel.itemId = c.getInt(0)

                if (c.getString(1).toString() != null) {
                    myModel.itemName = c.getString(1).toString()
                }

                // An empty type leaves the model's default itemType in place.
                if (c.getString(2).toString() != "") {
                    myModel.itemType = c.getString(2).toString()
                }

                list.add(myModel)
            }

            while (c.moveToNext()) {

                // Each row gets a new model, so list entries are separate objects.
                myModel = ItemModel()
                myModel.itemId = c.getInt(0)

                if (c.getString(1).toString() != null) {
                    myModel.itemName = c.getString(1).toString()
                }

                if (c.getString(2).toString() != "") {
                    myModel.itemType = c.getString(2).toString()
                }

                list.add(myModel)
            }
            c.close()
            Globals.db!!.close()

            gridView.adapter = ItemGridViewAdapter(this, list)
        } catch (ex: Exception) {
            Toast.makeText(this, ex.message.toString(), Toast.LENGTH_LONG).show()
        }
    }
}
