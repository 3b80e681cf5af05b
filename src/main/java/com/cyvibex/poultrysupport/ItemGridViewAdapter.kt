/*
 * Supplies ItemModel rows to a grid. getView reuses a recycled view or inflates card_item_item,
 * then writes the item's name and type into its two text views.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class ItemGridViewAdapter(context: Context, list: ArrayList<ItemModel>)
    : ArrayAdapter<ItemModel> (context, 0, list) {
    override fun getView(position: Int, convertView : View?, parent: ViewGroup) : View {
        var listItemView = convertView
        // Views that scroll off the grid come back as convertView, so inflation runs only when
        // none is available.
        if (listItemView == null) {
            listItemView = LayoutInflater.from(context).inflate(R.layout.card_item_item, parent, false)
        }
        val itemModel = getItem(position)
        val txtItemName = listItemView!!.findViewById<TextView>(R.id.tvItemName)
        val txtItemType = listItemView.findViewById<TextView>(R.id.tvItemType)

        // toString prints a null name or type as "null".
        txtItemName.text = itemModel!!.itemName.toString()
        txtItemType.text = itemModel.itemType.toString()

        return listItemView
    }
}
