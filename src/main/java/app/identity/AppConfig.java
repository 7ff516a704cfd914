package app.identity;

/**
 * Service settings: enabled flag, app id, API key and region.
 */
public interface AppConfig {

    /**
     * Indikuje, či je služba povolená
     * @return true, ak je povolená, inak false
     */
    boolean isEnabled();

    /**
     * Ziska aktualne nastavene ID aplikacie
     * @return ID aplikacie
     */
    String getAppId();

    String getApiKey();

    String getRegion();
}
