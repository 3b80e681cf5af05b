/*
 * Mutable sale adjustment record; saleID is a Long, while quantity and price are strings.
 */
package com.cyvibex.poultrysupport

class SalesAdjustmentModel {
    var saleID: Long = 0
    var saleDate: String = ""
    var qty: String = ""
    var unitSalePrice: String = ""
    var comment: String = ""
    var syncID: String = ""
}
