package allcomments;

/**
 * The injector Hilt_AllCommentsFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface AllCommentsFragment_GeneratedInjector {
}
