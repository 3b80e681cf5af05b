/*
 * Holds one sale row as mutable fields; quantity, price and amount are strings, so arithmetic
 * needs parsing first.
 */
package com.cyvibex.poultrysupport

class SaleModel {
    var saleId: Int = 0
    var batchName: String = ""
    var saleDate: String = ""
    var qty: String = ""
    var unitPrice: String = ""
    var amt: String = ""
    var customer: String = ""
    var comment: String = ""
    var ageAtSaleInWords: String = ""
    var customerId: String = ""
}
