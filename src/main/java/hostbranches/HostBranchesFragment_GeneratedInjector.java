package hostbranches;

/**
 * The injector Hilt_HostBranchesFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface HostBranchesFragment_GeneratedInjector {
}
