/*
 * Registers a new account in three steps on one screen. The user picks a user name, which is
 * checked against the users node under the PoultryMobile root of the Firebase Realtime Database.
 * The user then enters a password and an email, and the email is looked up in the user_emails
 * node. Finally the email entry is marked registered and a users record is written. Only after
 * that cloud write succeeds is the local SQLite file created, given its schema, filled with
 * starter rows and a single login row, and the app moves on to MainActivity. Each step reveals the
 * views needed by the next one, so the handlers are meant to run in that order.
 */
package com.cyvibex.poultrysupport

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyvibex.poultrysupport.databinding.ActivityChangeUseridPwdBinding
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import java.io.File
import java.time.LocalDate

/**
 * Its three public handlers each take a View they never read, which is the signature a layout
 * click handler needs. They share the activity's fields and the views found through the binding
 * root.
 */
class ChangeUseridPwd : AppCompatActivity() {
    /**
     * Holds no state between calls: every handler sets it again to the same PoultryMobile root
     * before using it. Reading it before any handler has run would throw
     * UninitializedPropertyAccessException, since it is lateinit.
     */
    private lateinit var databaseReference : DatabaseReference
    private lateinit var binding: ActivityChangeUseridPwdBinding
    /**
     * Stays null until a registration succeeds. It then points at the local database file and is
     * handed to ConnectionClass.myFile, so other code reaches the same file through that field.
     */
    var myFile: File?=null

    /**
     * The binding root is the content view set last, so the findViewById calls in the handlers
     * resolve against the binding's views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_change_userid_pwd)
        binding = ActivityChangeUseridPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge lets content draw under the status and navigation bars. Padding the root
        // view by the system-bar insets keeps the fields clear of them, and returning the insets
        // unconsumed passes them on to child views.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Puts the cursor in the user name field, the first step of the flow.
        binding.edtNewUserID.requestFocus()
    }

    /**
     * Runs synchronous checks first, then starts an asynchronous read and returns at once. The
     * outcome of the read is shown later by the success listener, which either hides or reveals
     * the password section, the email section and the email-verification button.
     */
    fun checkAvailability(view: View) {
        val edtNewUserID=findViewById<EditText>(R.id.edtNewUserID)
        val newUserId=edtNewUserID.text.toString().trim()
        // An empty name hides both following sections, so the user cannot go on to passwords
        // without a name.
        if (newUserId.isEmpty())  {
            edtNewUserID.error ="New Username cannot be empty"
            val createLayout = findViewById<LinearLayout>(R.id.createLayout)
            val pwdLayout = findViewById<LinearLayout>(R.id.pwdLayout)
            createLayout.visibility = View.GONE
            pwdLayout.visibility = View.GONE
            return
        }
        // The comparison is exact and case-sensitive, so only the string "Admin" is rejected here.
        // Other spellings go on to the character and length checks.
        if (newUserId=="Admin")  {
            edtNewUserID.error ="Please change the username"
            val createLayout = findViewById<LinearLayout>(R.id.createLayout)
            val pwdLayout= findViewById<LinearLayout>(R.id.pwdLayout)
            val btnEmailVerification= findViewById<Button>(R.id.btnEmailVerification)
            createLayout.visibility = View.GONE
            pwdLayout.visibility = View.GONE
            btnEmailVerification.visibility=View.GONE

            return
        }
        // Firebase keys cannot hold . # $ [ ], and / would be read as a path
        val forbidden = newUserId.contains(Regex("[.#$\\[\\]/]"))
        // Forbidden characters are checked before length. For example, "a.b" is both forbidden and
        // three characters long, and it gets the forbidden-character message. "abcd" has four
        // characters and gets the too-short message, while "abcde" passes.
        if (forbidden || newUserId.length < 5) {
            edtNewUserID.error = if (forbidden) "User name cannot contain . # $ [ ] or /" else "User name too short. At least 5 characters."
            val createLayout = findViewById<LinearLayout>(R.id.createLayout)
            val pwdLayout= findViewById<LinearLayout>(R.id.pwdLayout)
            val btnEmailVerification= findViewById<Button>(R.id.btnEmailVerification)
            createLayout.visibility = View.GONE
            pwdLayout.visibility = View.GONE
            btnEmailVerification.visibility= View.GONE

            return
        }
        // Clears any message left by an earlier attempt before the lookup starts.
        edtNewUserID.error= null
        val tvAvailable = findViewById<TextView>(R.id.tvAvailable)
        tvAvailable.text="Check in progress..."
        val createLayout = findViewById<LinearLayout>(R.id.createLayout)
        val pwdLayout= findViewById<LinearLayout>(R.id.pwdLayout)
        val btnEmailVerification= findViewById<Button>(R.id.btnEmailVerification)

        // Get a reference to the database
        databaseReference = FirebaseDatabase.getInstance().getReference("PoultryMobile")
        // get() reads users/<name> once. Its listener runs on the main thread after the read
        // finishes, so it may touch views directly. An existing child means the name is taken.
        databaseReference.child("users").child(newUserId).get().addOnSuccessListener {
            if (it.exists())  {
                createLayout.visibility = View.GONE
                pwdLayout.visibility = View.GONE
                btnEmailVerification.visibility = View.GONE
                // Makes the field focusable again so the user can type a different name after a
                // clash.
                edtNewUserID.isFocusable=true
                tvAvailable.text=""
                edtNewUserID.error = "This name is NOT available"
                return@addOnSuccessListener
            }
            // The name is free, so the password section, the email section and the verify button
            // become visible.
            tvAvailable.text="This name is available"
            createLayout.visibility = View.VISIBLE
            pwdLayout.visibility = View.VISIBLE
            btnEmailVerification.visibility = View.VISIBLE
            // Locks the field once the name is accepted. registerUser reads this field again, so
            // locking it keeps the saved name the same as the one that was checked.
            edtNewUserID.isFocusable=false
        }.addOnFailureListener {

        }

    }

