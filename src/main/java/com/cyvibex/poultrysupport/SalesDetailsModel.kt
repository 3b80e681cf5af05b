/*
 * Four display strings for one sale line; none are parsed here.
 */
package com.cyvibex.poultrysupport

class SalesDetailsModel {
    var saleDate: String = ""
    var qty: String = ""
    var unitSalePrice: String = ""
    var amt: String = ""
}
