package com.elmerio.features.store.productsCategory

import androidx.lifecycle.viewModelScope
import app.datastore.SyncRepository
import app.remote.CategoriesRepository
import app.util.StoreSettingsReader
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.data.ErrorMessageEvent
import app.data.ShowErrorMessageEvent
import app.productscategory.events.onCategoryResult
import app.productscategory.events.onProductsResult
import com.elmerio.models.ProductsCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class ProductsCategoryViewModel(
    private val productsRepository: CategoriesRepository,
    val settingsManager: StoreSettingsReader,
    private val likedProductsDataStore: SyncRepository,
) : BaseViewModel() {

    /**
     * Cleared on every pageState emission together with pagination.
     */
    var isLoadingMore = false
    var pagination = BaseModel.Pagination()

    private val pageState = MutableStateFlow(-1L)
    val pageFlow = pageState.asStateFlow()

    /**
     * pageState starts at -1, and a StateFlow replays its current value, so this reset also runs
     * once on creation. Equal page values in a row are not re-emitted, so setting the same
     * category again does not reset paging.
     */
    init {
        viewModelScope.launch {
            // Start paging over whenever the selected category changes
            pageState.collect {
                isLoadingMore = false
                pagination = BaseModel.Pagination()
            }
        }
    }

    /** The store's categories as stored; the screen rebinds its header when they change. */
    val categoriesFlow = productsRepository.categoriesDataStore.categoriesFlow()

    /** Whether a user is signed in, kept from the stored login. */
    val userManager = LoginState(
        likedProductsDataStore.userDataStore.isLoggedIn().stateIn(viewModelScope, SharingStarted.Eagerly, false)
    )

    class LoginState(private val loggedIn: StateFlow<Boolean>) {
        fun isLoggedIn(): Boolean = loggedIn.value
    }

    /**
     * Loads the current page of a product list without filters: the offers, a search, the chosen
     * products, the latest or most sold ones, a tag's or all products. The screen gets OnProductsLoaded.
     */
    fun getProducts(
        showAllType: String?,
        categoryId: String?,
        searchKeyword: String?,
        tagId: Long?,
        sortKey: String,
        tagIdString: String?,
        productIds: ArrayList<Int>?,
    ) {
        val page = pagination.currentPage
        val flow = when {
            categoryId == "offers" -> productsRepository.getOffers(page, sortKey)
            searchKeyword != null -> productsRepository.searchProducts(searchKeyword, sortKey, page)
            showAllType == "ChosenProducts" -> productsRepository.getProducts("selected", productIds.orEmpty().map { it.toString() }, sortKey, page)
            showAllType == "latest_products" -> productsRepository.getProducts("latest", emptyList(), sortKey, page)
            showAllType == "most_sales" -> productsRepository.getProducts("most_sales", emptyList(), sortKey, page)
            tagId != null || tagIdString != null -> productsRepository.getProducts("tags", listOf(tagIdString ?: tagId.toString()), sortKey, page)
            else -> productsRepository.getProducts("", emptyList(), sortKey, page)
        }
        loadPage(flow) { onCategoryResult(it) }
    }

    /**
     * Loads the current page of a category's (or a tag's) products with the chosen filters; the
     * screen gets OnSearchProductsLoaded with the products and the filters they can take.
     */
    fun getProductsWithFilter(
        categoryId: String?,
        tagId: String?,
        sortKey: String,
        productsType: String,
        filterQuery: LinkedHashMap<String, String>?,
        hasProductFilters: Boolean,
    ) {
        val source = if (categoryId == null && tagId != null) "tags" else productsType
        val params = LinkedHashMap<String, String>()
        params["filterable"] = if (hasProductFilters) "1" else "0"
        filterQuery?.let { params.putAll(it) }
        val flow = productsRepository.getProducts(source, listOfNotNull(categoryId ?: tagId), sortKey, pagination.currentPage, params)
        loadPage(flow) { onProductsResult(it) }
    }

    private fun loadPage(flow: Flow<ProductsCategory?>, onLoaded: (ProductsCategory) -> Unit) {
        isLoadingMore = true
        request(flow, { response ->
            isLoadingMore = false
            response ?: return@request
            onLoaded(response)
        }, onError = {
            isLoadingMore = false
            sendAction(ShowErrorMessageEvent(it))
        })
    }

    /** Adds one piece of the product to the cart; the store's message is shown. */
    fun addProductToCart(productId: Int) {
        request(productsRepository.addToCart(productId.toLong(), false), { response ->
            postMessageEvent(ErrorMessageEvent(response?.message))
            response?.data?.get("count")?.takeUnless { it.isJsonNull }?.let { count ->
                viewModelScope.launch { productsRepository.cartDataStore.updateCartCount(count.asInt, false) }
            }
        })
    }

    /** Adds the product to the wishlist and keeps it among the liked products. */
    fun addProductToWishlist(productId: Int) {
        request(productsRepository.addToWishlist(productId.toLong()), { response ->
            viewModelScope.launch { likedProductsDataStore.addId(productId.toLong()) }
            postMessageEvent(ErrorMessageEvent(response?.message))
        })
    }
}
