/*
 * Lets the user pick a stock batch and then opens SummaryView for it. onCreate opens the SQLite
 * file under the app's external Documents directory and reads every batch name from stockbatch,
 * newest id first. It puts the names under a placeholder prompt in the spnBatch spinner.
 * viewSummary reads the current selection, then either shows a toast asking for a batch or passes
 * the chosen name to SummaryView as the batchName extra.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.cyvibex.poultrysupport.databinding.ActivitySummaryBinding

import java.io.File
import java.util.ArrayList

class Summary : DrawerBaseActivity() {
    private lateinit var binding: ActivitySummaryBinding;
    private var  db: SQLiteDatabase? = null
    private lateinit var context : Context
    private var myFile : File? = null
    private lateinit var myModel : SaleModel
    private lateinit var list  : ArrayList<String>
    private lateinit var  spnCustomer : Spinner
    private lateinit var  spnBatch : Spinner



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_summary)

        binding = ActivitySummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        context = this



        val list = arrayListOf<String>()
        // The directory path and Globals.myFolder are joined as plain strings, and
        // Globals.myDBName is the file name. If no file exists, openOrCreateDatabase creates an
        // empty one.
        myFile=File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString()+Globals.myFolder,Globals.myDBName)

        // The prompt sits at index zero, so the spinner starts on it. viewSummary compares against
        // this same text, so the two strings must stay identical.
        list.add("Select Stock Batch")

        db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath,null,null)


        // This query runs outside the try block below, so an SQL error here is not turned into a
        // toast by that catch.
        val cursor = db!!.rawQuery("SELECT batchid,batchname FROM stockbatch ORDER BY batchid DESC",null)

        try {
            while (cursor.moveToNext())
            {
                // Only column 1, batchname, is kept, and batchid serves just for ordering. For
                // example, batches with ids 5 and 3 appear as their names in that order, after the
                // prompt.
                list.add(cursor.getString(1).toString())
            }
            cursor.close()





            var myArrayAdapter= ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item,list)

            spnBatch = findViewById(R.id.spnBatch)
            spnBatch.adapter = myArrayAdapter

        }catch (e:Exception)
        {
            // A failure while reading rows or building the adapter shows the exception message in
            // a long toast.
            Toast.makeText(context,e.message.toString(),Toast.LENGTH_LONG).show()
        }



    }

    fun viewSummary(view: View)
    {
        val intent = Intent(this@Summary,SummaryView::class.java)

        // trim strips edge spaces, so the extra carries the name without padding.
        val batchName = spnBatch.selectedItem.toString().trim()

        if(batchName.equals("Select Stock Batch"))
        {
            Toast.makeText(context,"Please Select Stock Batch", Toast.LENGTH_SHORT).show()
        }
        else
        {
            intent.putExtra("batchName",batchName)
            startActivity(intent)
        }


    }




}
