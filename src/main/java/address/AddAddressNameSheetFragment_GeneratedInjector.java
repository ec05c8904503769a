package address;

/**
 * The injector Hilt_AddAddressNameSheetFragment casts its fragment component to; the fragment component
 * (app.util.FragmentEntryPoint) implements it.
 */
public interface AddAddressNameSheetFragment_GeneratedInjector {
}
