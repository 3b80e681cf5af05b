/*
 * Binds a list of ExpenseModel objects to expense cards. For each position the adapter reuses or
 * inflates a card_item_expense view and copies seven of that item's fields into its TextViews as
 * text.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class ExpensesGridViewAdapter : ArrayAdapter<ExpenseModel> {
    /**
     * The layout id passed here is 0; getView below inflates card_item_expense itself.
     */
    constructor(context: Context,list : ArrayList<ExpenseModel>):super(context, 0,list)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // A recycled card is reused as it is, and every TextView on it is overwritten below, so
        // nothing from its previous item stays visible.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                R.layout.card_item_expense, parent, false
            )
        }

        val myModel: ExpenseModel? = getItem(position)

        val tvBatchName = convertView!!.findViewById<TextView>(R.id.tvBatchName)
        val tvExpenseDate = convertView.findViewById<TextView>(R.id.tvExpenseDate)
        val tvItem = convertView.findViewById<TextView>(R.id.tvItem)
        val tvQty = convertView.findViewById<TextView>(R.id.tvQty)
        val tvUnitCost = convertView.findViewById<TextView>(R.id.tvUnitCost)
        val tvAmount = convertView.findViewById<TextView>(R.id.tvAmount)
        val tvVendor = convertView.findViewById<TextView>(R.id.tvVendor)

        tvBatchName.text=myModel!!.batchName.toString()
        tvExpenseDate.text=myModel.expenseDate.toString()
        tvItem.text=myModel.item.toString()
        tvQty.text = myModel.qty.toString()
        tvUnitCost.text = myModel.unitCost.toString()
        tvAmount.text = myModel.amt.toString()
        tvVendor.text = myModel.vendor.toString()

        return convertView
    }
}
