// Stand-in for the vehicle's sensor SDK (no registry serves it). In place of the vehicle it replays
// the file named by the system property parameter.file: one name=value line per tick.
package jp.co.toyota.sensor;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public final class ParameterDataProvider {
    private static final ParameterDataProvider INSTANCE = new ParameterDataProvider();
    private static final int TICK_MS = 100;

    private final Set<IParameterDataListener> listeners = ConcurrentHashMap.newKeySet();

    private ParameterDataProvider() { }

    public static ParameterDataProvider getInstance() {
        return INSTANCE;
    }

    /** A listener already added keeps its running replay. */
    public void addParameterDataListener(IParameterDataListener listener) throws ParameterDataException {
        List<String[]> ticks;
        try {
            ticks = Replay.read("parameter.file").stream().map(line -> line.split("=", 2)).collect(Collectors.toList());
        } catch (IOException e) {
            throw new ParameterDataException("no parameters to replay", e);
        }
        if (listeners.add(listener)) {
            Replay.start(ticks, parameter -> listener.parameterDataUpdated(parameter[0], parameter[1]), TICK_MS);
        }
    }
}
