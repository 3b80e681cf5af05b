/*
 * Drives the start and registration screens under Robolectric and checks their effects in two
 * places: the local SQLite tables, read through TestSupport, and the Firebase tree under
 * PoultryMobile, read through remote. The tests follow the app's order. The first MainActivity
 * start seeds an Admin login, and an Admin login opens ChangeUseridPwd. That screen's
 * availability, password and e-mail checks must pass before registration writes the user locally
 * and remotely. Later tests register through TestSupport, then check window-inset padding on each
 * screen and the drawer of Default. State carried between steps lives in the database file and the
 * Firebase tree, not in the activities.
 */
package com.cyvibex.poultrysupport

import android.content.Intent
import android.graphics.Insets
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.EditText
import android.widget.TextView
import com.cyvibex.poultrysupport.TestSupport.click
import com.cyvibex.poultrysupport.TestSupport.provisionEmail
import com.cyvibex.poultrysupport.TestSupport.scalar
import com.cyvibex.poultrysupport.TestSupport.toast
import com.cyvibex.poultrysupport.TestSupport.type
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {
    /**
     * Reads one node below PoultryMobile. value is returned right after get(), so it holds the
     * node only if the success listener has already run by then; otherwise the result is null.
     */
    private fun remote(path: String): Any? {
        var value: Any? = null
        FirebaseDatabase.getInstance().getReference("PoultryMobile").child(path).get()
            .addOnSuccessListener { value = it.value }
        return value
    }

    @Test
    fun firstStartSeedsAdminAndAdminLoginAsksForANewUser() {
        // After setup() the login table already holds a seeded Admin row with firstTime 'Y',
        // without any typing.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("Admin|Y", scalar("SELECT userID||'|'||firstTime FROM login"))
        // The seeded password is not stored as the plain text that logs in below.
        assertNotEquals("Admin123", scalar("SELECT password FROM login"))
        type(main, R.id.edtUserID, "Admin")
        type(main, R.id.edtPwd, "wrong")
        click(main, R.id.btnCreateDb)
        // A wrong password only shows a toast and starts no activity.
        assertEquals("Access Denied", toast())
        assertNull(shadowOf(main).nextStartedActivity)
        type(main, R.id.edtPwd, "Admin123")
        click(main, R.id.btnCreateDb)
        // With firstTime 'Y', the right password opens ChangeUseridPwd rather than Default.
        assertEquals(ChangeUseridPwd::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // A row stored before passwords were hashed still logs in.
        TestSupport.exec("UPDATE login SET password='Admin123'")
        // Clicked again without retyping, the same password now has to match the plain stored
        // value.
        click(main, R.id.btnCreateDb)
        assertEquals(ChangeUseridPwd::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun checkAvailabilityAppliesItsChecksAndTheUsersNode() {
        val screen = Robolectric.buildActivity(ChangeUseridPwd::class.java).setup().get()
        val name = screen.findViewById<EditText>(R.id.edtNewUserID)
        // Each pair is an input and the error then set on the field, tried in order: empty, the
        // seeded Admin name, four characters (the minimum is five), and a name containing a dot.
        for ((input, error) in listOf("" to "New Username cannot be empty", "Admin" to "Please change the username",
                "abcd" to "User name too short. At least 5 characters.", "john.doe" to "User name cannot contain . # $ [ ] or /")) {
            type(screen, R.id.edtNewUserID, input)
            click(screen, R.id.btnAvailability)
            assertEquals(error, name.error)
        }
        // Writing users/takenUser gives the availability check an existing node to find.
        FirebaseDatabase.getInstance().getReference("PoultryMobile").child("users").child("takenUser")
            .setValue(mapOf("userID" to "takenUser"))
        type(screen, R.id.edtNewUserID, "takenUser")
        click(screen, R.id.btnAvailability)
        assertEquals("This name is NOT available", name.error)
        type(screen, R.id.edtNewUserID, "freeUser")
        click(screen, R.id.btnAvailability)
        // An available name reveals both the password section and the verification button.
        assertEquals("This name is available", screen.findViewById<TextView>(R.id.tvAvailable).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.pwdLayout).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnEmailVerification).visibility)
    }

    @Test
    fun emailVerificationChecksPasswordsAndTheProvisionedEmail() {
        val screen = Robolectric.buildActivity(ChangeUseridPwd::class.java).setup().get()
        val mismatch = screen.findViewById<TextView>(R.id.tvPwdMismatch)
        val email = screen.findViewById<EditText>(R.id.edtEmail)
        type(screen, R.id.edtNewUserID, "someUser")
        // Each triple is password, confirmation and the text expected in tvPwdMismatch; 'abc'
        // matches its confirmation but is still too short.
        for ((pwd, confirm, said) in listOf(Triple("", "", "Passwords cannot be empty"),
                Triple("secret1", "secret2", "Passwords mismatch"), Triple("abc", "abc", "Passwords too short"))) {
            type(screen, R.id.edtNewPwd, pwd)
            type(screen, R.id.edtConfirmPwd, confirm)
            click(screen, R.id.btnEmailVerification)
            assertEquals(said, mismatch.text.toString())
        }
        // A matching valid pair is set first, so the e-mail checks below are the ones that report.
        type(screen, R.id.edtNewPwd, "secret1")
        type(screen, R.id.edtConfirmPwd, "secret1")
        for ((input, said) in listOf("" to "Email address is required", "not-an-email" to "Invalid email format")) {
            type(screen, R.id.edtEmail, input)
            click(screen, R.id.btnEmailVerification)
            assertEquals(said, email.error)
        }
        // An address with no user_emails node is refused, and the register button stays hidden.
        type(screen, R.id.edtEmail, "stranger@example.com")
        click(screen, R.id.btnEmailVerification)
        assertEquals("Sorry, this email address is not verified", email.error)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btnRegisterUser).visibility)
        // provisionEmail creates the user_emails node that verification looks up.
        provisionEmail("known@example.com")
        type(screen, R.id.edtEmail, "known@example.com")
        click(screen, R.id.btnEmailVerification)
        assertEquals("Email verified", toast())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnRegisterUser).visibility)
    }

    @Test
    fun registrationCreatesTheUserAndASecondRegistrationOfTheEmailFails() {
        TestSupport.registerUser("farmer1", "farmer1@example.com")
        assertEquals("Registration completed successfully", toast())
        // The node key is the address with its dot replaced by the same character provisionEmail
        // uses.
        val key = "user_emails/farmer1@example\u25cbcom"
        // Registration turns the provisioned node's registered flag from N to Y and records which
        // user took it.
        assertEquals("Y", remote("$key/registered"))
        assertEquals("farmer1", remote("$key/userID"))
        // Neither the remote nor the local copy of the password is the plain text that was typed.
        assertNotEquals("secret1", remote("users/farmer1/password"))
        assertEquals("farmer1@example\u25cbcom", remote("users/farmer1/email"))
        // The login row now names the new user with firstTime 'N'.
        assertEquals("farmer1|N", scalar("SELECT userID||'|'||firstTime FROM login"))
        assertNotEquals("secret1", scalar("SELECT password FROM login"))
        // Registration also seeds nine species rows and a flagTab code of 50, and queues nothing
        // in syncTab.
        assertEquals("9", scalar("SELECT COUNT(*) FROM species"))
        assertEquals("50", scalar("SELECT code FROM flagTab"))
        assertEquals("0", scalar("SELECT COUNT(*) FROM syncTab"))

        // A fresh screen tries to register a different name with the address already claimed.
        val again = Robolectric.buildActivity(ChangeUseridPwd::class.java).setup().get()
        type(again, R.id.edtNewUserID, "farmer2")
        type(again, R.id.edtNewPwd, "secret2")
        type(again, R.id.edtEmail, "farmer1@example.com")
        click(again, R.id.btnRegisterUser)
        assertEquals("Email already registered: Registration Failed", toast())
        // The failed attempt leaves the claimed node pointing at the first user.
        assertEquals("farmer1", remote("$key/userID"))
        // Another user registering on the same device, where the tables and seed rows exist
        TestSupport.registerUser("farmer2")
        assertEquals("Registration completed successfully", toast())
        // The login table now shows farmer2, and species still has nine rows, so the seed rows
        // were not inserted a second time.
        assertEquals("farmer2|9", scalar("SELECT userID||'|'||(SELECT COUNT(*) FROM species) FROM login"))
    }

    @Test
    fun eachScreenPadsWhatItShowsByTheSystemBars() {
        TestSupport.registerUser("insetUser")
        val bars = WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 24, 0, 48)).build()
        for (screen in listOf(Adjustments::class.java, AllBatchs::class.java, AllCustomers::class.java, AllExpenses::class.java,
                AllItems::class.java, AllSales::class.java, AllStockMovements::class.java, AllVaccination::class.java,
                AllVendors::class.java, BatchEntry::class.java, ChangeUseridPwd::class.java, Customers::class.java,
                Expenses::class.java, FeedConsumption::class.java, Invoice::class.java, Items::class.java, Notes::class.java,
                Payments::class.java, Preferences::class.java, ProfitLoss::class.java, Receipt::class.java, Reports::class.java,
                Sales::class.java, Setups::class.java, StockMovement::class.java, Summary::class.java, SummaryView::class.java,
                Transactions::class.java, Vaccination::class.java, VaccinationProgram::class.java, Vendors::class.java,
                debtors::class.java)) {
            // These extras give screens that read a batch, customer, sale date or day from their
            // intent a value to start with.
            val extras = Intent().putExtra("batchName", "BRO#100001").putExtra("customer", "").putExtra("saleDate", "")
                .putExtra("day", "1")
            val content = Robolectric.buildActivity(screen, extras).setup().get().findViewById<ViewGroup>(android.R.id.content)
            // Dispatching to android.R.id.content delivers the insets the way the window would.
            content.dispatchApplyWindowInsets(bars)
            val shown = content.getChildAt(0)
            // The screen's simple name is the failure message, so a failing assertion names the
            // screen.
            assertEquals(screen.simpleName, "24|48", "${shown.paddingTop}|${shown.paddingBottom}")
        }
    }

    @Test
    fun aRegisteredUserLogsInToDefaultWhoseDrawerStartsEachScreen() {
        // A registered user's login, with firstTime 'N', opens Default.
        val next = TestSupport.loginAs("farmer3")
        assertEquals(Default::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(Default::class.java).setup().get()
        // Each drawer title must start the matching screen class.
        for ((title, screen) in listOf("Home" to Home::class.java, "Batch Entry" to BatchEntry::class.java, "Transactions" to Transactions::class.java,
                "Adjustments" to Adjustments::class.java, "Vaccination" to Vaccination::class.java, "Summary" to Summary::class.java,
                "Reports" to Reports::class.java, "Setups" to Setups::class.java)) {
            assertEquals(screen.name, TestSupport.drawerTap(home, title)!!.component!!.className)
        }
        // Logout clears the task, so Back from the login screen does not return into the app.
        val logout = TestSupport.drawerTap(home, "Logout")!!
        assertEquals(MainActivity::class.java.name, logout.component!!.className)
        // Masking with both flags checks that each one is set, whatever other flags the intent
        // carries.
        val cleared = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(cleared, logout.flags and cleared)
    }
}
