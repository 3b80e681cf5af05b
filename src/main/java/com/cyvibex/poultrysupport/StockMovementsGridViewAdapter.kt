/*
 * Shows stock movement records in card_item_stock_movement layouts. The ArrayAdapter base keeps
 * the list given to the constructor and calls getView for each position it needs to draw. getView
 * reuses a recycled view when one is passed in, finds six TextViews and fills each one with the
 * text of the matching field.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class StockMovementsGridViewAdapter (context: Context, list: ArrayList<StockMovementModel>) : ArrayAdapter<StockMovementModel>(context,0,list)
{

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View
    {
        var convertView = convertView

        if (convertView == null) { //avoid unnecessary inflation
            convertView = LayoutInflater.from(context).inflate(R.layout.card_item_stock_movement, parent, false)
        }

        val item = getItem(position)

        val batchNameView = convertView!!.findViewById<TextView>(R.id.tvBatchName)
        val moveDateView= convertView.findViewById<TextView>(R.id.tvMoveDate)
        val moveTypeView= convertView.findViewById<TextView>(R.id.tvMoveType)
        val qtyView= convertView.findViewById<TextView>(R.id.tvQty)
        val ageAtMoveInWordsView= convertView.findViewById<TextView>(R.id.tvAgeAtMoveInWords)
        val commentView= convertView.findViewById<TextView>(R.id.tvComment)


        // getItem reads from the constructor's list, and the non-null assertion expects every
        // entry to be present. toString turns each field into text whatever its type, so qty shows
        // as plain digits.
        batchNameView.text = item!!.batchName.toString()
        moveDateView.text = item.moveDate.toString()
        moveTypeView.text = item.moveType.toString()
        qtyView.text=item.qty.toString();
        ageAtMoveInWordsView.text= item.ageAtMoveInWords.toString();
        commentView.text= item.comment.toString();



        return convertView
    }

}
