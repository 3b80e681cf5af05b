/*
 * Holds one debtor's display fields as strings, all empty until set.
 */
package com.cyvibex.poultrysupport

class DebtorsModel   {
    var batchName = ""
    var customerName = ""
    var outstandingAmt = ""
}
