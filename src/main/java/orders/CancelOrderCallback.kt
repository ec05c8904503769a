package orders

/** What the cancel-order sheet's opener is told; the sheet holds it for its parent. */
interface CancelOrderCallback
