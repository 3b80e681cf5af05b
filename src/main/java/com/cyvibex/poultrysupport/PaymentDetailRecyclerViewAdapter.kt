/*
 * Shows payment details in a RecyclerView, one card per PaymentsDetailsModel. Each card is
 * inflated once in onCreateViewHolder. Its holder keeps the three TextViews so that
 * onBindViewHolder only copies date, amount and comment into them.
 */
package com.cyvibex.poultrysupport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The adapter holds the list passed in, so its count and bindings follow that list's current
 * contents.
 */
class PaymentDetailRecyclerViewAdapter(private val paymentsList: ArrayList<PaymentsDetailsModel>) : RecyclerView.Adapter<PaymentDetailRecyclerViewAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.card_item_payment_details, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val paymentDetail = paymentsList[position]//get the specific PaymentsDetailsModel object and then setText
        holder.tvPaymentDate.text = paymentDetail.paymentDate
        holder.tvAmt.text = paymentDetail.amtPaid
        holder.tvComment.text = paymentDetail.comment

    }

    override fun getItemCount(): Int {
        return paymentsList.size
    }

    /**
     * The view lookups run once per created card instead of on every bind.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvPaymentDate: TextView = itemView.findViewById(R.id.tvPaymentDate)
        val tvAmt: TextView = itemView.findViewById(R.id.tvAmt)
        val tvComment: TextView = itemView.findViewById(R.id.tvComment)

    }
}
