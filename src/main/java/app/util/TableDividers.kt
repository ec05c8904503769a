package app.util

import android.content.Context
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import androidx.core.content.ContextCompat

/**
 * Row backgrounds and divider views for table layouts.
 */
object TableDividers {

    // ── Row background ────────────────────────────────────────────────────────
    /**
     * Applies alternating row colors with rounded corners for the first and
     * last rows in a table.
     *
     * @param view         The TableRow to apply the color to
     * @param totalRows    Total number of rows in the table
     * @param context      Android context for resolving colors
     * @param parentTable  The parent TableLayout to read existing row count
     * @param colorEven    Background color resource for even-indexed rows
     * @param colorOdd     Background color resource for odd-indexed rows
     */
    fun applyRowBackground(
        view: TableRow,
        totalRows: Int,
        context: Context,
        parentTable: TableLayout?,
        colorEven: Int,
        colorOdd: Int
    ) {
        // One 8dp radius is shared by the top and bottom corner cases.
        val radius = 8f.applyDimensionUnit(DimensionUnit.DP)
        // The row's index is taken from how many children the table already holds, so this must
        // run before the row is added. With no table the index is 0.
        val rowCount = parentTable?.childCount ?: 0
        // Even indices get colorEven and odd get colorOdd; for example, the third row added (index
        // 2) gets colorEven.
        val background = if (rowCount % 2 == 0) colorEven else colorOdd
        val drawable = UiFactory.createRoundedDrawable(
            radius = radius,
            fillColor = ContextCompat.getColor(context, background)
        )
        // First row — rounded top corners
        // Last row — rounded bottom corners
        // All others — square
        when {
            // The last-row check comes first, so a one-row table (totalRows 1, index 0) gets
            // rounded bottom corners, not top.
            parentTable != null && rowCount == totalRows - 1 -> {
                // Corner radii go through the locale helper so left and right are placed correctly
                // for right-to-left layouts.
                drawable.cornerRadii = getCornerRadiiForLocale(0f, 0f, radius, radius)
            }
            // Both rounded cases require a table, so a null table always yields square corners.
            parentTable != null && rowCount == 0 -> {
                drawable.cornerRadii = getCornerRadiiForLocale(radius, radius, 0f, 0f)
            }
            else -> {
                drawable.cornerRadii = getCornerRadiiForLocale(0f, 0f, 0f, 0f)
            }
        }
        view.background = drawable
    }

    // ── Horizontal divider ────────────────────────────────────────────────────
    /**
     * Creates a thin horizontal line to be added as a child of a [TableLayout].
     */
    fun createHorizontalDivider(context: Context): View =
        View(context).apply {
            // Height is a raw 1 pixel, not dp, so the line stays one physical pixel thick on every
            // density.
            layoutParams = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                1 // 1px thin line
            )
            // Divider color resource
            setBackgroundColor(ContextCompat.getColor(context, 2131099825))
        }

    /**
     * Puts a horizontal divider between each two rows of [table]. It runs once all rows are in,
     * so the child count that [applyRowBackground] reads while the rows are added counts rows only.
     */
    fun addDividersBetweenRows(table: TableLayout) {
        for (i in table.childCount - 1 downTo 1) table.addView(createHorizontalDivider(table.context), i)
    }

    // ── Vertical divider ──────────────────────────────────────────────────────
    /**
     * Creates a thin vertical line to be added as a child of a [TableRow].
     */
    fun createVerticalDivider(context: Context): View =
        View(context).apply {
            // Width 3 and the 40 margins are raw pixels, not dp, so they look thinner on denser
            // screens.
            layoutParams = TableRow.LayoutParams(
                3,
                TableRow.LayoutParams.MATCH_PARENT
            ).apply {
                topMargin = 40
                bottomMargin = 40
            }
            // Divider color resource
            setBackgroundColor(ContextCompat.getColor(context, 2131099825))
        }
}
