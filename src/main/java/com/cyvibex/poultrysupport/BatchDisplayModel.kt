/*
 * Mutable holder for one batch's card values; every field except the integer batchId is text,
 * defaulting to empty.
 */
package com.cyvibex.poultrysupport

class BatchDisplayModel {

    var batchId = 0
    var batchName = ""
    var batchDate = ""

    var qtyOrder = ""
    var qtySupply = ""

    var unitCost = ""
    var amount = ""

    var vendor = ""
    var ageAtStock = ""
    var ageToDate = ""

    var cummUnitCost = ""
    var species = ""
    var hatchery = ""

}
