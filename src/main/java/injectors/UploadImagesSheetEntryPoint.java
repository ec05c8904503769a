package injectors;

/**
 * The injector Hilt_UploadImagesSheetFragment casts its fragment component to; the component implements it.
 */
public interface UploadImagesSheetEntryPoint {
}
