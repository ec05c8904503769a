/*
 * Rebuilds many unrelated parcelable types through one Creator class. The type given at
 * construction picks a branch in both createFromParcel and newArray, so each instance serves a
 * single target type. Each branch reads its fields in a fixed order and hands them to the matching
 * constructor. Parcel reads are sequential, so a branch that consumes more or fewer values than
 * were written shifts every later field. Any type outside 0 to 28 falls to the BranchesLoaded
 * branch.
 */
package app.loading

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.branches.BranchesLoaded
import app.branches.HomePagesLoaded
import app.branchpicker.BranchCleared
import app.branchpicker.BranchDetails
import app.branchpicker.BranchSelected
import app.categories.CategorySelected
import app.ratingdetails.CompleteStepSuccessAction
import app.ratingdetails.DeleteReviewSuccessAction
import app.ratingdetails.OrderRatingFailureAction
import app.ratingdetails.OrderRatingSuccessAction
import app.ratingdetails.RatingDetailsCleared
import app.ratingdetails.UpdateReviewSuccessAction
import app.ratingdetails.UploadImageSuccessAction
import app.ratings.ListLoaded
import app.reviews.ReviewsCleared
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.elmerio.models.Branch
import com.elmerio.models.HomePageModel
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.OrderRating
import com.elmerio.models.ProductsCategory

/**
 * Shared [Parcelable.Creator] that rebuilds the parcelable selected by [type].
 */
class EventParcelCreator(val type: Int) : Parcelable.Creator<Any> {

    public override fun createFromParcel(source: Parcel): Any {
        return when(type) {
            // These singleton branches read one int and ignore its value. The read only moves the
            // parcel position past it, and the same shared instance is returned every time.
            0 -> {
                source.readInt()
                ResultSource
            }
            1 -> {
                source.readInt()
                ChildProvider
            }
            2 -> {
                // A boolean arrives as one int: 0 gives false and any other value, such as 1 or
                // -1, gives true.
                val isMenuTheme = source.readInt() != 0
                Logout(isMenuTheme)
            }
            3 -> {
                val isUpdatePhone = source.readInt() != 0
                OpenEditProfileScreen(isUpdatePhone)
            }
            4 -> {
                source.readInt()
                NavigationEvent
            }
            5 -> {
                val showForceUpdate = source.readInt() != 0
                ShowForceUpdate(showForceUpdate)
            }
            6 -> {
                // The category is read inline through ProductsCategory.CREATOR rather than through
                // readParcelable, so no class name is read before its fields.
                val categories = ProductsCategory.CREATOR.createFromParcel(source)
                CategorySelected(categories)
            }
            7 -> {
                // Each readParcelable is given the target class's loader so the written class can
                // be resolved, and it returns null when a null was written. openAt is read last,
                // after all four.
                val listener = source.readParcelable<com.google.android.material.datepicker.s_2>(
                    com.google.android.material.datepicker.s_2::class.java.classLoader
                )
                val construction = source.readParcelable<com.google.android.material.datepicker.s_2>(
                    com.google.android.material.datepicker.s_2::class.java.classLoader
                )
                val range = source.readParcelable<com.google.android.material.datepicker.s_2>(
                    com.google.android.material.datepicker.s_2::class.java.classLoader
                )
                val validators = source.readParcelable<com.google.android.material.datepicker.i>(
                    com.google.android.material.datepicker.i::class.java.classLoader
                )
                val openAt = source.readInt()
                com.google.android.material.datepicker.b_2(
                    listener,
                    construction,
                    validators,
                    range,
                    openAt
                )
            }
            8 -> {
                val date = source.readLong()
                com.google.android.material.datepicker.i(date)
            }
            9 -> {
                // Kotlin evaluates arguments left to right, so the first int read becomes the
                // first argument of s_2.b.
                com.google.android.material.datepicker.s_2.b(
                    source.readInt(),
                    source.readInt()
                )
            }
            10 -> {
                com.google.android.material.datepicker.y().apply {
                    // A written null stays null through the as Long? cast. Any non-Long value
                    // throws ClassCastException here.
                    d = source.readValue(
                        Long::class.java.classLoader
                    ) as Long?
                }
            }
            11 -> {
                // The four ints fill the constructor's parameters in the order they are read.
                com.google.android.material.timepicker.k_2(
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
                )
            }
            12 -> {
                var bundle: Bundle? = null
                // left is the value SafeParcelReader.w returns for source. The loop below runs
                // while the read position is under it, and SafeParcelReader.k receives it
                // afterward.
                val left = SafeParcelReader.w(source)

                // Only field 2 holds the bundle; every other field is skipped
                while (source.dataPosition() < left) {
                    val head = source.readInt()
                    // toChar keeps only the low 16 bits of head, so a head of 0x00080002 takes the
                    // bundle branch and 0x00080003 goes to SafeParcelReader.v. If no head matches,
                    // bundle stays null and p_2 receives null.
                    if (head.toChar() != '\u0002') {
                        SafeParcelReader.v(source, head)
                    } else {
                        bundle = SafeParcelReader.b(source, head)
                    }
                }
                SafeParcelReader.k(source, left)
                com.google.firebase.messaging.p_2(
                    bundle
                )
            }
            13 -> {
                // The int assigned to d is read after whatever the j_2 constructor takes from
                // source, so this order is fixed.
                d2.j_2(source)
                    .apply(
                        {
                            d = source.readInt()
                        }
                    )
            }
            14 -> {
                // Count-prefixed list: a size of 3 reads three OrderRating records, and 0 gives an
                // empty list. A negative size throws IllegalArgumentException from ArrayList.
                val size = source.readInt()
                val list = ArrayList<OrderRating>(size)
                for (listCursor in 0 until size) {
                    list.add(OrderRating.CREATOR.createFromParcel(source))
                }
                ListLoaded(list)
            }
            // The parcel is handed to the a_2 constructor.
            15 -> e.a_2(source)
            16 -> {
                // A written null IntentSender makes the !! below throw NullPointerException, while
                // the Intent may stay null. The two ints follow in argument order.
                val iSender = source.readParcelable<IntentSender>(
                    IntentSender::class.java.classLoader
                )
                e.j_2(
                    iSender!!,
                    source.readParcelable<Intent>(Intent::class.java.classLoader),

                    source.readInt(),
                    source.readInt()
                )
            }
            17 -> {
                // Branches 17 and 18 read the same inline Branch record and differ only in the
                // wrapper they return.
                val category = Branch.CREATOR.createFromParcel(source)
                BranchSelected(category)
            }
            18 -> {
                val category = Branch.CREATOR.createFromParcel(source)
                BranchDetails(category)
            }
            19 -> {
                source.readInt()
                BranchCleared
            }
            20 -> {
                source.readInt()
                ReviewsCleared
            }
            21 -> {
                // readString returns null when a null string was written, so message may be null
                // here and in branches 23 to 25.
                val message = source.readString()
                OrderRatingFailureAction(message)
            }
            22 -> {
                // The rating's fields come first and the flag int comes after them; swapping the
                // reads would misalign both.
                val rating = OrderDetailsRating.CREATOR.createFromParcel(source)
                val isProcessed = source.readInt() != 0
                OrderRatingSuccessAction(rating, isProcessed)
            }
            23 -> {
                val message = source.readString()
                CompleteStepSuccessAction(message)
            }
            24 -> {
                val message =     source.readString()
                DeleteReviewSuccessAction(message)
            }
            25 -> {
                val message = source.readString()
                UpdateReviewSuccessAction(message)
            }
            26 -> {
                source.readInt()
                RatingDetailsCleared
            }
            27 -> {
                // createStringArrayList returns null for a list written as null, and an empty list
                // for a count of 0.
                val uploadedImages =source.createStringArrayList()
                UploadImageSuccessAction(uploadedImages)
            }
            28 -> {
                val size = source.readInt()
                val homePages = ArrayList<HomePageModel>(size)
                for (homePagesCursor in 0 until size) {
                    homePages.add(HomePageModel.CREATOR.createFromParcel(source))
                }
                HomePagesLoaded(homePages)
            }
            else -> {
                // Types 29 and above, and any negative type, land here. This uses the same
                // count-prefixed layout as branch 14, but with Branch records.
                val size = source.readInt()
                val branches = ArrayList<Branch>(size)
                for (branchesCursor in 0 until size) {
                    branches.add(Branch.CREATOR.createFromParcel(source))
                }
                BranchesLoaded(branches)
            }
        }
    }

