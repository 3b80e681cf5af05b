package com.cyvibex.poultrysupport

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import java.util.ArrayList

/**
 * The resource id is 0 because getView inflates its own card layout and never uses the default
 * one.
 */
class ExpensesAdjustmentGridViewAdapter(context: Context, list: ArrayList<ExpensesAdjustmentModel>) : ArrayAdapter<ExpensesAdjustmentModel>(
    context, 0, list) {
    @SuppressLint("SetTextI18n")
    override fun getView(pos: Int, convertV: View?, parent: ViewGroup): View {
        var convertView = convertV
        //viewing the data at specific position
        val listItem = getItem(pos)
        //checking if the view is empty
        // if we are creating anew view
        if (convertView == null) {
            //in this we are inflating the layout
            convertView = LayoutInflater.from(context).inflate(R.layout.card_item_expense_adjustment, parent, false)
        }
        //initializing view
        val expenseID = convertView!!.findViewById<TextView>(R.id.tvExpenseID)
        val item = convertView.findViewById<TextView>(R.id.tvItem)
        val qty = convertView.findViewById<TextView>(R.id.tvQty)
        val unitCost = convertView.findViewById<TextView>(R.id.tvUnitCost)
        val amount = convertView.findViewById<TextView>(R.id.tvAmount)
        val vendor = convertView.findViewById<TextView>(R.id.tvVendor)

        //supplying the data to the card view
        expenseID.text = listItem!!.expenseId.toString()
        item.text = listItem.item.toString()
        qty.text = listItem.qty.toString()
        unitCost.text = listItem.unitCost.toString()
        amount.text = listItem.amt.toString()
        vendor.text = listItem.vendor.toString()

        return convertView
    }

}
