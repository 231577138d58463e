// Part of the stand-in for the vehicle's sensor SDK (no registry serves it): reads a recorded file
// named by a system property and replays it to a listener, one line per tick, until its end.
package jp.co.toyota.sensor;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Consumer;

final class Replay {
    private static final Timer TIMER = new Timer("sensor-replay", true);

    private Replay() { }

    static List<String> read(String property) throws IOException {
        String file = System.getProperty(property);
        if (file == null) {
            throw new IOException("system property " + property + " is not set");
        }
        return Files.readAllLines(Path.of(file));
    }

    static <T> TimerTask start(List<T> ticks, Consumer<T> listener, long intervalMs) {
        Iterator<T> next = ticks.iterator();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (next.hasNext()) {
                    listener.accept(next.next());
                } else {
                    cancel();
                }
            }
        };
        TIMER.scheduleAtFixedRate(task, 0, intervalMs);
        return task;
    }
}
