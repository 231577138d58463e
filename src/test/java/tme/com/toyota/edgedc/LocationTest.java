/*
 * Checks that registerLocation fails while no track file is set, and that once a two-fix track is
 * replayed the latest location is the second fix.
 */
package tme.com.toyota.edgedc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LocationTest {

    @Test
    void latestLocationFromTheTrack(@TempDir Path dir) throws Exception {
        // Cleared first so that a path left by another test cannot make this registration succeed.
        System.clearProperty("location.track");
        assertFalse(EdgeDC.registerLocation(), "no track set");

        Poll.replay(dir, "location.track", "50.8503,4.3517\n50.8510,4.3525\n");
        assertTrue(EdgeDC.registerLocation());
        Poll.until(() -> EdgeDC.getLocationValue() != null && EdgeDC.getLocationValue().getLatitude() == 50.8510);
        assertEquals(4.3525, EdgeDC.getLocationValue().getLongitude());
    }
}
