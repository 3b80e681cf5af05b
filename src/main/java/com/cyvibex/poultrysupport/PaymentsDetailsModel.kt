/*
 * Plain holder for one payment row, with every field kept as a string.
 */
package com.cyvibex.poultrysupport

class PaymentsDetailsModel {
    var paymentDate: String = ""
    var amtPaid: String = ""
    var comment: String = ""

}
