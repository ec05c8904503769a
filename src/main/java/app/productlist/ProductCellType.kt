package app.productlist

/**
 * How a product list draws its products: as cards in a grid, or as rows in a list. The ordinal is
 * the adapter's view type, so the order must stay: 0 for the card, 1 for the row.
 */
enum class ProductCellType {
    PRODUCT_CELL,
    PRODUCT_CELL_AS_LIST
}
