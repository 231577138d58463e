package tme.com.toyota.edgedc.logger;

/**
 * Where the library writes its messages; set it with EdgeDC.setLogger.
 */
public interface EdgeDCLogger {

    void logAll(String message);

    void logInfo(String message);

    void logDebug(String message);
}
