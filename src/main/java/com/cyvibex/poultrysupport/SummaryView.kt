/*
 * Shows a read-only summary of one stock batch, named by the "batchName" intent extra. onCreate
 * opens the SQLite file, reads the batch row, swaps the vendor, species and hatchery IDs for their
 * names, then runs SUM queries over stockMovement, sales and expenses to fill the binding's text
 * views. From those values it works out the current age, stock level, profit or loss and expense
 * per remaining bird. All queries share one try block, so the first exception stops the rest of
 * the fields from being filled and its message is shown in a toast.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyvibex.poultrysupport.databinding.ActivitySummaryViewBinding
import java.io.File
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * All of the screen's data is loaded once, inside onCreate.
 */
class SummaryView : DrawerBaseActivity() {

    //create db object
    private lateinit var context: Context
    /**
     * Location of the database file, built once in onCreate and used for every open of the
     * database.
     */
    private lateinit var myFile: File
    /**
     * Opened again from myFile several times in onCreate; each query runs on the handle opened
     * most recently.
     */
    private lateinit var db       :SQLiteDatabase
    private lateinit var binding: ActivitySummaryViewBinding
    /**
     * Batch name passed as the parameter of every batchname filter below.
     */
    private lateinit var myBatch: String

    //sale model objects
    private var myModel: SaleModel? = null
    private var list : ArrayList<SaleModel>?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_summary_view)
        binding=ActivitySummaryViewBinding.inflate(layoutInflater)
        // The database sits under the app's external Documents directory plus the folder from
        // Globals.
        myFile= File("${getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}${Globals.myFolder}", Globals.myDBName)
        db= SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)
        // A string template turns a missing extra into the text "null", which then matches no
        // rows.
        myBatch = "${intent.getStringExtra("batchName")}"
        binding.tvBatchName.text = myBatch
        setContentView(binding.root)
        // This runs after setContentView(binding.root), so R.id.main is looked up in the binding's
        // view tree.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        db= SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)
        // Set before the try so that the catch block has a context for its toast.
        context=this

        try {
            db     = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)
            var sSQL="SELECT batchDate,ageAtStock,qtyOrder,qtySupply,vendorID,unitCost,speciesID,hatcheryID  " +
                    "FROM stockBatch WHERE batchname=?"
            val batchCursor = db.rawQuery(sSQL, arrayOf(myBatch))
            var batchDate=""
            var ageAtStock=0
            var qtyOrder=0
            var qtySupply=0
            var vendorID=""
            var speciesID=""
            var hatcheryID=""
            var unitCost=0.0
            // If several rows match, the last one wins; if none match, the defaults above stay
            // (empty strings and zeros).
            while (batchCursor.moveToNext()){
                batchDate=batchCursor.getString(0)
                ageAtStock=batchCursor.getInt(1)
                qtyOrder=batchCursor.getInt(2)
                qtySupply=batchCursor.getInt(3)
                vendorID=batchCursor.getString(4)
                unitCost=batchCursor.getDouble(5)
                speciesID=batchCursor.getString(6)
                hatcheryID=batchCursor.getString(7)
            }
            batchCursor.close()
            //Retrieve name of vendor
            var vendorName=""
            sSQL="SELECT vendorName FROM vendors WHERE vendorID=?"
            val vendorCursor = db.rawQuery(sSQL, arrayOf(vendorID))
            while (vendorCursor.moveToNext()){
                vendorName=vendorCursor.getString(0)
            }
            vendorCursor.close()
            //Retrieve name of species
            sSQL="SELECT speciesName FROM species WHERE speciesID=?"
            // speciesID is reused to hold the name; with no matching row the raw ID is displayed.
            val speciesCursor = db.rawQuery(sSQL, arrayOf(speciesID))
            while (speciesCursor.moveToNext()){
                speciesID=speciesCursor.getString(0)
            }
            speciesCursor.close()
            //Retrieve name of hatchery
            sSQL="SELECT hatcheryName FROM hatchery WHERE hatcheryID=?"
            val hatcheryCursor = db.rawQuery(sSQL, arrayOf(hatcheryID))
            while (hatcheryCursor.moveToNext()){
                hatcheryID=hatcheryCursor.getString(0)
            }
            hatcheryCursor.close()
            binding.tvSpecies.text = speciesID
            binding.tvHatchery.text = hatcheryID

            binding.tvBatchDate.text = "$batchDate"
            // A stocking age of 1 shows as "Day Old"; any other value, e.g. 3, shows as "3 Days".
            if("$ageAtStock"=="1"){
                binding.tvAgeAtStock.text = "Day Old"
            }else{
                binding.tvAgeAtStock.text = "$ageAtStock Days"
            }
            var formatter= DecimalFormat("#,###")
            binding.tvOrderQty.text = formatter.format(qtyOrder)
            formatter= DecimalFormat("#,###")
            binding.tvSupplyQty.text = formatter.format(qtySupply)
            binding.tvVendor.text = vendorName
            // Two decimals with thousands grouping, e.g. 1234.5 gives "1,234.50"; a value below 1
            // has no leading zero, e.g. 0.5 gives ".50".
            formatter=DecimalFormat("#,###.00")
            binding.tvUnitCost.text = formatter.format(unitCost).toString()

            //Re-format batch date
            var sD=batchDate.substringBefore("/")
            // batchDate is read as day/month/year split on "/"; day and month are padded to two
            // digits.
            if(sD.length==1){sD="0"+sD}
            var sM=batchDate.substringAfter("/")
            sM=sM.substringBefore("/")
            if(sM.length==1){sM="0"+sM}
            var sY=batchDate.substringAfter("/")
            sY=sY.substringAfter("/")
            val dtOfBatch=sD+"/"+sM+"/"+sY

            //Re-format today date
            val now = LocalDate.now()
            // LocalDate.toString gives ISO year-month-day with zero-padded parts, which are
            // rearranged here into the same day/month/year shape as the batch date.
            val strDt="$now"
            val y=strDt.substringBefore("-")
            sM=strDt.substringAfter("-")
            sM=sM.substringBefore("-")
            sD=strDt.substringAfter("-")
            sD=sD.substringAfter("-")
            if(sD.length==1){sD="0"+sD}
            val dtToday="$sD/$sM/$y"

            //day,month and year of batch date
            val dayofbatch      =dtOfBatch.substringBefore("/")
            var monthOfBatch    =dtOfBatch.substringAfter("/")
            val yearOfBatch     =monthOfBatch.substringAfter("/")
            monthOfBatch        =monthOfBatch.substringBefore("/")
            // An empty batchDate (no batch row found) makes toInt throw, which goes to the catch
            // block.
            var nDayofbatch     =dayofbatch.toInt()
            val nMonthOfBatch   =monthOfBatch.toInt()
            val nYearOfBatch    =yearOfBatch.toInt()

            //day,month and year of today
            val dayToday      =dtToday.substringBefore("/")
            var monthToday    =dtToday.substringAfter("/")
            val yearToday     =monthToday.substringAfter("/")
            monthToday        =monthToday.substringBefore("/")
            var nDayToday     =dayToday.toInt()
            val nMonthToday   =monthToday.toInt()
            val nYearToday    =yearToday.toInt()

            // Parse The Dates

            val fromDate        = LocalDate.of(nYearOfBatch, nMonthOfBatch, nDayofbatch)
            val toDate          = LocalDate.of(nYearToday, nMonthToday, nDayToday)

            // Calculate days between dates
            val daysBetween     = ChronoUnit.DAYS.between(fromDate, toDate)

            // Current age in days, e.g. stocked at 1 day with 16 days elapsed gives 17.
            val toDateStockBatchAge=ageAtStock+daysBetween

            //Age to date
            val nDay            =(toDateStockBatchAge % 7).toString().trim()
            // Taking the text before "." of age/7.0 keeps the whole weeks, e.g. 17/7.0 = 2.428…
            // gives "2", and 17 % 7 gives 3 days.
            val strDays         =(toDateStockBatchAge/ 7.0).toString().split(".")
            var strWeeks        =strDays[0].toString()
            // Counts of 0 and 1 use the singular, so 17 days shows "2 weeks, 3 days".
            val strWeekName     = when  {strWeeks=="0" -> " week"
                strWeeks=="1" -> " week"
                else ->  " weeks"
            }
            val strDayName     = when  {nDay=="0" -> " day"
                nDay=="1" -> " day"
                else -> " days"
            }
            binding.tvAgeToDate.text = strWeeks+strWeekName+", "+nDay+strDayName

            //Mortality
            db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)
            // Every stockMovement qty for the batch is added and shown as mortality; with no rows,
            // SUM gives NULL and getInt reads it as 0.
            var c = db.rawQuery("SELECT SUM(qty) FROM stockMovement WHERE batchname=? ", arrayOf(myBatch))
            var sumMortality = 0
            while (c.moveToNext()) {
                sumMortality = c.getInt(0)
            }
            c.close()
            binding.tvMortality.text = sumMortality.toString()

            //Sales
            db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)
            c = db.rawQuery("SELECT SUM(qty) FROM sales WHERE batchname=? ", arrayOf(myBatch))
            var sumSale = 0
            while (c.moveToNext()) {
                sumSale = c.getInt(0)
            }
            c.close()
            formatter= DecimalFormat("#,###")
            binding.tvSoldQty.text = formatter.format(sumSale)

            //Stock Level
            var stockLevel=qtySupply-sumMortality-sumSale
            // stockLevel is supplied minus stockMovement qty minus sold qty, e.g. 500 − 12 − 300 =
            // 188.
            formatter= DecimalFormat("#,###")
            binding.tvStockLevel.text = formatter.format(stockLevel)

            //Expenses
            db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)
            c = db.rawQuery("SELECT SUM(amt) FROM expenses WHERE batchname=? ", arrayOf(myBatch))
            var sumExpense = 0.0
            while (c.moveToNext()) {
                sumExpense = c.getDouble(0)
            }
            c.close()
            formatter=DecimalFormat("#,###.00")
            binding.tvTotalExpenses.text = formatter.format(sumExpense)

            //sum of qty where itemType='Feed' for the batch
            var feedSQL ="SELECT SUM(qty) FROM expenses WHERE batchname=? AND "
            // Only expense rows whose item is typed 'Feed' in items are counted, and their qty is
            // shown as bags.
            feedSQL    +=" ItemID IN (SELECT itemID FROM items WHERE itemType='Feed')"

            db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)
            c = db.rawQuery(feedSQL, arrayOf(myBatch))
            var sumFeed = 0.0
            while (c.moveToNext()) {
                sumFeed = c.getDouble(0)
            }
            c.close()
            formatter=DecimalFormat("#,###.00")
            binding.tvBagsConsumed.text = "${formatter.format(sumFeed)} Bags"

            //Sales
            db = SQLiteDatabase.openOrCreateDatabase(myFile.absolutePath, null, null)
            c = db.rawQuery("SELECT SUM(amt) FROM sales WHERE batchname=? ", arrayOf(myBatch))
            var sumSales = 0.0
            while (c.moveToNext()) {
                sumSales = c.getDouble(0)
            }
            c.close()
            formatter=DecimalFormat("#,###.00")
            binding.tvTotalSales.text = formatter.format(sumSales)

            // Profit or loss is total sales amount minus total expense amount.
            var pl=sumSales-sumExpense

            var strPL=""

            // A loss is shown without its sign in parentheses, e.g. −250.5 becomes "(250.50)".
            if(pl<0.0){
                strPL=formatter.format(-pl)
                strPL="($strPL)"
            }else{
                strPL=formatter.format(pl)
            }
            binding.tvTotalPL.text = strPL

            // expenses per bird left after mortality
            var cummCostPerUnitSold =sumExpense.div(qtySupply-sumMortality)
            // The value above is total expenses over birds supplied less stockMovement qty, with
            // sales not subtracted, e.g. 1,250.50 / 488 gives "2.56".
            formatter=DecimalFormat("#,###.00")
            binding.tvCummUnitCost.text = formatter.format(cummCostPerUnitSold)
        }catch (e: Exception) {
            // Shows the message of any failure from the queries or the date parsing.
            Toast.makeText(context, e.message.toString(), Toast.LENGTH_LONG).show()
        }

    }
}
