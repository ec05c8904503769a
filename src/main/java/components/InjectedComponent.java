package components;

/**
 * Entry point through which MaintenanceView gets its language words, app data and store settings.
 */
public interface InjectedComponent {
}
