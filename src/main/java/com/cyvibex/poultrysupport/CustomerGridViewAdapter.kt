/*
 * Fills grid cells from a list of CustomerModel objects, one card per customer. getView reuses the
 * recycled cell or inflates the card layout. It then writes the customer's id, name, address and
 * phone into four text views.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class CustomerGridViewAdapter(context: Context, list: ArrayList<CustomerModel>) : ArrayAdapter<CustomerModel>(context, 0, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView

        // Inflation only happens when no recycled cell is supplied. All four views are set again
        // below, so a reused cell keeps no old values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.card_item_customer, parent, false)
        }

        val customerModel = getItem(position)

        val tvCustId = convertView!!.findViewById<TextView>(R.id.tvCustID)
        val tvCustName = convertView.findViewById<TextView>(R.id.tvCustName)
        val tvCustAddr = convertView.findViewById<TextView>(R.id.tvCustAddress)
        val tvCustPh = convertView.findViewById<TextView>(R.id.tvCustPhone)

        // customerId is an Int, so toString gives its decimal text, for example 42 becomes "42".
        // The !! throws if the list holds null here.
        tvCustId.text = customerModel!!.customerId.toString()
        tvCustName.text = customerModel.customerName.toString()
        tvCustAddr.text = customerModel.customerAddress.toString()
        tvCustPh.text = customerModel.customerPhone.toString()

        return convertView
    }


}
