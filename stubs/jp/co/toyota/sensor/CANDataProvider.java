// Stand-in for the vehicle's sensor SDK (no registry serves it). In place of the CAN bus it replays
// the drive named by the system property can.drive: one line per timer tick, frames separated by
// spaces, each frame id#hexbytes (215#001F4000 is id 215 with bytes 00 1F 40 00).
package jp.co.toyota.sensor;

import java.io.IOException;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public final class CANDataProvider {
    private static final CANDataProvider INSTANCE = new CANDataProvider();

    private final Set<Integer> requestedIds = ConcurrentHashMap.newKeySet();
    private final Map<ICANDataListener, TimerTask> replays = new ConcurrentHashMap<>();
    private List<CANDataFrame[]> drive;

    private CANDataProvider() { }

    public static CANDataProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void registerCANDataFrameChangedNotificationRequest(
            CANDataFrameChangedNotificationRequest[] requests) throws CANDataException {
        try {
            drive = Replay.read("can.drive").stream().map(CANDataProvider::parseTick).collect(Collectors.toList());
        } catch (IOException e) {
            throw new CANDataException("no drive to replay", e);
        }
        Arrays.stream(requests).forEach(request -> requestedIds.add(request.getCanId()));
    }

    public void unregisterAllCANDataFrameChangedNotificationRequests() throws CANDataException {
        requestedIds.clear();
    }

    public synchronized void addTimerListener(ICANDataListener listener, int[] canIds, int intervalMs) throws CANDataException {
        Set<Integer> asked = IntStream.of(canIds).boxed().collect(Collectors.toSet());
        replays.put(listener, Replay.start(drive, frames -> listener.CANDataFrameReceived(Arrays.stream(frames)
                .filter(frame -> asked.contains(frame.getId()) && requestedIds.contains(frame.getId()))
                .toArray(CANDataFrame[]::new)), intervalMs));
    }

    public void removeTimerListener(ICANDataListener listener, int[] canIds, int intervalMs) throws CANDataException {
        TimerTask replay = replays.remove(listener);
        if (replay != null) {
            replay.cancel();
        }
    }

    private static CANDataFrame[] parseTick(String line) {
        return Arrays.stream(line.split("\\s+")).filter(frame -> !frame.isEmpty()).map(frame -> frame.split("#"))
                .map(parts -> new CANDataFrame(Integer.decode(parts[0]), HexFormat.of().parseHex(parts[1])))
                .toArray(CANDataFrame[]::new);
    }
}
