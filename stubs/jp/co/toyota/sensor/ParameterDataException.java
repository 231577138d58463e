// Stand-in for the vehicle's sensor SDK (no registry serves it): the parameter source's checked error.
package jp.co.toyota.sensor;

public class ParameterDataException extends Exception {

    public ParameterDataException(String message, Throwable cause) {
        super(message, cause);
    }
}
