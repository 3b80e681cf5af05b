/*
 * Binds vendor items to grid cells: each cell inflates card_item_vendor only when no recycled view
 * is given, then its four text views show the item's ID, name, address and phone as text.
 */
package com.cyvibex.poultrysupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class VendorGridViewAdapter (context: Context, list:ArrayList<VendorModel>): ArrayAdapter<VendorModel>(context,0,list)  {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertViewFinal: View? = convertView
        // A null convertView means there is no recycled cell, so a new one is inflated without
        // attaching it to parent, since the grid attaches it.
        if(convertViewFinal==null){
            convertViewFinal =  LayoutInflater.from(context).inflate(R.layout.card_item_vendor,parent, false)
        }

        val currentVendor = getItem(position)
        val tvID : TextView = convertViewFinal!!.findViewById(R.id.tvVendorID)
        val tvName : TextView = convertViewFinal.findViewById(R.id.tvVendorName)
        val tvAddress : TextView = convertViewFinal.findViewById(R.id.tvVendorAddress)
        val tvPhone : TextView = convertViewFinal.findViewById(R.id.tvVendorPhone)

        // toString gives each field its text form, so non-string values such as the ID display as
        // text.
        tvID.text = currentVendor!!.vendorId.toString()
        tvName.text = currentVendor.vendorName.toString()
        tvAddress.text = currentVendor.vendorAddress.toString()
        tvPhone.text = currentVendor.vendorPhone.toString()

        return convertViewFinal
    }
}
