package injection;

/**
 * Entry point through which TimeView gets its language words.
 */
public interface TimeViewInjector {
}
