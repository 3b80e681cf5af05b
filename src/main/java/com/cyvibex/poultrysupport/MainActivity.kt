/*
 * Runs the login screen: it prepares a database file in the app's external Documents storage and
 * checks entered credentials against its login table. onCreate makes sure the folder, the file and
 * the login table exist, and seeds one Admin row the first time the table is empty. Login reopens
 * the same file, compares the entered password with the stored hashes, and sends the user on by
 * the row's firstTime flag. Each method opens and closes its own connection, so no connection is
 * held between calls.
 */
package com.cyvibex.poultrysupport

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyvibex.poultrysupport.databinding.ActivityMainBinding
import java.io.File

class MainActivity : AppCompatActivity() {
    private lateinit var binding : ActivityMainBinding
    private lateinit var myFile: File
    private lateinit var db: SQLiteDatabase
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding= ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val edtUserID=findViewById<EditText>(R.id.edtUserID)
        val edtPwd=findViewById<EditText>(R.id.edtPwd)
        edtUserID.setText("")
        edtPwd.setText("")
        val fileStorage = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        // The folder path is the external Documents directory string with Globals.myFolder
        // appended directly, so the separator has to come from myFolder itself.
        val path = "$fileStorage${Globals.myFolder}"
        val myfolder = File(path)
        if (!myfolder.exists()) {
            myfolder.mkdir()
        }
        myFile = File(myfolder, Globals.myDBName)
        // The resolved database file is published through ConnectionClass so that code elsewhere
        // can reach the same file.
        ConnectionClass.myFile=myFile
        db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)
        db.execSQL("CREATE TABLE IF NOT EXISTS login (id INTEGER PRIMARY KEY AUTOINCREMENT,syncID TEXT,userID TEXT NOT NULL, password TEXT NOT NULL, email TEXT, firstTime TEXT,lastLoginDate TEXT)")
        var firstUse=""
        // COUNT(*) always returns exactly one row, so firstUse ends as "0" precisely when the
        // table has no rows.
        val cur=db.rawQuery("SELECT COUNT(*) FROM login",null)
        while (cur.moveToNext()) {
            firstUse=cur.getString(0)
        }
        cur.close()
        if (firstUse=="0") {
            // Only the hash of the default password is stored, and firstTime 'Y' makes the first
            // successful login go to the change-credentials screen.
            db.execSQL("INSERT INTO login(userID,password,firstTime) VALUES ('Admin',?,'Y')", arrayOf<Any>(Globals.hashPassword("Admin123")))
        }
        // The connection is closed here because Login opens its own one for each attempt.
        db.close()
    }

    fun Login(view : View) {
        val fileStorage = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val path = "$fileStorage${Globals.myFolder}"
        val myfolder = File(path)
        myFile = File(myfolder, Globals.myDBName)
        db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)
        val edtUserID=findViewById<EditText>(R.id.edtUserID)
        val edtPwd=findViewById<EditText>(R.id.edtPwd)
        val userID=edtUserID.text.toString().trim()
        val entered=edtPwd.text.toString().trim()
        // Passwords are stored hashed: pWrd becomes the stored value this entry matches, else stays ""
        var pWrd=""
        // userID is not unique in the table, so every row for it is scanned and the last hash that
        // checkPassword accepts is kept.
        val pwdtab=db.rawQuery("SELECT password FROM login WHERE userID=?",arrayOf(userID))
        while (pwdtab.moveToNext()) {
            if (Globals.checkPassword(entered, pwdtab.getString(0))) pWrd=pwdtab.getString(0)
        }
        pwdtab.close()
        var total=""
        // The count query matches the userID together with the stored hash found above, not the
        // plain text that was entered.
        var login="SELECT count(*) FROM login WHERE userID=? AND password=?"
        val logtab=db.rawQuery(login,arrayOf(userID,pWrd))
        while (logtab.moveToNext()) {
            total=logtab.getString(0)
        }
        logtab.close()
        // A total of "0" means no row matched, and the connection is closed before the denial
        // toast is shown.
        if (total =="0") {
            db.close()
            Toast.makeText(this,  "Access Denied", Toast.LENGTH_LONG).show()
        } else {
            //Access Granted
            var firsttime=""
            var firstTimeTab=db.rawQuery("SELECT firsttime FROM login WHERE userID=? AND password=?",arrayOf(userID,pWrd))
            while (firstTimeTab.moveToNext()) {
                firsttime=firstTimeTab.getString(0)
            }
            firstTimeTab.close()
            db.close()
            // 'Y' opens the credential change screen and finishes this activity, so Back cannot
            // return to the login screen.
            if (firsttime =="Y") {
                startActivity(Intent(this@MainActivity, ChangeUseridPwd::class.java))
                finish()
            }
            // 'N' opens the main screen and leaves this activity on the back stack. A flag with
            // any other value starts nothing.
            if(firsttime=="N"){
                startActivity(Intent(this@MainActivity, Default::class.java))
                edtPwd.setText("ADMIN123")
            }
        }
    }
}
