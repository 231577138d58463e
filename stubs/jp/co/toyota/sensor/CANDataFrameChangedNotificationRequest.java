// Stand-in for the vehicle's sensor SDK (no registry serves it): asks the bus to report one CAN id.
// The replayed drive reports whole frames, so the mask is not applied.
package jp.co.toyota.sensor;

public class CANDataFrameChangedNotificationRequest {
    private final int canId;

    public CANDataFrameChangedNotificationRequest(int canId, byte[] mask) {
        this.canId = canId;
    }

    public int getCanId() {
        return canId;
    }
}
