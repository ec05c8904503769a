package helpers

import android.content.Context
import android.widget.TableLayout
import android.widget.TableRow
import app.util.TableDividers
import app.util.UiFactory

/** The row's background by its place in [table]: rounded at the table's ends, alternating colours. */
fun TableRow.applyRowBackground(totalRows: Int, context: Context, table: TableLayout?, colorEven: Int, colorOdd: Int) =
    TableDividers.applyRowBackground(this, totalRows, context, table, colorEven, colorOdd)

fun createHorizontalDivider(context: Context) = TableDividers.createHorizontalDivider(context)

fun createVerticalDivider(context: Context) = TableDividers.createVerticalDivider(context)

/** A filled rounded rectangle. */
fun createRoundedDrawable(radius: Float, color: Int) = UiFactory.createRoundedDrawable(radius = radius, fillColor = color)
