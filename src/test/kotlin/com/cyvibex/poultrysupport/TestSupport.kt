package com.cyvibex.poultrysupport

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.os.Environment
import android.view.View
import android.widget.EditText
import com.google.firebase.database.FirebaseDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Shared steps of the tests: the app's own database file, a provisioned e-mail, a registration. */
object TestSupport {
    /** The database file that every screen opens. */
    fun dbFile(): File {
        val docs = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        return File("$docs${Globals.myFolder}", Globals.myDBName)
    }

    fun openDb(): SQLiteDatabase = SQLiteDatabase.openOrCreateDatabase(dbFile().absolutePath, null, null)

    fun <T> query(sql: String, vararg args: String, read: (android.database.Cursor) -> T): List<T> {
        val db = openDb()
        val c = db.rawQuery(sql, args)
        val rows = ArrayList<T>()
        while (c.moveToNext()) rows.add(read(c))
        c.close()
        db.close()
        return rows
    }

    fun scalar(sql: String, vararg args: String): String? = query(sql, *args) { it.getString(0) }.firstOrNull()

    fun exec(sql: String, vararg args: Any) {
        val db = openDb()
        db.execSQL(sql, args)
        db.close()
    }

    /** The service operator's step: a user_emails node that registration checks. */
    fun provisionEmail(email: String) {
        FirebaseDatabase.getInstance().getReference("PoultryMobile").child("user_emails")
            .child(email.replace(".", "\u25cb")).setValue(mapOf("registered" to "N"))
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Opens the drawer by its toolbar button and taps the menu row with this title. */
    fun drawerTap(activity: Activity, title: String): android.content.Intent? {
        val nav = activity.findViewById<android.view.ViewGroup>(R.id.nav_view)
        val toolbar = activity.findViewById<android.view.ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<android.widget.Button>().first().performClick()
        check(nav.visibility == View.VISIBLE) { "drawer did not open" }
        (0 until nav.childCount).map { nav.getChildAt(it) }.filterIsInstance<android.widget.TextView>()
            .first { it.text.toString() == title }.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Registers a user through the start screen and ChangeUseridPwd, which creates the schema and
     * its seed rows; the login table then holds that user with firstTime 'N'.
     */
    fun registerUser(userID: String, email: String = "$userID@example.com", pwd: String = "secret1") {
        provisionEmail(email)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = Robolectric.buildActivity(ChangeUseridPwd::class.java).setup().get()
        type(screen, R.id.edtNewUserID, userID)
        click(screen, R.id.btnAvailability)
        type(screen, R.id.edtNewPwd, pwd)
        type(screen, R.id.edtConfirmPwd, pwd)
        type(screen, R.id.edtEmail, email)
        click(screen, R.id.btnEmailVerification)
        click(screen, R.id.btnRegisterUser)
    }

    /** Registers and logs in, returning the screen that login opened. */
    fun loginAs(userID: String, pwd: String = "secret1"): android.content.Intent {
        registerUser(userID, pwd = pwd)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        type(main, R.id.edtUserID, userID)
        type(main, R.id.edtPwd, pwd)
        click(main, R.id.btnCreateDb)
        return shadowOf(main).nextStartedActivity
    }
}