    /**
     * The checks stop at the first failure, in this order: empty, mismatch, length, blank user
     * name, email. For example, "abc" and "abd" are reported as a mismatch, not as too short. Only
     * when all checks pass does it read user_emails/<key> to find out whether the address was
     * listed in advance.
     */
    fun emailVerification(view: View) {
        val edtNewPwd=findViewById<TextView>(R.id.edtNewPwd)
        val edtConfirmPwd=findViewById<TextView>(R.id.edtConfirmPwd)
        val password = edtNewPwd.text.toString().trim()
        val confirmPassword = edtConfirmPwd.text.toString().trim()
        if ((password.isEmpty() || confirmPassword.isEmpty())) {
            findViewById<TextView>(R.id.tvPwdMismatch).text="Passwords cannot be empty"
            edtNewPwd.error = "Passwords cannot be empty"
            return
        }
        else if (password != confirmPassword) {
            findViewById<TextView>(R.id.tvPwdMismatch).text="Passwords mismatch"
            edtNewPwd.error = "Passwords mismatch"
            edtConfirmPwd.error = "Passwords mismatch"
            return
        }
        else if (password.length <5 || confirmPassword.length <5)  {
            findViewById<TextView>(R.id.tvPwdMismatch).text="Passwords too short"
            edtNewPwd.error = "Passwords too short. Minimum of 5 characters"
            return
        }
        else {
            edtNewPwd.error = null
            edtConfirmPwd.error = null
            val newUserID = findViewById<TextView>(R.id.edtNewUserID).text.toString().trim()
            // If the name field is empty here, both password fields and the mismatch text are
            // cleared and the sections are hidden. This sends the user back to the availability
            // step.
            if (newUserID.isEmpty()) {
                findViewById<TextView>(R.id.tvAvailable).text="New Username cannot be empty"
                edtNewPwd.text = ""
                edtConfirmPwd.text = ""
                findViewById<TextView>(R.id.tvPwdMismatch).text="" //clear password mismatch
                // Do not show passwords if username is blank
                val createLayout = findViewById<LinearLayout>(R.id.createLayout)
                val pwdLayout = findViewById<LinearLayout>(R.id.pwdLayout)
                createLayout.visibility = View.GONE
                pwdLayout.visibility = View.GONE
                return
            }
            val edtEmail = findViewById<EditText>(R.id.edtEmail)
            val email = edtEmail.text.toString().trim()
            val tvPwdMismatch = findViewById<TextView>(R.id.tvPwdMismatch)
            if (email.isEmpty()) {
                edtEmail.error = "Email address is required"
                tvPwdMismatch.text = "Email address is required"
                return
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) { //invalid email
                tvPwdMismatch.text = "Invalid email format"
                edtEmail.error = "Invalid email format"
                return
            }
            edtEmail.error = null //clear error
            // Kotlin's String.replace(String, String) is literal, so every '.' becomes the
            // substitute character, not just the first. An address with two dots gives a key with
            // two substitutes. registerUser applies the same transform, so both handlers address
            // the same user_emails node.
            val userEmail = email.toString().trim().replace(".", "\u25cb")
            val btnRegisterUser = binding.btnRegisterUser
            // Both vars are local to this call. They are written only by the callbacks below,
            // which run after this method has already returned.
            var usersUnit = ""
            var isValidEmail = ""        //Is the email found in user_emails node or not?


            // A plain local function called from the success listener; it is not registered as a
            // database listener. An existing snapshot means the address is listed. In that case
            // the register button is shown, the email is locked, and the node's "registered" child
            // is copied out as text.
            fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    Toast.makeText(this, "Email verified", Toast.LENGTH_LONG).show()
                    btnRegisterUser.visibility = View.VISIBLE
                    edtEmail.isFocusable = false //Do not allow user to change email
                    // value.toString() turns a missing child into the text "null", not a Kotlin
                    // null.
                    usersUnit = snapshot.child("registered").value.toString()
                    isValidEmail = "Y"
                } else {
                    // An unlisted address hides the register button and unlocks the email field so
                    // another address can be tried.
                    isValidEmail = "N"
                    edtEmail.error = "Sorry, this email address is not verified"
                    btnRegisterUser.visibility = View.GONE
                    edtEmail.isFocusable = true
                }
            }

