package tme.com.toyota.edgedc;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

/** Test helpers: recorded input files, and waiting for replayed values. */
final class Poll {

    private Poll() { }

    /** Writes a recorded input file and names it in the stand-in's system property. */
    static void replay(Path dir, String property, String content) throws IOException {
        Path file = dir.resolve(property);
        Files.writeString(file, content);
        System.setProperty(property, file.toString());
    }

    static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("replayed value did not arrive within 10 s");
            }
            Thread.sleep(20);
        }
    }
}
