/*
 * Lets the user choose a stock batch, shows that batch's stored note and saves edits to it,
 * queuing each save for sync. onCreate reads the user ID, fills the spinner with batch names and
 * registers this activity as the spinner listener. Selecting a batch loads its note into the edit
 * box, and saveNote writes the text back and records or refreshes a pending "U" entry in syncTab.
 * onItemSelected depends on myFile having been set in onCreate, and each step opens and closes its
 * own database connection.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyvibex.poultrysupport.databinding.ActivityNotesBinding
import java.io.File

class Notes : DrawerBaseActivity(),AdapterView.OnItemSelectedListener {
    private lateinit var context: Context
    private var batchNames: ArrayList<String>?=null
    private var userID=""
    private var batchName=""
    private lateinit var db: SQLiteDatabase
    private lateinit var binding: ActivityNotesBinding
    private lateinit var edtNote: EditText
    private lateinit var spnBatch: Spinner
    private var myFile: File?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_notes)
        binding= ActivityNotesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        edtNote=findViewById(R.id.edtNote)
        val fileStorage = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val path = "$fileStorage${Globals.myFolder}"
        val myfolder = File(path)
        myFile = File(myfolder, Globals.myDBName)
        db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
        context=this
        //**********************get userid*******************************************
        val queryUserID="SELECT userid FROM login"
        var qCursor=db.rawQuery(queryUserID, null)
        while (qCursor.moveToNext()) {
            userID=qCursor.getString(0)
        }
        qCursor.close()
        //****************************get userid******************************************************
        batchNames=ArrayList<String>()
        // Position 0 is a placeholder. Both saveNote and onItemSelected treat it as "no batch
        // chosen".
        batchNames!!.add("Select Stock Batch")
        // Batches are listed newest first by batchid, and only column 1, the name, goes into the
        // spinner.
        val queryBatches="SELECT batchid,batchname FROM stockbatch ORDER BY batchid DESC"
        qCursor=db.rawQuery(queryBatches, null)
        try {
            while (qCursor.moveToNext()) {
                batchNames!!.add(qCursor.getString(1).toString())

            }
            qCursor.close()
            db.close()
            // If a query above throws, the catch only shows a toast, and the spinner gets neither
            // an adapter nor a listener.
            val adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, batchNames!!)
            spnBatch=findViewById<Spinner>(R.id.spnBatch)
            spnBatch.adapter=adapter
            spnBatch.onItemSelectedListener=this
            spnBatch.requestFocus()
        }
        catch (e:Exception){
            Toast.makeText(context, e.message.toString(), Toast.LENGTH_LONG).show()
        }
    }

    fun saveNote(view: View) {
        val notes: String = findViewById<EditText>(R.id.edtNote).text.toString()
        val batchname: String = findViewById<Spinner>(R.id.spnBatch).selectedItem.toString().trim()
        // The selected item's text is compared with the placeholder label, so a batch that
        // happened to be named the same would also be rejected.
        if (findViewById<Spinner>(R.id.spnBatch).selectedItem.toString() == "Select Stock Batch") {
            Toast.makeText(
                this,
                "Please Select Stock Batch",
                Toast.LENGTH_SHORT
            ).show()
            spnBatch.requestFocus()
            return
        }
        val fileStorage = File("${getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}${Globals.myFolder}")
        myFile = File(fileStorage, Globals.myDBName)
        db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
        // Globals.db is set to this open connection before the Globals helper calls below.
        Globals.db = db
        try {
            // If several rows match, the last row's syncID wins. If none match, syncID stays
            // empty.
            val queryGet = "SELECT syncID FROM batchNotes WHERE batchName=?"
            val qCursor= db.rawQuery(queryGet, arrayOf(batchname))
            var syncID = ""
            while (qCursor.moveToNext()) {
                syncID=qCursor.getString(0)

            }
            qCursor.close()
            // This UPDATE changes only batchNotes rows that already exist and adds none.
            var query = "UPDATE batchNotes SET notes=? WHERE batchName=?"
            db.execSQL(query, arrayOf(notes, batchname))
            // Each column/value pair is joined with ♀ and the pairs are separated by φ. For
            // example, batch B1 with note fed becomes batchName♀B1φnotes♀fedφsyncID♀ followed by
            // the syncID.
            var colsVals = "batchName♀${batchname}φnotes♀${notes}φsyncID♀$syncID"
            // A result of "N" queues a new update entry. Otherwise the pending entry (done='N')
            // for this syncID is overwritten, so only the latest note waits for sync.
            if (Globals.checkIfUndoneExists(syncID) == "N") {
                Globals.putInSyncTab(userID,"batchNotes","U",syncID,colsVals,"N")
            } else {// an undone sync entry already exists, so update it
                query="UPDATE syncTab SET colsVals=? WHERE syncID=? AND done='N'"
                db.execSQL(query, arrayOf(colsVals, syncID))
            }
            db.close()
            Toast.makeText(this, "Note Saved Successfully", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this, "Insert: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val edtNote=findViewById<EditText>(R.id.edtNote)
        // The box is cleared first, so choosing the placeholder leaves it empty.
        edtNote.setText("")
        edtNote.requestFocus()
        val spnBatch = findViewById<Spinner>(R.id.spnBatch)
        if (position==0){
            spnBatch.requestFocus()
            return
        }
        batchName=parent?.getItemAtPosition(position).toString()
        // This reuses the myFile set in onCreate rather than resolving the path again.
        db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
        val queryLastNote = "SELECT batchname,notes FROM BatchNotes WHERE batchname=? "
        var lastNote=""
        val qcursor=db.rawQuery(queryLastNote,arrayOf(batchName))
        while (qcursor.moveToNext()) {
            // A NULL notes column is shown as an empty box. With several matching rows, the last
            // one read is displayed.
            if(qcursor.getString(1)==null) {
                lastNote=""
            } else {
                lastNote=qcursor.getString(1)
            }
        }
        qcursor.close()
        db.close()
        edtNote.setText(lastNote)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }
}
