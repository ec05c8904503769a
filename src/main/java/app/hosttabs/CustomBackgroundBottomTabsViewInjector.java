package app.hosttabs;

/**
 * Entry point through which CustomBackgroundBottomTabsView gets its injected fields (see InjectableConstraintLayout).
 */
public interface CustomBackgroundBottomTabsViewInjector {
}
