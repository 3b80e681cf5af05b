package com.cyvibex.poultrysupport

import android.app.Application
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class Globals:Application() {
    companion object{
        var varEx=0
        const val constString:String = "CONSTANT GLOBAL"


        val myFolder:String = "/Database"
        var myDBName:String = "PoultryMobileSQLite"
        var myFirebaseDB:String = "PoultryMobile"

        /**
         * Shared handle opened and closed by screens such as FeedConsumption; putInSyncTab and
         * checkIfUndoneExists need it open.
         */
        var db: SQLiteDatabase? = null

        var svcMessage="" //used to store server message

        var transError="false" //used to store true or false if sync tab update failed or succeeded


        /**
         * Picks from 62 letters and digits; length 0 gives an empty string.
         */
        fun getRandomString(length: Int) : String {
            val charset = ('a'..'z') + ('A'..'Z') + ('0'..'9')
            return (1..length)
                .map { charset.random() }
                .joinToString("")
        }

        //update the sync tab
        fun putInSyncTab(userID:String,tableName:String,sqlType:String,syncID:String,colsVals:String,done:String){

            // Errors are never thrown out of here; callers must read transError, which is "true"
            // after a failure.
            try{

                //enter record in the syncTab
                var strSt="INSERT INTO syncTab(userID,tableName,sqlType,syncID,colsVals,done) VALUES "
                strSt=strSt+"(?,?,?,"
                strSt=strSt+"?,?,?"
                strSt=strSt+")"
                db!!.execSQL(strSt, arrayOf<Any>(userID,tableName,sqlType,syncID,colsVals,done))

                transError="false"

            }catch (e:Exception){
                transError="true"

            }

        }

        fun checkIfUndoneExists(syncID:String): String {

            var strCheckIfDone="SELECT COUNT(*) FROM syncTab WHERE syncID=? AND done='N'"

            val cursorUndone: Cursor =
                db!!.rawQuery(strCheckIfDone,arrayOf(syncID))

            // Stays as is only if no row is read, and since it is not "0" the result is then "Y".
            var undoneCount="'"

            while(cursorUndone.moveToNext()){

                undoneCount=cursorUndone.getString(0)

            }

            cursorUndone.close()


            // "Y" when any syncTab row for this syncID still has done='N'.
            return if (undoneCount=="0"){
                "N"
            }else{

                "Y"
            }

        }

        /** Last date picked in a date picker; month is zero-based. */
        var year = 0
        var month = 0
        var day = 0

        /** A password as stored: "pbkdf2:" + salt + ":" + PBKDF2 hash, in hex, with a new random salt. */
        fun hashPassword(pwd: String, salt: ByteArray = ByteArray(16).also { SecureRandom().nextBytes(it) }): String {
            val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(PBEKeySpec(pwd.toCharArray(), salt, 100000, 256)).encoded
            return "pbkdf2:" + salt.joinToString("") { "%02x".format(it) } + ":" + hash.joinToString("") { "%02x".format(it) }
        }

        /** True when pwd matches a stored password; a row stored before hashing holds the text itself. */
        fun checkPassword(pwd: String, stored: String): Boolean {
            if (!stored.startsWith("pbkdf2:")) return pwd == stored
            val salt = stored.split(":")[1].chunked(2).map { it.toInt(16).toByte() }.toByteArray()
            return MessageDigest.isEqual(hashPassword(pwd, salt).toByteArray(), stored.toByteArray())
        }

        /** Drops the quote and the "≤" list delimiter from a name. */
        fun replaceBadChars(s: String): String = s.replace("'", "").replace("≤", "")
    }
}
