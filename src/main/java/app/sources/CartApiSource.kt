package app.sources

import api.CartApi

/**
 * The remote source of the customer's profile and wallet calls, made through the cart API.
 */
class CartApiSource(val cartApi: CartApi)
