// Stand-in for the vehicle's sensor SDK (no registry serves it): receives the frames of the bus.
package jp.co.toyota.sensor;

public interface ICANDataListener {

    void CANDataFrameReceived(CANDataFrame[] canDataFrames);

    void CANDataFrameUpdated(CANDataFrame canDataFrame);
}
