/*
 * Builds a profit-and-loss statement for one stock batch chosen from a spinner. On creation the
 * activity opens the SQLite file under the app's documents folder into the shared Globals db
 * handle. It fills the spinner with a placeholder followed by batch names from stockbatch.
 * Choosing a real batch reopens that handle and runs per-batch aggregate queries over stockBatch,
 * expenses, sales and stockMovement. From these it derives opening stock, closing stock, cost of
 * goods sold and both profit figures, and writes them into the layout's text views.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyvibex.poultrysupport.Globals.Companion.db
import com.cyvibex.poultrysupport.Globals.Companion.myDBName
import com.cyvibex.poultrysupport.Globals.Companion.myFolder
import com.cyvibex.poultrysupport.databinding.ActivityProfitLossBinding
import java.io.File
import java.text.DecimalFormat

/**
 * Acts as its own spinner listener, so the whole calculation runs inside onItemSelected.
 */
class ProfitLoss : DrawerBaseActivity(), AdapterView.OnItemSelectedListener {
    private lateinit var binding: ActivityProfitLossBinding
    private lateinit var spnBatch: Spinner
    /**
     * Holds the last batch name read while filling the spinner; after onCreate that is the final
     * row of the descending query, the lowest batchid.
     */
    var batchName: String = ""
    private var context: Context? = null
    /**
     * Kept so onItemSelected can reopen the same database path that onCreate opened.
     */
    private var myFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_profit_loss)

        binding = ActivityProfitLossBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets, because edge-to-edge drawing lets content
        // run under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        //Data Reading step
        val root = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        // The Globals folder is joined to the documents path by plain string concatenation, so any
        // separator between them has to come from myFolder itself.
        myFile = File("$root${myFolder}", myDBName)
        db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath,null,null)

        context = this@ProfitLoss

        val batch : ArrayList<String> = ArrayList()
        // Index 0 is this placeholder, which onItemSelected ignores, so real batches start at
        // position 1.
        batch.add("Select Stock Batch")
        // Batch names are listed newest batchid first.
        val batches = db!!.rawQuery("SELECT batchid,batchname FROM stockbatch ORDER BY batchid DESC",null)
        try{
            while (batches.moveToNext()) {
                batchName=batches.getString(1).toString()
                batch.add(batchName)
            }
            batches.close()
            val batchAdapter = ArrayAdapter(context!!,android.R.layout.simple_spinner_dropdown_item,batch)
            spnBatch = findViewById(R.id.spnBatch)
            spnBatch.adapter = batchAdapter
            spnBatch.onItemSelectedListener = this@ProfitLoss
        }catch (ex:Exception){
            Toast.makeText(context, ex.message.toString(), Toast.LENGTH_LONG).show()
        }

    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position==0) {
            return
        }
        // The spinner item is the batch name string, which every query below matches against its
        // batchname column.
        val selBatch = parent?.getItemAtPosition(position).toString()
        // The database is reopened here on every selection before the queries run, closing the last handle.
        db?.close()
        db = SQLiteDatabase.openOrCreateDatabase(myFile!!.absolutePath, null, null)

        // Get totals / Averages
        val sqlCommand = "SELECT qtyOrder,qtySupply,unitCost FROM stockBatch WHERE batchname=? "
        val sqlOrders = db!!.rawQuery(sqlCommand,arrayOf(selBatch))
        var qSupply = 0.0
        var rate = 0.0
        var qOrder = 0.0
        // If more than one stockBatch row has this name, the last row's values are kept.
        while (sqlOrders.moveToNext()) {
            qOrder = sqlOrders.getDouble(0)
            qSupply = sqlOrders.getDouble(1)
            rate = sqlOrders.getDouble(2)
        }
        sqlOrders.close()
        //1.Opening stock== cost of birds at cost
        val unCost = (qOrder * rate)/qSupply
        val openStock = unCost * qSupply

        //2.Purchases== sum of all expenses for items with stock types
        val purchases_sql="SELECT sum(amt) FROM expenses WHERE batchname=? AND "+
                " ItemID<>'0' AND itemID IN (SELECT itemID FROM items WHERE itemType='Stock')"
        val sqlPurchases = db!!.rawQuery(purchases_sql,arrayOf(selBatch))
        var purchases = 0.0
        while (sqlPurchases.moveToNext()) {
            purchases = sqlPurchases.getDouble(0)
        }
        sqlPurchases.close()

        //3>Sales== total amount of sales
        val salesSql = "SELECT sum(amt) FROM sales WHERE batchname=?"
        val sqlSales = db!!.rawQuery(salesSql,arrayOf(selBatch))
        var sales = 0.0
        while (sqlSales.moveToNext()) {
            sales = sqlSales.getDouble(0)
        }
        sqlSales.close()

        //4.Closing stock=== cost of birds in stock(mort+sales)
        val sqlMort = "SELECT sum(qty) FROM stockMovement WHERE batchname=?"
        val moveSql = db!!.rawQuery(sqlMort,arrayOf(selBatch))
        var sqm = 0.0
        while (moveSql.moveToNext()) {
            sqm = moveSql.getDouble(0)
        }
        moveSql.close()
        // Birds recorded in stockMovement are valued at the same per-bird cost as the opening
        // stock.
        val mortCost = sqm * unCost

        //Sales Qty sum
        val salesBirds ="SELECT sum(qty) FROM sales WHERE batchname=?"
        val sqlBirdsSale = db!!.rawQuery(salesBirds,arrayOf(selBatch))
        var qBirdsSold = 0.0
        while (sqlBirdsSale.moveToNext()) {
            qBirdsSold = sqlBirdsSale.getDouble(0)
        }
        sqlBirdsSale.close()
        val salesOfBirds = qBirdsSold * unCost
        // Continuing the example, 20 birds moved and 300 sold at 2.5 remove 50 and 750, leaving a
        // closing stock of 200.
        val closingStock = openStock - mortCost - salesOfBirds

        //5>Cost of Goods Sold== opening stock+purchases-closing stock
        val cogs = openStock+purchases-closingStock

        //6>Gross Profit==sales-COGS
        val grossProfit = sales - cogs

        //7>Expenses== total sum of expenses other than stock purchases
        val exp_sql="SELECT sum(amt) FROM expenses WHERE batchname=? AND "+
                "itemID IN(SELECT itemID FROM items WHERE itemType<>'Stock')"
        val expense = db!!.rawQuery(exp_sql,arrayOf(selBatch))
        var expenses = 0.0
        while (expense.moveToNext()) {
            expenses = expense.getDouble(0)
        }
        expense.close()

        //8>Operating Profit(&loss)==Gross profit-expenses
        val profit = grossProfit-expenses
        //Assign values to the views
        findViewById<TextView>(R.id.tvOpeningStock).text =DecimalFormat("#,###.00").format(openStock)

        // A zero purchases total shows a dash, and a non-zero one is shown without decimals,
        // unlike the other figures.
        if (purchases==0.0)
        {
         findViewById<TextView>(R.id.tvPurchases).text="-"
        }else{
            findViewById<TextView>(R.id.tvPurchases).text =DecimalFormat("#,###").format(purchases)
        }
        findViewById<TextView>(R.id.tvSales).text = DecimalFormat("#,###.00").format(sales)
        findViewById<TextView>(R.id.tvClosingStock).text = DecimalFormat("#,###.00").format(closingStock)
        findViewById<TextView>(R.id.tvCostOfGoodsSold).text =DecimalFormat("#,###.00").format(cogs)
        // A negative amount is shown as its absolute value in parentheses, the accounting form for
        // a loss; the net profit below uses the same rule.
        if (grossProfit<0.0){
            findViewById<TextView>(R.id.tvGrossProfit).text ="(" + DecimalFormat("#,###.00").format(-grossProfit) + ")"
        }else{
            findViewById<TextView>(R.id.tvGrossProfit).text =DecimalFormat("#,###.00").format(grossProfit)
        }
        findViewById<TextView>(R.id.tvExpenses).text = DecimalFormat("#,###.00").format(expenses)
        if (profit<0.0){
            findViewById<TextView>(R.id.tvNetProfit).text ="(" + DecimalFormat("#,###.00").format(-profit) + ")"
        }else{
            findViewById<TextView>(R.id.tvNetProfit).text = DecimalFormat("#,###.00").format(profit)
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }
}
