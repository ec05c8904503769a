/*
 * Drives page-by-page loading of brands as a staggered grid scrolls. The base listener's last-page
 * and loading checks are answered from the fragment's view model. When more items are needed, it
 * marks loading, shows progress, advances the page counter and runs the brand search again with
 * the current search text.
 */
package brands;

import android.text.Editable;

import android.widget.EditText;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.databinding2.EmptyStateListBinding3;

import com.elmerio.features.store.brands.BrandsFragment;
import com.elmerio.features.store.brands.BrandsViewModel;
import com.elmerio.models.BaseModel;

import pagination.PaginationScrollListener;

public final class BrandsPaginationScrollListener extends PaginationScrollListener {

 public final BrandsFragment fragment;

 public BrandsPaginationScrollListener(BrandsFragment brandsFragment, StaggeredGridLayoutManager staggeredGridLayoutManager) {
 super(staggeredGridLayoutManager);
 this.fragment = brandsFragment;
 }

 @Override
 public final boolean isLastPage() {
 // A pagination with no next value counts as the last page.
 return fragment.createViewModel().getPagination().getNext() == null;
 }

 @Override
 public final boolean isLoading() {
 return fragment.createViewModel().isLoadingMore();
 }

 @Override
 public final void loadMoreItems() {
 fragment.createViewModel().setLoadingMore(true);
 fragment.setProgressVisible(true);
 BaseModel.Pagination pagination = fragment.createViewModel().getPagination();
 // Advances the page counter by one, for example from 2 to 3, before the search runs.
 pagination.setCurrentPage(pagination.getCurrentPage() + 1);
 BrandsViewModel viewModel = fragment.createViewModel();

 var binding = fragment.getBinding();
 EditText searchInput;
 Editable text;
 // Takes the search box text when both the binding and its input exist; otherwise text stays null.
 if (binding != null && (searchInput = binding.searchInput) != null) {
 text = searchInput.getText();
 } else {
 text = null;
 }

 viewModel.searchBrands(String.valueOf(text));
 }
}
