/*
 * Fills each cell of a payment adjustment grid from a PaymentAdjustmentModel. It reuses a recycled
 * cell view when one is passed in and otherwise inflates the card layout. It then sets the date,
 * amount, payment ID and comment, and syncID is never displayed.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class PaymentAdjustmentGridViewAdapter(context: Context, list: ArrayList<PaymentAdjustmentModel>)
    : ArrayAdapter<PaymentAdjustmentModel>(context, 0, list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.card_item_payment_adjustment, parent, false)
        }

        val paymentAdjustment = getItem(position)

        val tvPaymentDate = view!!.findViewById<TextView>(R.id.tvPaymentDate)
        val tvAmountPaid = view.findViewById<TextView>(R.id.tvAmountPaid)
        val tvPaymentID = view.findViewById<TextView>(R.id.tvPaymentID)
        val tvComment = view.findViewById<TextView>(R.id.tvComment)

        // Items are asserted non-null, so the list must not contain null entries.
        tvPaymentDate.text = paymentAdjustment!!.paymentDate
        tvAmountPaid.text = paymentAdjustment.amount
        tvPaymentID.text = paymentAdjustment.paymentID.toString()
        tvComment.text = paymentAdjustment.comment

        return view
    }
}
