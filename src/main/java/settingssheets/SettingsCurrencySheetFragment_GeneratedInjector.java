package settingssheets;

/**
 * The injector the settings currency sheet's Hilt_ base casts its component to (it reads the
 * component's providers itself).
 */
public interface SettingsCurrencySheetFragment_GeneratedInjector {}
