/*
 * Wraps a TestimonialView as a holder, exposed as theView.
 */
package app.home.widgets

import androidx.recyclerview.widget.RecyclerView

class TestimonialViewHolder(val theView: TestimonialView) : RecyclerView.ViewHolder(theView)
