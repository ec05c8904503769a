package app.callbacks4

import app.data.UiAction

/**
 * Base of the order details screen's results (details loaded, reorder, cancel).
 */
abstract class OrderAction : UiAction()
