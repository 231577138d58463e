// Stand-in for the vehicle's sensor SDK (no registry serves it): one CAN frame, an id and its data bytes.
package jp.co.toyota.sensor;

public class CANDataFrame {
    private final int id;
    private final byte[] dataField;

    public CANDataFrame(int id, byte[] dataField) {
        this.id = id;
        this.dataField = dataField;
    }

    public int getId() {
        return id;
    }

    public byte[] getDataField() {
        return dataField;
    }
}
