/*
 * Checks where messages go. By default, a registration message reaches the java.util.logging
 * logger tme.com.toyota.edgedc at level WARNING. After EdgeDC.setLogger installs a custom logger,
 * registering through EdgeDC sends its message there and none to java.util.logging.
 */
package tme.com.toyota.edgedc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

import tme.com.toyota.edgedc.can.SingleCanManager;
import tme.com.toyota.edgedc.logger.EdgeDCLogger;

class LoggerTest {

    @Test
    void messagesGoToTheLoggerSetBeforeTheManagerIsCreated() {
        List<LogRecord> warnings = new ArrayList<>();
        // A handler on that logger collects every record published to it, including those
        // WarningLogger writes at WARNING.
        Logger.getLogger("tme.com.toyota.edgedc").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                warnings.add(record);
            }

            @Override
            public void flush() { }

            @Override
            public void close() { }
        });
        // Created before setLogger, so the test expects the default logger to receive this
        // registration message as the first record.
        new SingleCanManager().register(List.of("144"));
        assertEquals(Level.WARNING, warnings.get(0).getLevel());
        assertEquals("Registering canId:144", warnings.get(0).getMessage());

        List<String> messages = new ArrayList<>();
        EdgeDC.setLogger(new EdgeDCLogger() {
            @Override
            public void logAll(String message) {
                messages.add(message);
            }

            @Override
            public void logInfo(String message) {
                messages.add(message);
            }

            @Override
            public void logDebug(String message) {
                messages.add(message);
            }
        });
        // Cleared so that the emptiness check below counts only records published after setLogger.
        warnings.clear();
        EdgeDC.registerCanIds(List.of("215"), false);
        assertTrue(messages.contains("Registering canId:215"));
        assertTrue(warnings.isEmpty());
    }
}
