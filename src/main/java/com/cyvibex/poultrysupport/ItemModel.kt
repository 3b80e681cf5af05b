package com.cyvibex.poultrysupport

/**
 * Plain holder for one item row; fields default to zero and empty strings.
 */
class ItemModel {
    var itemId: Int = 0
    var itemName: String = ""
    var itemType: String = ""
}
