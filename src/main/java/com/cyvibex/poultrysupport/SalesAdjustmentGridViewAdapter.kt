/*
 * Fills an AdapterView with one card_item_sale_adjustment card per SalesAdjustmentModel, showing
 * its date, quantity, unit price, comment and sale id. ArrayAdapter owns the list, count and item
 * lookup. getView inflates only when the AdapterView hands it no recycled view. syncID is the one
 * model field not shown.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class SalesAdjustmentGridViewAdapter (context: Context, list: ArrayList<SalesAdjustmentModel>)
    : ArrayAdapter<SalesAdjustmentModel>(context, 0 ,list){
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var listItemView = view
        if (listItemView == null) {
            listItemView =
                LayoutInflater.from(context).inflate(R.layout.card_item_sale_adjustment, parent, false)
        }
        val  currentSale: SalesAdjustmentModel = getItem(position)!!

        val tvSaleDate = listItemView!!.findViewById<TextView>(R.id.tvSaleDate)
        val tvQty = listItemView.findViewById<TextView>(R.id.tvQty)
        val tvUnitPrice = listItemView.findViewById<TextView>(R.id.tvUnitPrice)
        val tvComment = listItemView.findViewById<TextView>(R.id.tvComment)
        val tvSaleID = listItemView.findViewById<TextView>(R.id.tvSaleID)

        tvSaleDate.text = currentSale.saleDate.toString()
        tvQty.text = currentSale.qty.toString()
        tvUnitPrice.text = currentSale.unitSalePrice.toString()
        tvComment.text = currentSale.comment.toString()
        // saleID is a Long, so toString gives its decimal digits; for example, 42L becomes "42".
        tvSaleID.text = currentSale.saleID.toString()

        return listItemView
    }

}
