package sortsheet;

/** The component view the sorting sheet's Hilt base casts to; the sheet injects no fields. */
public interface SortingSheetComponent {
}
