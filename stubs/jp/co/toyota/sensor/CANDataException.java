// Stand-in for the vehicle's sensor SDK (no registry serves it): the CAN interface's checked error.
package jp.co.toyota.sensor;

public class CANDataException extends Exception {

    public CANDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
