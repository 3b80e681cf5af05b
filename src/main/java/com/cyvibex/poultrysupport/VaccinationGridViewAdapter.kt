package com.cyvibex.poultrysupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Resource id 0 is passed because getView inflates card_item_vaccination itself.
 */
class VaccinationGridViewAdapter(context: Context, list: ArrayList<VaccinationTempModel>) :
    ArrayAdapter<VaccinationTempModel>(context, 0, list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView

        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // attachToRoot is false because the parent list attaches the row itself; passing true
            // would throw.
            convertView = LayoutInflater.from(context).inflate(R.layout.card_item_vaccination, parent, false)
        }

        // Get the data item for this position
        val item = getItem(position)!!


        // Lookup view for data population
        val tvDay = convertView.findViewById<TextView>(R.id.tvDay)
        // Views are looked up again on every call, including for recycled rows.
        val tvVaccine = convertView.findViewById<TextView>(R.id.tvVaccine)
        val tvDone = convertView.findViewById<TextView>(R.id.tvDone)
        val tvComment = convertView.findViewById<TextView>(R.id.tvComment)

        // Populate the data into the template view using the data object
        tvDay.text = item.day.toString()
        // toString() on a null field shows the text "null" instead of throwing.
        tvVaccine.text = item.program.toString()
        tvDone.text = item.done.toString()
        tvComment.text = item.dayActivity.toString()

        // Return the completed view to render on screen
        return convertView

    }
}
