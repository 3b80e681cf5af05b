/*
 * Mutable record for one customer: a numeric id, plus name, address and phone text.
 */
package com.cyvibex.poultrysupport

class CustomerModel {
    var customerId: Int = 0
    var customerName: String = ""
    var customerAddress: String = ""
    var customerPhone: String = ""
}
