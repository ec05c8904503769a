package tabs;

/**
 * Entry point through which TabView gets its list-type data store.
 */
public interface TabViewInjector {
}
