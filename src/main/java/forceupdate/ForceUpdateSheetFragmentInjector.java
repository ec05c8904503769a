package forceupdate;

/**
 * The part of the fragment component that the force-update sheet is injected from; it has nothing
 * to inject.
 */
public interface ForceUpdateSheetFragmentInjector {
}
