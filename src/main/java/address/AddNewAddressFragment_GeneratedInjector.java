package address;

/**
 * The injector Hilt_AddNewAddressFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface AddNewAddressFragment_GeneratedInjector {
}
