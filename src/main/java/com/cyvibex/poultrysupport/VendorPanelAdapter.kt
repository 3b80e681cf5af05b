/*
 * Fills a spinner from VendorsPanel entries; only getView is overridden, so the open list built by
 * ArrayAdapter's getDropDownView shows names without pictures.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Spinner adapter showing each entry's name with its picture on the left.
 */
class VendorPanelAdapter(context: Context, list: ArrayList<VendorsPanel>) :
    ArrayAdapter<VendorsPanel>(context, android.R.layout.simple_spinner_dropdown_item, list) {
    /**
     * The image goes on the start side at its intrinsic size; getItem is asserted non-null.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.setCompoundDrawablesWithIntrinsicBounds(getItem(position)!!.image, null, null, null)
        return view
    }
}
