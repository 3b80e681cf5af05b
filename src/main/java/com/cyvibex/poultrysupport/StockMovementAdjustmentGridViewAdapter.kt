/*
 * Binds a list of StockMovementAdjustmentModel items to card_item_stock_movement_adjustment rows,
 * showing each item's date, type, quantity, comment and movement id as text.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class StockMovementAdjustmentGridViewAdapter(context: Context, list:ArrayList<StockMovementAdjustmentModel>):ArrayAdapter<StockMovementAdjustmentModel>(context,0,list) {
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var listItem = view
        // Reuses the recycled row when one is given and inflates a new one only when it is null;
        // attachToRoot is false so the list attaches the row itself.
        if (listItem == null)
            listItem =
                LayoutInflater.from(context).inflate(R.layout.card_item_stock_movement_adjustment, parent, false);
        // The item at each position is asserted non-null below.
        val currentItem = getItem(position);
        val tvMoveDate = listItem!!.findViewById<TextView>(R.id.tvMoveDate);
        val tvMoveType = listItem.findViewById<TextView>(R.id.tvMoveType);
        val tvQty = listItem.findViewById<TextView>(R.id.tvQty);
        val tvComment = listItem.findViewById<TextView>(R.id.tvComment);
        val tvMoveID = listItem.findViewById<TextView>(R.id.tvMoveID);


        tvMoveDate.text = currentItem!!.moveDate.toString()
        tvMoveType.text = currentItem.moveType.toString()
        tvQty.text = currentItem.qty.toString()
        tvComment.text = currentItem.comment.toString()
        tvMoveID.text = currentItem.moveID.toString()

        return listItem
    }
}
