/*
 * Mutable record of one stock batch; counts and costs are numeric, but batchDate and ageToDate
 * stay strings.
 */
package com.cyvibex.poultrysupport

class StockModel {
    var batchId: Int = 0
    var batchName: String = ""
    var batchDate: String = ""
    var vendor: String = ""
    var qtyOrder: Int = 0
    var qtySupply: Int = 0
    var unitCost: Double = 0.0
    var cummUnitCost: Double = 0.0
    var amount: Double = 0.0
    var ageAtStock: Int = 0
    var ageToDate: String = ""
}
