/*
 * Holds one expense row as text fields, plus an integer expenseId.
 */
package com.cyvibex.poultrysupport

class ExpensesAdjustmentModel{
    var expenseId=0
    var expenseDate=""
    var item=""
    var qty=""
    var unitCost=""
    var amt=""
    var vendor=""
}