    /**
     * The cast to Array<Any?> succeeds because JVM arrays are covariant, but each array keeps its
     * specific element class, so storing a value of another class throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun newArray(size: Int): Array<Any?> {
        // Mirrors the createFromParcel mapping, so each type gets an array of its own class; else
        // again covers every unlisted type.
        return when (type) {
            0 -> arrayOfNulls<ResultSource>(size)
            1 -> arrayOfNulls<ChildProvider>(size)
            2 -> arrayOfNulls<Logout>(size)
            3 -> arrayOfNulls<OpenEditProfileScreen>(size)
            4 -> arrayOfNulls<NavigationEvent>(size)
            5 -> arrayOfNulls<ShowForceUpdate>(size)
            6 -> arrayOfNulls<CategorySelected>(size)
            7 -> arrayOfNulls<com.google.android.material.datepicker.b_2>(size)
            8 -> arrayOfNulls<com.google.android.material.datepicker.i>(size)
            9 -> arrayOfNulls<com.google.android.material.datepicker.s_2>(size)
            10 -> arrayOfNulls<com.google.android.material.datepicker.y>(size)
            11 -> arrayOfNulls<com.google.android.material.timepicker.k_2>(size)
            12 -> arrayOfNulls<com.google.firebase.messaging.p_2>(size)
            13 -> arrayOfNulls<d2.j_2>(size)
            14 -> arrayOfNulls<ListLoaded>(size)
            15 -> arrayOfNulls<e.a_2>(size)
            16 -> arrayOfNulls<e.j_2>(size)
            17 -> arrayOfNulls<BranchSelected>(size)
            18 -> arrayOfNulls<BranchDetails>(size)
            19 -> arrayOfNulls<BranchCleared>(size)
            20 -> arrayOfNulls<ReviewsCleared>(size)
            21 -> arrayOfNulls<OrderRatingFailureAction>(size)
            22 -> arrayOfNulls<OrderRatingSuccessAction>(size)
            23 -> arrayOfNulls<CompleteStepSuccessAction>(size)
            24 -> arrayOfNulls<DeleteReviewSuccessAction>(size)
            25 -> arrayOfNulls<UpdateReviewSuccessAction>(size)
            26 -> arrayOfNulls<RatingDetailsCleared>(size)
            27 -> arrayOfNulls<UploadImageSuccessAction>(size)
            28 -> arrayOfNulls<HomePagesLoaded>(size)
            else -> arrayOfNulls<BranchesLoaded>(size)
        } as Array<Any?>
    }
}
