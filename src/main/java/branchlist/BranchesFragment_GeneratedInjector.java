package branchlist;

/**
 * The injector Hilt_BranchesFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface BranchesFragment_GeneratedInjector {
}
