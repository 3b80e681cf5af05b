/*
 * One stock movement held as text; every field defaults to empty.
 */
package com.cyvibex.poultrysupport

class StockMovementAdjustmentModel {
    var moveID=""
    var moveDate=""
    var moveType=""
    var qty=""
    var comment=""
    var syncID=""
}
