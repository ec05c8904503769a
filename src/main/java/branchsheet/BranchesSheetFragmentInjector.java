package branchsheet;

/**
 * The injector Hilt_BranchesSheetFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface BranchesSheetFragmentInjector {
}
