package com.cyvibex.poultrysupport

/**
 * Plain holder for one expense row as AllExpenses shows it; every field except expenseId is text.
 */
class ExpenseModel{
    var expenseId=0
    var batchName=""
    var expenseDate=""
    var item=""
    var itemId=""
    var qty=""
    var unitCost=""
    var amt=""
    var vendor=""
}
