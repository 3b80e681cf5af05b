/*
 * Renders FeedConsumptionModel items as card_item_feed_consumption cards. It reuses a recycled
 * view when one is passed in and writes the batch name, ordered chicks and feed total into its
 * three TextViews.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class FeedConsumptionGridViewAdapter: ArrayAdapter<FeedConsumptionModel> {
    /**
     * Layout id 0 is passed; getView inflates its own card layout.
     */
    constructor(context: Context,list : ArrayList<FeedConsumptionModel>):super(context, 0,list)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                R.layout.card_item_feed_consumption, parent, false
            )
        }

        val myModel: FeedConsumptionModel? = getItem(position)

        val tvBatchName = convertView!!.findViewById<TextView>(R.id.tvBatchName)
        val tvOrderQty = convertView.findViewById<TextView>(R.id.tvOrderQty)
        val tvFeedConsumed = convertView.findViewById<TextView>(R.id.tvFeedConsumed)


        // The strings already carry their units, such as "500 Chicks" or "0.0 Bags", so they are
        // shown unchanged.
        tvBatchName.text=myModel!!.batchName.toString()
        tvOrderQty.text=myModel.orderQty.toString()
        tvFeedConsumed.text = myModel.feedConsumption.toString()


        return convertView
    }
}
