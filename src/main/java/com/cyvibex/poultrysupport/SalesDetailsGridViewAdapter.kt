/*
 * Binds each SalesDetailsModel into a card_item_sale_payments card for an AdapterView, using the
 * same layout and four fields as the RecyclerView adapter for this model. ArrayAdapter holds the
 * list. getView reuses the view it is given, inflates only when that is null, and passes
 * attachToRoot false since the AdapterView attaches the row.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class SalesDetailsGridViewAdapter (context: Context, list: ArrayList<SalesDetailsModel>)
    : ArrayAdapter<SalesDetailsModel>(context, 0 ,list){
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var listItemView = view
        if (listItemView == null) {
            listItemView =
                LayoutInflater.from(context).inflate(R.layout.card_item_sale_payments, parent, false)
        }
        val  currentSale: SalesDetailsModel = getItem(position)!!

        val tvSaleDate = listItemView!!.findViewById<TextView>(R.id.tvSaleDate)
        val tvQty = listItemView.findViewById<TextView>(R.id.tvQty)
        val tvUnitPrice = listItemView.findViewById<TextView>(R.id.tvUnitPrice)
        val tvAmount = listItemView.findViewById<TextView>(R.id.tvAmount)

        tvSaleDate.text = currentSale.saleDate.toString()
        tvQty.text = currentSale.qty.toString()
        tvUnitPrice.text = currentSale.unitSalePrice.toString()
        tvAmount.text = currentSale.amt.toString()

        return listItemView
    }

}
