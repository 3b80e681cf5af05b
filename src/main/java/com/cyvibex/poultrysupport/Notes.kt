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
    private var list: ArrayList<String>?=null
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
        myFile=ConnectionClass.myFile
        val fileStorage = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val path = "$fileStorage${Globals.myFolder}"
        val myfolder = File(path)
        myFile = File(myfolder, Globals.myDBName)
        db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
        context=this
        //**********************get userid*******************************************
        val queryUA="SELECT userid FROM login"
        var qCursor=db.rawQuery(queryUA, null)
        while (qCursor.moveToNext()) {
            userID=qCursor.getString(0)
        }
        qCursor.close()
        //****************************get userid******************************************************
        list=ArrayList<String>()
        list!!.add("Select Stock Batch")
        val qryB="SELECT batchid,batchname FROM stockbatch ORDER BY batchid DESC"
        qCursor=db.rawQuery(qryB, null)
        try {
            while (qCursor.moveToNext()) {
                list!!.add(qCursor.getString(1).toString())

            }
            qCursor.close()
            db.close()
            val adapter: ArrayAdapter<*>?
            adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list!!)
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
       var noSelectedEntryForInt=(findViewById<Spinner>(R.id.spnBatch).getSelectedItem().toString()==("Select Stock Batch"))
        if (noSelectedEntryForInt) {
            Toast.makeText(
                this,
                "Please Select Stock Batch",
                Toast.LENGTH_SHORT
            ).show()
            spnBatch.requestFocus()
            return
        }
        val fileStorage = File("${getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/Database")
        myFile = File(fileStorage, "PoultryMobileSQLite")
        db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
        Globals.db = db
        try {
            val queryGet = "SELECT syncID FROM batchNotes WHERE batchName=?"
            val qCursor= db.rawQuery(queryGet, arrayOf(batchname))
            var syncID = ""
            while (qCursor.moveToNext()) {
                syncID=qCursor.getString(0)

            }
            qCursor.close()
            var query = "UPDATE batchNotes SET notes=? WHERE batchName=?"
            db.execSQL(query, arrayOf(notes, batchname))
            var colsVals = "batchName♀${batchname}φnotes♀${notes}φsyncID♀$syncID"
            var existsNotDone = Globals.checkIfUndoneExists(syncID)
            if (existsNotDone == "N") {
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
        edtNote.setText("")
        edtNote.requestFocus()
        val spnBatch = findViewById<Spinner>(R.id.spnBatch)
        val nOSelectedInto=(position==0)
        if (nOSelectedInto){
            spnBatch.requestFocus()
            return
        }
        batchName=parent?.getItemAtPosition(position).toString()
        db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)
        val CheckForLastRecorded = "SELECT batchname,notes FROM BatchNotes WHERE batchname=? "
        var lastNote=""
        val qcursor=db.rawQuery(CheckForLastRecorded,arrayOf(batchName))
        while (qcursor.moveToNext()) {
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
