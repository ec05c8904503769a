package pageinfo;

/**
 * The injector Hilt_PageInfoFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface PageInfoFragment_GeneratedInjector {
}
