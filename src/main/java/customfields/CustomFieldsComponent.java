package customfields;

/**
 * The injector Hilt_CustomFieldsSheetFragment casts its fragment component to; the component implements it.
 */
public interface CustomFieldsComponent {
}
