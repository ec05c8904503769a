package tabs

/** One tab of a TabView's strip. */
class TabViewItem
