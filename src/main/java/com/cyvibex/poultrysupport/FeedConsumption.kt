/*
 * Builds a per-batch feed report when the activity is created. It opens the SQLite file under the
 * app's Documents folder into the shared Globals.db and reads every stockBatch row. For each batch
 * it runs a second query that sums the qty of that batch's expenses whose item is of type Feed.
 * Each batch becomes one FeedConsumptionModel of display-ready strings, and
 * FeedConsumptionGridViewAdapter shows the list in gridview1.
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

import com.cyvibex.poultrysupport.databinding.ActivityFeedConsumptionBinding

import java.io.File

class FeedConsumption : DrawerBaseActivity() {
    private lateinit var context: Context
    private lateinit var binding: ActivityFeedConsumptionBinding
    private lateinit var list: ArrayList<FeedConsumptionModel>
    private lateinit var myModel: FeedConsumptionModel
    private lateinit var gridView:GridView
    private lateinit var myFile: File

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_all_vendors)

        binding= ActivityFeedConsumptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        val path = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        // Documents dir + "/Database" + "PoultryMobileSQLite", e.g.
        // .../Documents/Database/PoultryMobileSQLite.
        myFile = File(path.toString() + Globals.myFolder, Globals.myDBName)

        try{

            // Holds the last non-null batch name read. A row whose batchName is null reuses the
            // previous row's name in its feed query.
            var myBatchName=""

            myModel= FeedConsumptionModel()
            list= arrayListOf()
            gridView=findViewById(R.id.gridview1)


            // Opens the database file, creating it if it is absent, and keeps the handle in
            // Globals.db, which this method closes again below.
            Globals.db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath,null,null)

            context=this@FeedConsumption

            // batchId DESC puts the newest batch first in the grid.
            val cursor: Cursor =
                    Globals.db!!.rawQuery("SELECT batchName,qtyOrder FROM stockBatch ORDER BY batchId DESC",null)

            if(cursor.count>0){

                // The first row is read here and later rows by the loop below. With no rows, the
                // loop's moveToNext simply returns false.
                cursor.moveToFirst()

                if (cursor.getString(0) != null) {
                    myModel.batchName = cursor.getString(0).toString()
                    myBatchName=myModel.batchName
                }

                if (cursor.getString(1) != null) {
                    myModel.orderQty = (cursor.getString(1) +" Chicks").toString()
                }


                val strSelectFeed="SELECT SUM(qty) FROM expenses " +
                        "WHERE batchName=? " +
                        "AND itemID IN(SELECT itemID FROM items WHERE itemType='Feed')"
                val feedCursor: Cursor =
                        Globals.db!!.rawQuery(strSelectFeed,arrayOf(myBatchName))

                // SUM without GROUP BY yields exactly one row. When no expenses match, its value
                // is NULL, and the concatenation turns that into "null Bags".
                while(feedCursor.moveToNext()){

                    myModel.feedConsumption=(feedCursor.getString(0)+" Bags").toString()

                }

                // For example, a batch with no feed expenses shows "0.0 Bags" instead of "null
                // Bags".
                if(myModel.feedConsumption=="null Bags"){
                    myModel.feedConsumption="0.0 Bags"
                }

                feedCursor.close()

                list.add(myModel)

            }
            while(cursor.moveToNext()){

                // A fresh model for each row, so every list entry is a separate object.
                myModel= FeedConsumptionModel()

                if (cursor.getString(0) != null) {
                    myModel.batchName = cursor.getString(0).toString()
                    myBatchName=myModel.batchName
                }

                if (cursor.getString(1) != null) {
                    myModel.orderQty = (cursor.getString(1) +" Chicks").toString()
                }


                val strSelectFeed="SELECT SUM(qty) FROM expenses " +
                        "WHERE batchName=? " +
                        "AND itemID IN(SELECT itemID FROM items WHERE itemType='Feed')"
                val feedCursor: Cursor =
                        Globals.db!!.rawQuery(strSelectFeed,arrayOf(myBatchName))

                while(feedCursor.moveToNext()){

                    myModel.feedConsumption=(feedCursor.getString(0)+" Bags").toString()

                }

                if(myModel.feedConsumption=="null Bags"){
                    myModel.feedConsumption="0.0 Bags"
                }

                feedCursor.close()

                list.add(myModel)

            }

            cursor.close()

            // Leaves Globals.db closed, so any later use needs a new open.
            Globals.db!!.close()

            gridView.adapter=FeedConsumptionGridViewAdapter(this,list)

        }catch(e:Exception){
            // Any failure while opening or reading shows its message in a toast, and the grid is
            // then left without an adapter.
            Toast.makeText(this,e.message.toString(),Toast.LENGTH_LONG).show()
        }

    }
}
