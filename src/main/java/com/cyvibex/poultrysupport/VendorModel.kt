/*
 * Holds one vendor's id, name, address and phone as mutable properties.
 */
package com.cyvibex.poultrysupport

class VendorModel {
    var vendorId: Int =0
    var vendorName: String=""
    var vendorAddress: String=""
    var vendorPhone: String=""
}
