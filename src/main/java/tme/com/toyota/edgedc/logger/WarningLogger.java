package tme.com.toyota.edgedc.logger;

import java.util.logging.Logger;

/**
 * The default logger: writes every message through java.util.logging at level WARNING.
 */
public class WarningLogger implements EdgeDCLogger {
    private static final Logger LOGGER = Logger.getLogger("tme.com.toyota.edgedc");

    @Override
    public void logAll(String message) {
        LOGGER.warning(message);
    }

    @Override
    public void logInfo(String message) {
        LOGGER.warning(message);
    }

    @Override
    public void logDebug(String message) {
        LOGGER.warning(message);
    }
}
