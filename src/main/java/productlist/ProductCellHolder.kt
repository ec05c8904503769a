/*
 * Holds the brand banner view that the list adapter shows as its first row.
 */
package productlist

import androidx.recyclerview.widget.RecyclerView
import app.views2.BrandBannerView

class ProductCellHolder(val cellView: BrandBannerView) : RecyclerView.ViewHolder(cellView)
