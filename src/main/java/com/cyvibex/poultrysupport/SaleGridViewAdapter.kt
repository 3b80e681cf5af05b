/*
 * Fills an AdapterView with one card_item_sale card per SaleModel and copies eight of its fields
 * into TextViews. ArrayAdapter keeps the list and answers count and getItem. getView reuses the
 * recycled view it is handed and inflates a new card only when none is given. The resource id
 * passed to ArrayAdapter is 0 because getView is overridden, so the base class never inflates that
 * resource.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class SaleGridViewAdapter (context: Context, list: ArrayList<SaleModel>)
    : ArrayAdapter<SaleModel>(context, 0 ,list){
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var listItemView = view
        // No recycled view is available, so one is inflated; attachToRoot is false because the
        // AdapterView adds the returned view itself.
        if (listItemView == null) {
            listItemView =
                LayoutInflater.from(context).inflate(R.layout.card_item_sale, parent, false)
        }
        val  currentSale: SaleModel = getItem(position)!!

        val tvBatchName = listItemView!!.findViewById<TextView>(R.id.tvBatchName)
        val tvSaleDate = listItemView.findViewById<TextView>(R.id.tvSaleDate)
        val tvCustomer = listItemView.findViewById<TextView>(R.id.tvCustomer)
        val tvQty = listItemView.findViewById<TextView>(R.id.tvQty)
        val tvUnitPrice = listItemView.findViewById<TextView>(R.id.tvUnitPrice)
        val tvAmount = listItemView.findViewById<TextView>(R.id.tvAmount)
        val tvComment = listItemView.findViewById<TextView>(R.id.tvComment)
        val tvAgeAtSaleInWords = listItemView.findViewById<TextView>(R.id.tvAgeAtSaleInWords)

        tvBatchName.text = currentSale.batchName.toString()
        tvSaleDate.text = currentSale.saleDate.toString()
        tvCustomer.text = currentSale.customer.toString()
        tvQty.text = currentSale.qty.toString()
        tvUnitPrice.text = currentSale.unitPrice.toString()
        tvAmount.text = currentSale.amt.toString()
        tvComment.text = currentSale.comment.toString()
        tvAgeAtSaleInWords.text = currentSale.ageAtSaleInWords.toString()

        return listItemView
    }

}