            databaseReference = FirebaseDatabase.getInstance().getReference("PoultryMobile")
            // This is a one-time read of user_emails/<key>. Whether registration is allowed
            // depends only on whether this node exists.
            databaseReference.child("user_emails").child(userEmail).get().addOnSuccessListener {
                onDataChange(it)

            }.addOnFailureListener {
                // A failed read is shown to the user as an unsubscribed address.
                isValidEmail = "N"
                edtEmail.error ="This email address is not subscribed"

            }

        }
    }
    /**
     * java.time.LocalDate, used below for the validity date, is only available from API level 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun registerUser(view: View) {
        // The try only covers code that runs before this method returns. The listeners run later,
        // so exceptions thrown inside them are not caught here.
        try {
            // Uses the same dot substitution as emailVerification, so the key matches the node
            // that was verified.
            val userEmail = binding.edtEmail.text.toString().trim().replace(".", "\u25cb")

            val newUserID = binding.edtNewUserID.text.toString().trim()
            val newPwd = binding.edtNewPwd.text.toString().trim()
            databaseReference = FirebaseDatabase.getInstance().getReference("PoultryMobile")
            // Reads the email node again instead of trusting the earlier check, so the registered
            // flag is current when registration starts.
            val emailTask = databaseReference.child("user_emails").child(userEmail).get()
            emailTask.addOnSuccessListener {
                // The node's "registered" text decides the outcome. "Y" stops with a message and
                // "N" goes on to create the account. Any other value, including a missing child
                // read as "null", does nothing, and a missing node also does nothing.
                if (it.exists()) {
                    val registeredUnit = it.child("registered").value.toString()
                    if (registeredUnit == "Y")  {
                        Toast.makeText(
                            this,
                            "Email already registered: Registration Failed",
                            Toast.LENGTH_LONG
                        ).show()
                        return@addOnSuccessListener
                    }
                    if (registeredUnit == "N") {
                        //Update user_emails node
                        // Get a reference to the database
                        databaseReference =
                            FirebaseDatabase.getInstance().getReference("PoultryMobile")
                        // updateChildren writes only these two keys, so any other children already
                        // under the email node are kept.
                        val updateUserID = mapOf<String, Any>(
                            "userID" to newUserID,
                            "registered" to "Y"
                        )
                        // The users write below is started without waiting for this update to
                        // finish.
                        databaseReference.child("user_emails").child(userEmail).updateChildren(updateUserID).addOnSuccessListener {
                        }.addOnFailureListener {
                        }
                        //Create a new users record
                        val currentDate = LocalDate.now().toString()
                        // LocalDate.toString() gives ISO form YYYY-MM-DD. The text before the
                        // first '-' is the year. The text after it is "MM-DD", which is split
                        // again into month and day. The result is written as DD/MM/YYYY.
                        val year = currentDate.toString().substringBefore("-")
                        val newMonth = currentDate.toString().substringAfter("-")
                        val month = newMonth.substringBefore("-")
                        val day = newMonth.substringAfter("-")
                        val validDate = (if (day.length == 1) "0" + day else day) + "/" + month + "/" + year
                        val pwdHash = Globals.hashPassword(newPwd) //stored salted and hashed, never as text
                        // The record holds the password hash, not the typed password, and the
                        // email in its dot-substituted key form.
                        val addRecord = UsersData(newUserID, pwdHash, "Y", validDate, "", userEmail, "N", "")
                        // setValue replaces the whole users/<name> node with the fields of this
                        // object.
                        val saveUserTask = databaseReference.child("users").child(newUserID).setValue(addRecord)
                        // Local setup happens only after the cloud user record has been saved. If
                        // that write fails, no local file is touched.
                        saveUserTask.addOnSuccessListener {

                            // To get documents folder path
                            val folderPath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString()+Globals.myFolder
                            val folder = File(folderPath)
                            if (!folder.exists()) {
                                folder.mkdir()
                            }
                            // To create database file inside the documents folder
                            myFile= File(folder, Globals.myDBName)
                            ConnectionClass.myFile=myFile
                            // openOrCreateDatabase reuses a file that is already there. Together
                            // with CREATE TABLE IF NOT EXISTS, this means a second registration on
                            // the same device keeps the existing tables and their rows.
                            Globals.db = SQLiteDatabase.openOrCreateDatabase(
                                myFile!!.absolutePath, null, null
                            ) //open database
                            // Every table created in this block except flagTab has a syncID TEXT
                            // column. syncTab also requires a userID, a tableName, an sqlType and
                            // a done value on each row.
                            val syncTab="CREATE TABLE IF NOT EXISTS syncTab (id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "syncID TEXT," +
                                    "userID TEXT NOT NULL, " +
                                    "tableName TEXT NOT NULL," +
                                    "sqlType TEXT NOT NULL, " +
                                    "colsVals TEXT, " +
                                    "done TEXT NOT NULL)"
                            Globals.db!!.execSQL(syncTab) //create new table sync if it does not exist


                            // batchName is UNIQUE in stockBatch. The other tables refer to a batch
                            // by this name as plain text, with no declared foreign key.
                            Globals.db!!.execSQL("CREATE TABLE IF NOT EXISTS stockBatch (" +
                                    "batchId INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "syncID TEXT," +
                                    "batchName TEXT NOT NULL UNIQUE, " +
                                    "batchDate TEXT, " +
                                    "qtyOrder INTEGER, " +
                                    "qtySupply INTEGER," +
                                    "ageAtStock INTEGER, " +
                                    "vendorID INTEGER, " +
                                    "unitCost REAL, " +
                                    "amt REAL," +
                                    "speciesID INTEGER," +
                                    "hatcheryID INTEGER)")
                            // A row is rejected only if it equals an existing row in all five
                            // listed columns. SQLite treats NULLs as distinct in UNIQUE checks, so
                            // two rows with a null itemID never conflict.
                            Globals.db!!.execSQL("CREATE TABLE IF NOT EXISTS expenses (" +
                                    "expenseId INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "syncID TEXT," +
                                    "batchName TEXT NOT NULL, " +
                                    "expenseDate TEXT, " +
                                    "qty REAL," +
                                    "unitCost REAL, " +
                                    "amt REAL, " +
                                    "vendorID INTEGER," +
                                    "itemID  INTEGER, " +
                                    "CONSTRAINT expenses_constraint UNIQUE(batchName,expenseDate,itemID,qty,vendorID))")
                            // comment is NOT NULL here and is part of the unique key, so a
                            // movement that differs only in its comment counts as a new row.
                            Globals.db!!.execSQL("CREATE TABLE IF NOT EXISTS stockMovement (" +
                                    "movementId INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "syncID TEXT," +
                                    "batchName TEXT NOT NULL, " +
                                    "moveDate TEXT, " +
                                    "moveType TEXT, " +
                                    "qty INTEGER," +
                                    "ageAtMove INTEGER, " +
                                    "comment TEXT NOT NULL, " +
                                    "CONSTRAINT stockMovement_constraint UNIQUE(batchName,moveDate,moveType,comment))")

                            val sales = "CREATE TABLE IF NOT EXISTS sales (" +
                                    "saleId INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "syncID TEXT," +
                                    "batchName TEXT NOT NULL, " +
                                    "saleDate TEXT, " +
                                    "qty REAL," +
                                    "unitPrice REAL, " +
                                    "amt REAL, " +
                                    "comment TEXT," +
                                    "customerID INTEGER, " +
                                    " CONSTRAINT sales_constraint UNIQUE(batchName,saleDate,customerID,qty,comment)" +
                                    ")"
                            Globals.db!!.execSQL(sales)
                            // The payments comment column has no declared type, which SQLite
                            // accepts. Such a column has no type affinity and stores values as
                            // given.
                            val payments = "CREATE TABLE IF NOT EXISTS payments (" +
                                    "paymentId INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "syncID TEXT," +
                                    "batchName TEXT NOT NULL, " +
                                    "paymentDate TEXT, " +
                                    "customerID INTEGER, " +
                                    "amt REAL, " +
                                    "comment, " +
                                    " CONSTRAINT payments_constraint UNIQUE(batchName,paymentDate,customerID,amt)" +
                                    ")"
                            Globals.db!!.execSQL(payments)
                            // done defaults to 'N' when an insert leaves it out.
                            Globals.db!!.execSQL("CREATE TABLE IF NOT EXISTS vaccine (" +
                                    "vaccineId INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "syncID TEXT," +
                                    "batchName TEXT NOT NULL," +
                                    "day TEXT, " +
                                    "admin TEXT, " +
                                    "done TEXT DEFAULT 'N', " +
                                    "comment TEXT" +
                                    ")")
                            // items, vendors and customers each allow only one row per name, so a
                            // plain INSERT of a repeated name fails with a constraint error.
                            Globals.db!!.execSQL("CREATE TABLE IF NOT EXISTS items (" +
                                    "itemId INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "syncID TEXT," +
                                    "itemName TEXT NOT NULL, " +
                                    "itemType TEXT NOT NULL, " +
                                    "CONSTRAINT items_constraint UNIQUE(itemName)" +
                                    ")")

                            Globals.db!!.execSQL("CREATE TABLE IF NOT EXISTS vendors (" +
                                    "vendorId INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "syncID TEXT," +
                                    "vendorName TEXT NOT NULL, " +
                                    "address TEXT, " +
                                    "phone TEXT, " +
                                    "CONSTRAINT vendors_constraint UNIQUE(vendorName)" +
                                    ")")

                            Globals.db!!.execSQL("CREATE TABLE IF NOT EXISTS customers (" +
                                    "customerId INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "syncID TEXT,"+
                                    "customerName TEXT NOT NULL," +
                                    "customerAddress TEXT, " +
                                    "phone TEXT, " +
                                    "CONSTRAINT customers_constraint  UNIQUE(customerName)" +
                                    ")")
                            // batchNotes has no declared key or unique constraint. Rows have only
                            // SQLite's implicit rowid, and nothing limits how many notes rows a
                            // batchName can have.
                            Globals.db!!.execSQL("CREATE TABLE IF NOT EXISTS batchNotes (" +
                                    "batchName TEXT NOT NULL," +
                                    "syncID TEXT,"+
                                    "notes TEXT" +
                                    ")")
                            // The UNIQUE speciesName constraint is what makes the INSERT OR IGNORE
                            // seed rows below skip names that are already present.
                            Globals.db!!.execSQL("CREATE TABLE IF NOT EXISTS species (" +
                                    "speciesId INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "syncID TEXT,"+
                                    "speciesName TEXT NOT NULL, " +
                                    "CONSTRAINT species_constraint  UNIQUE(speciesName)" +
                                    ")")

                            // As with species, the UNIQUE hatcheryName lets the INSERT OR IGNORE
                            // seed rows run again without adding duplicates.
                            Globals.db!!.execSQL("CREATE TABLE IF NOT EXISTS hatchery (" +
                                    "hatcheryId INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "syncID TEXT,"+
                                    "hatcheryName TEXT NOT NULL, " +
                                    "CONSTRAINT species_constraint  UNIQUE(hatcheryName)" +
                                    ")")

                            // One settings row per userID is not enforced. Only userID is
                            // required, and every other column may be null.
                            Globals.db!!.execSQL("CREATE TABLE IF NOT EXISTS settingsTab (" +
                                    "settingsId INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "userID TEXT NOT NULL," +
                                    "syncID TEXT,"+
                                    "farmName TEXT, " +
                                    "farmAddress TEXT, " +
                                    "bankAcct1 TEXT, " +
                                    "bankAcct2 TEXT, " +
                                    "bankAcct3 TEXT," +
                                    "invoiceMsg TEXT, " +
                                    "receiptMsg TEXT, " +
                                    "currency TEXT," +
                                    "msg1 TEXT," +
                                    "msg2 TEXT, " +
                                    "msg3 TEXT, " +
                                    "msg4 TEXT, " +
                                    "msg5 TEXT)")

                            // The statement is built in pieces: the id, syncID, userID and
                            // speciesID columns, then day1 through day80, giving 84 columns in
                            // all. Every piece except the last must end with a comma, because the
                            // closing parenthesis is added on its own after "day80 TEXT".
                            var vaccinationProgramTab = "CREATE TABLE IF NOT EXISTS vaccinationProgram (" +
                                    "vaccinationProgramID INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "syncID TEXT,"+
                                    "userID TEXT NOT NULL, " +
                                    "speciesID INTEGER,"

                            vaccinationProgramTab += "day1 TEXT, " +
                                    "day2 TEXT," +
                                    "day3 TEXT, " +
                                    "day4 TEXT," +
                                    "day5 TEXT," +
                                    "day6 TEXT," +
                                    "day7 TEXT, " +
                                    "day8 TEXT," +
                                    "day9 TEXT, " +
                                    "day10 TEXT, "

                            vaccinationProgramTab += "day11 TEXT, " +
                                    "day12 TEXT, " +
                                    "day13 TEXT, " +
                                    "day14 TEXT, " +
                                    "day15 TEXT,"


                            vaccinationProgramTab += "day16 TEXT, " +
                                    "day17 TEXT, " +
                                    "day18 TEXT, " +
                                    "day19 TEXT, " +
                                    "day20 TEXT, "

                            vaccinationProgramTab += "day21 TEXT, " +
                                    "day22 TEXT, " +
                                    "day23 TEXT, " +
                                    "day24 TEXT, " +
                                    "day25 TEXT, "

                            vaccinationProgramTab += "day26 TEXT, " +
                                    "day27 TEXT, " +
                                    "day28 TEXT, " +
                                    "day29 TEXT, " +
                                    "day30 TEXT, "

                            vaccinationProgramTab += "day31 TEXT, " +
                                    "day32 TEXT, " +
                                    "day33 TEXT, " +
                                    "day34 TEXT, " +
                                    "day35 TEXT, "

                            vaccinationProgramTab += "day36 TEXT, " +
                                    "day37 TEXT, " +
                                    "day38 TEXT, " +
                                    "day39 TEXT, " +
                                    "day40 TEXT, "

                            vaccinationProgramTab += "day41 TEXT, " +
                                    "day42 TEXT, " +
                                    "day43 TEXT, " +
                                    "day44 TEXT, " +
                                    "day45 TEXT, "

                            vaccinationProgramTab += "day46 TEXT, " +
                                    "day47 TEXT, " +
                                    "day48 TEXT, " +
                                    "day49 TEXT, " +
                                    "day50 TEXT,"

                            vaccinationProgramTab += "day51 TEXT, " +
                                    "day52 TEXT, " +
                                    "day53 TEXT, " +
                                    "day54 TEXT, " +
                                    "day55 TEXT,"

                            vaccinationProgramTab += "day56 TEXT, " +
                                    "day57 TEXT, " +
                                    "day58 TEXT, " +
                                    "day59 TEXT, " +
                                    "day60 TEXT,"

                            vaccinationProgramTab += "day61 TEXT, " +
                                    "day62 TEXT, " +
                                    "day63 TEXT, " +
                                    "day64 TEXT, " +
                                    "day65 TEXT, "

                            vaccinationProgramTab += "day66 TEXT, " +
                                    "day67 TEXT, " +
                                    "day68 TEXT, " +
                                    "day69 TEXT, " +
                                    "day70 TEXT,"

                            vaccinationProgramTab += "day71 TEXT, " +
                                    "day72 TEXT, " +
                                    "day73 TEXT, " +
                                    "day74 TEXT, " +
                                    "day75 TEXT,  "

                            vaccinationProgramTab += "day76 TEXT, " +
                                    "day77 TEXT, " +
                                    "day78 TEXT, " +
                                    "day79 TEXT, " +
                                    "day80 TEXT"

                            vaccinationProgramTab += ")"
                            // Runs the assembled statement. A missing or extra comma in any piece
                            // makes execSQL throw here.
                            Globals.db!!.execSQL(vaccinationProgramTab)


                            //Commit species; OR IGNORE keeps the rows of an earlier registration on this device
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO species (speciesName,syncID) VALUES ('Broiler','cgdmj27fd05nVFDdsl01')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO species (speciesName,syncID) VALUES ('Turkey (Local)','cgdmj27fd05nVFDdsl02')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO species (speciesName,syncID) VALUES ('Turkey (Foreign)','cgdmj27fd05nVFDdsl03')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO species (speciesName,syncID) VALUES ('Cockerel (Black)','cgdmj27fd05nVFDdsl04')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO species (speciesName,syncID) VALUES ('Cockerel (White)','cgdmj27fd05nVFDdsl05')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO species (speciesName,syncID) VALUES ('Noiler','cgdmj27fd05nVFDdsl06')" )
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO species (speciesName,syncID) VALUES ('Brahma','cgdmj27fd05nVFDdsl07')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO species (speciesName,syncID) VALUES ('Guinea Fowl (Local)','cgdmj27fd05nVFDdsl08')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO species (speciesName,syncID) VALUES ('Guinea Fowl (Foreign)','cgdmj27fd05nVFDdsl09')")

                            //Commit hatchery
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('Agrited - Ross 308','cgdmj27fd05nVFDdsl11')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('Others...','cgdmj27fd05nVFDdsl12')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('CHI - Arbor Acres Plus','cgdmj27fd05nVFDdsl13')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('AMO - Arbor Acres Plus','cgdmj27fd05nVFDdsl14')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('Oladip - Ross 308','cgdmj27fd05nVFDdsl15')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('Zartech - Cobb 500','cgdmj27fd05nVFDdsl16')" )
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('Cascada - Arbor Acres Plus','cgdmj27fd05nVFDdsl17')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('Sayed - Ross 308','cgdmj27fd05nVFDdsl18')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('Vertex - Arbor Acres Plus','cgdmj27fd05nVFDdsl19')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('Ajila - Arbor Acres Plus','cgdmj27fd05nVFDdsl20')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('Supreme - Arbor Acres Plus','cgdmj27fd05nVFDdsl21')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('Olam - Cobb 500','cgdmj27fd05nVFDdsl22')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('Marshal','cgdmj27fd05nVFDdsl23')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('Daddys Farm','cgdmj27fd05nVFDdsl24')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('Fidan','cgdmj27fd05nVFDdsl25')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('Eminent','cgdmj27fd05nVFDdsl26')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('Dahmas','cgdmj27fd05nVFDdsl27')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('Valentine - Ross 308','cgdmj27fd05nVFDdsl28')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('G.S','cgdmj27fd05nVFDdsl29')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('Nastec','cgdmj27fd05nVFDdsl30')")
                            Globals.db!!.execSQL("INSERT OR IGNORE INTO hatchery (hatcheryName,syncID) VALUES ('Adams','cgdmj27fd05nVFDdsl31')")

                            // flagTab has no unique constraint, so the insert below adds one more
                            // row with code 50 each time this block runs against the same file.
                            Globals.db!!.execSQL("CREATE TABLE IF NOT EXISTS flagTab (id INTEGER PRIMARY KEY AUTOINCREMENT,code INTEGER)")
                            Globals.db!!.execSQL("insert into flagTab(code) values(50)")

                            Globals.db!!.execSQL("CREATE TABLE IF NOT EXISTS login (" +
                                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                    "syncID TEXT,"+
                                    "userID TEXT NOT NULL, " +
                                    "password TEXT NOT NULL, " +
                                    "email TEXT, "+
                                    "firstTime TEXT, " +
                                    "lastLoginDate TEXT"+
                                    ")")

                            // Clearing the table first means login holds exactly one row
                            // afterwards: the account just registered.
                            Globals.db!!.execSQL("DELETE FROM login")  //clear previous records from login table
                            //Save userID and password to local Sqlite database
                            val loginDetail = "insert into login(userID,password,firstTime,email) values(?,?,'N',?)"
                            // The ? placeholders bind the user name, hash and email as values, so
                            // quotes in them cannot break the statement. The email is stored as
                            // typed, dots included, unlike the cloud key. firstTime is set to the
                            // literal 'N'.
                            Globals.db!!.execSQL(loginDetail, arrayOf<Any>(newUserID, pwdHash, binding.edtEmail.text.toString().trim()))
                            // Globals.db still refers to this handle after close, so later code
                            // must open the file again before using it.
                            Globals.db!!.close()

                            Toast.makeText(this, "Registration completed successfully", Toast.LENGTH_LONG).show()
                            // finish() removes this screen from the back stack, so Back from
                            // MainActivity does not return to registration.
                            val intent = Intent(this, MainActivity::class.java)
                            startActivity(intent)
                            this.finish()
                        }
                        // Only a failed users write is reported. The local database is left
                        // untouched in that case.
                        saveUserTask.addOnFailureListener {
                            Toast.makeText(this, "Failed", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }

            emailTask.addOnFailureListener {
            }
        }
        catch (e: Exception)  {
            // Shows the message of any exception thrown while the requests were being set up.
            Toast.makeText(this,e.message, Toast.LENGTH_LONG).show()
        }
    }
}
