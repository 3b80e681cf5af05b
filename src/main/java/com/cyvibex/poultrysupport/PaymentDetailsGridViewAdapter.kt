/*
 * Binds each PaymentsDetailsModel in the list to a payment-details card, filling its date, amount
 * and comment text views. getView builds each row and reuses a recycled view when the list
 * supplies one.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Resource id 0 is passed because getView inflates the card layout itself rather than using
 * ArrayAdapter's default text-view binding.
 */
class PaymentDetailsGridViewAdapter(context:Context, list:ArrayList<PaymentsDetailsModel>) : ArrayAdapter<PaymentsDetailsModel>(context, 0,list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        var returnView = convertView


        if (returnView == null) {

            // Inflating with attachToRoot false lets the list view attach the row itself while
            // still applying the parent's layout parameters.
            returnView =
                LayoutInflater.from(context).inflate(R.layout.card_item_payment_details, parent, false)
        }

        val currentItem = getItem(position)!!
        val tvPaymentDate: TextView = returnView.findViewById(R.id.tvPaymentDate)
        val tvAmt: TextView = returnView.findViewById(R.id.tvAmt)
        val tvComment: TextView = returnView.findViewById(R.id.tvComment)
        tvPaymentDate.text = currentItem.paymentDate.toString()
        tvAmt.text = currentItem.amtPaid.toString()
        tvComment.text = currentItem.comment.toString()

        return returnView
    }

}
