/*
 * Holds one payment adjustment row: its numeric ID, date, amount text, comment and sync
 * identifier.
 */
package com.cyvibex.poultrysupport

class PaymentAdjustmentModel {
    var paymentID:Long=0
    var paymentDate:String=""
    var amount:String=""
    var comment:String=""
    var syncID:String=""
}
