package app.arrangesort;

/**
 * Entry point through which ArrangeSortView gets its injected fields (see InjectableConstraintLayout).
 */
public interface ArrangeSortViewInjector {
}
