package util

import app.datastore.CurrencyPrefsWriter

/** The symbol amounts are shown with: the chosen currency's symbol as last stored. */
fun CurrencyPrefsWriter.getFormattedCurrency(): String = sarFlowA.value
