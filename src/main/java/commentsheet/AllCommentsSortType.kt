package commentsheet

/** What the all-comments sheet lists: a product's comments (sortable), a blog article's, or a store page's. */
enum class AllCommentsSortType {
    Product,
    Blog,
    StoreReview
}
