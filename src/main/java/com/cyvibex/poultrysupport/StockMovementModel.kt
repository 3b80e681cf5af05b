/*
 * A stock movement record, with id and quantity as Int and the other fields as text.
 */
package com.cyvibex.poultrysupport

class StockMovementModel {
    var moveId=0
    var batchName=""
    var moveDate=""
    var moveType=""
    var qty=0
    var ageAtMoveInWords = ""
    var comment=""
}
