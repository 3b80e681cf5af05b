/*
 * Fills grid cells from a list of BatchDisplayModel objects, one card per batch. The grid calls
 * getView for each position it shows. getView reuses the recycled cell or inflates the card
 * layout, looks up twelve text views, and copies the matching fields of that item into them.
 * batchId is never put on the card.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * The list passed in becomes the adapter's data. The layout resource 0 is never used, because
 * getView inflates its own layout.
 */
class BatchGridViewAdapter(context: Context, list: ArrayList<BatchDisplayModel>) : ArrayAdapter<BatchDisplayModel>(context, 0, list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView

        // The grid passes back a scrolled-off cell when it has one, so inflation only happens when
        // no cell can be reused. Every field is set again below, so no old values remain in a
        // reused cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.card_item_batch, parent, false)
        }

        // getItem returns the list element at this position, so cell order follows list order.
        val batchDisplayModel = getItem(position)

        val tvBatchName = convertView!!.findViewById<TextView>(R.id.tvBatchName)
        val tvBatchDate = convertView.findViewById<TextView>(R.id.tvBatchDate)
        val tvQtyOrder = convertView.findViewById<TextView>(R.id.tvQtyOrder)
        val tvQtySupply = convertView.findViewById<TextView>(R.id.tvQtySupply)
        val tvUnitCost = convertView.findViewById<TextView>(R.id.tvUnitCost)
        val tvAmount = convertView.findViewById<TextView>(R.id.tvAmount)
        val tvVendor = convertView.findViewById<TextView>(R.id.tvVendor)
        val tvAgeAtStock = convertView.findViewById<TextView>(R.id.tvAgeAtStock)
        val tvAgeToDate = convertView.findViewById<TextView>(R.id.tvAgeToDate)
        val tvCummUnitCost = convertView.findViewById<TextView>(R.id.tvCummUnitCost)
        val tvSpecies = convertView.findViewById<TextView>(R.id.tvSpeciesName)
        val tvHatchery = convertView.findViewById<TextView>(R.id.tvHatcheryName)

        // The !! throws if the list holds null at this position.
        tvBatchName.text = batchDisplayModel!!.batchName.toString()
        tvBatchDate.text = batchDisplayModel.batchDate.toString()
        tvQtyOrder.text = batchDisplayModel.qtyOrder.toString()
        tvQtySupply.text = batchDisplayModel.qtySupply.toString()
        tvUnitCost.text = batchDisplayModel.unitCost.toString()
        tvAmount.text = batchDisplayModel.amount.toString()
        tvVendor.text = batchDisplayModel.vendor.toString()
        tvAgeAtStock.text = batchDisplayModel.ageAtStock.toString()
        tvAgeToDate.text = batchDisplayModel.ageToDate.toString()
        tvCummUnitCost.text = batchDisplayModel.cummUnitCost.toString()
        tvSpecies.text = batchDisplayModel.species.toString()
        tvHatchery.text = batchDisplayModel.hatchery.toString()

        return convertView
    }
}
