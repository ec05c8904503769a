package injection;

/**
 * Entry point through which DateView gets its language words.
 */
public interface DateViewInjector {
}
