package branchdetails;

/**
 * The injector Hilt_BranchDetailsSheetFragment casts its fragment component to; the fragment
 * component (app.util.FragmentEntryPoint) implements it.
 */
public interface BranchDetailsSheetFragment_GeneratedInjector {
}
