/*
 * Feeds Testimonial items to TestimonialView rows, creating each view with the adapter's current
 * design and filling it through setData on bind.
 */
package app.home.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.HomePageModel.Testimonial
import com.elmerio.models.HomePageModel.TestimonialDesign
import app.home.widgets.TestimonialView
import app.home.widgets.TestimonialViewHolder

class TestimonialsAdapter : RecyclerView.Adapter<TestimonialViewHolder>() {
    val testimonials = arrayListOf<Testimonial>()
    override fun getItemCount(): Int {
        return testimonials.size
    }
    var design: TestimonialDesign? = TestimonialDesign.Simple
    override fun getItemId(position: Int): Long {
        // getItemCount equals the list size, so the modulo leaves every bound position unchanged:
        // position 3 of 5 stays 3. The id is the hash of that testimonial, so equal testimonials
        // share an id.
        val index = position % testimonials.size
        return testimonials[index].hashCode().toLong()
    }
    override fun onBindViewHolder(holder: TestimonialViewHolder, position: Int) {
        val view = holder
        val trueIndex = position % testimonials.size
        view.theView.setData(testimonials[trueIndex])
    }

    /**
     * design is read only here, so a later change applies only to newly created views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestimonialViewHolder {
        val context: Context = parent.context
        return TestimonialViewHolder(
            TestimonialView(
                context,
                design,
            )
        )

    }

}
