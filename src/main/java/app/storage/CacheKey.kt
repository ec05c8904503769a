package app.storage

/**
 * One cached response kind: [key] names the stored write time, [prefix] starts the keys of the
 * stored entries, and an entry older than [maxAgeMinutes] counts as expired.
 */
enum class CacheKey(val key: String, val prefix: String, val maxAgeMinutes: Long) {
    Settings("settings_cache_time", "settings_cache_", 60),
    Schema("schema_cache_time", "schema_cache_", 60),
    HomePage("home_page_cache_time", "home_page_cache_", 60),
    AppAds("app_ads_cache_time", "app_ads_cache_", 60),
    UserProfile("user_profile_cache_time", "user_profile_cache_", 60),
    ForceUpdate("force_update_cache_time", "force_update_cache_", 60),
    Blogs("blogs_cache_time", "blogs_cache_", 60),
}
