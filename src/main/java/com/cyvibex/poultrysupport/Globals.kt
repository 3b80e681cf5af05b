package com.cyvibex.poultrysupport

import android.app.Application
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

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

            val cursorUndone2: Cursor =
                db!!.rawQuery(strCheckIfDone,arrayOf(syncID))

            // Stays as is only if no row is read, and since it is not "0" the result is then "Y".
            var undoneCount="'"

            while(cursorUndone2.moveToNext()){

                undoneCount=cursorUndone2.getString(0)

            }

            cursorUndone2.close()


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

        /** Drops the quote and the "≤" list delimiter from a name. */
        fun replaceBadChars(s: String): String = s.replace("'", "").replace("≤", "")
    }
}
