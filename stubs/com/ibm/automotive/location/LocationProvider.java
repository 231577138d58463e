// Stand-in for the vehicle's positioning service (no registry serves it). In place of the receiver
// it replays the track named by the system property location.track: one latitude,longitude line
// per tick.
package com.ibm.automotive.location;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public final class LocationProvider {
    private static final LocationProvider INSTANCE = new LocationProvider();
    private static final int TICK_MS = 100;

    private final Timer timer = new Timer("location-replay", true);
    private final Set<ILocationListener> listeners = ConcurrentHashMap.newKeySet();

    private LocationProvider() { }

    public static LocationProvider getInstance() {
        return INSTANCE;
    }

    /** A listener already added keeps its running replay. */
    public void addLocationListener(ILocationListener listener) throws LocationException {
        String file = System.getProperty("location.track");
        if (file == null) {
            throw new LocationException("system property location.track is not set", null);
        }
        Iterator<Location> track;
        try {
            track = Files.readAllLines(Path.of(file)).stream()
                    .map(line -> line.split(","))
                    .map(fix -> new Location(Double.parseDouble(fix[0]), Double.parseDouble(fix[1])))
                    .collect(Collectors.toList()).iterator();
        } catch (IOException e) {
            throw new LocationException("no track to replay", e);
        }
        if (listeners.add(listener)) {
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (track.hasNext()) {
                        listener.locationUpdated(track.next());
                    } else {
                        cancel();
                    }
                }
            }, 0, TICK_MS);
        }
    }
}
