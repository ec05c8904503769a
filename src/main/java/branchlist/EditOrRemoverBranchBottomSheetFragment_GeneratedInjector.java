package branchlist;

/**
 * The injector Hilt_EditOrRemoverBranchBottomSheetFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface EditOrRemoverBranchBottomSheetFragment_GeneratedInjector {
}
