/*
 * Shows each SalesDetailsModel in the given list as one card_item_sale_payments row in a
 * RecyclerView. The adapter keeps the caller's list reference, so that list sets the row count and
 * content, and changes to it appear after the usual RecyclerView notify calls. Binding only copies
 * four string fields into cached TextViews.
 */
package com.cyvibex.poultrysupport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class SaleDetailRecyclerViewAdapter(
    private val salesList: ArrayList<SalesDetailsModel>
) : RecyclerView.Adapter<SaleDetailRecyclerViewAdapter.MyViewHolder>() {

    /**
     * Looks up the four TextViews once, when the row is inflated, so rebinding a recycled row does
     * no view search.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSaleDate: TextView = itemView.findViewById(R.id.tvSaleDate)
        val tvQty: TextView = itemView.findViewById(R.id.tvQty)
        val tvUnitPrice: TextView = itemView.findViewById(R.id.tvUnitPrice)
        val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_item_sale_payments, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val sale = salesList[position]

        holder.tvSaleDate.text = sale.saleDate
        holder.tvQty.text = sale.qty
        holder.tvUnitPrice.text = sale.unitSalePrice
        holder.tvAmount.text = sale.amt
    }

    override fun getItemCount(): Int {
        return salesList.size
    }
}
