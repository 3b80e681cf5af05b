/*
 * Shows each DebtorsModel in a list as a card_item_debtor view with its batch name, customer name
 * and outstanding amount. getView reuses a recycled view when one is supplied and inflates a new
 * card only when it is not.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Resource id 0 is passed because getView inflates its own layout instead of letting ArrayAdapter
 * create views.
 */
class DebtorGridViewAdapter (context: Context, list:ArrayList<DebtorsModel>) : ArrayAdapter<DebtorsModel>(context,0,list){

    override fun getView(position: Int, convertView: View?, parent: ViewGroup ): View {
       val currentItem = getItem(position)

        var convertView = convertView
        // A new card is inflated only when no recycled view is supplied, keeping scrolling cheap.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.card_item_debtor,parent,false)
        }

        val tvBatchName = convertView!!.findViewById<TextView>(R.id.tvBatchName)
        val tvCustomerName = convertView.findViewById<TextView>(R.id.tvCustomerName)
        val tvOutstandingAmount = convertView.findViewById<TextView>(R.id.tvOutstandingAmt)

        tvBatchName.text = currentItem!!.batchName.toString()
        tvCustomerName.text = currentItem.customerName.toString()
        tvOutstandingAmount.text = currentItem.outstandingAmt.toString()

        return convertView
    }
}
