package injectors;

/**
 * The injector Hilt_WriteNoteSheetFragment casts its fragment component to; the component implements it.
 */
public interface WriteNoteSheetEntryPoint {
}
