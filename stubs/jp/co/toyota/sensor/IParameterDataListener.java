// Stand-in for the vehicle's sensor SDK (no registry serves it): receives the vehicle's parameters.
package jp.co.toyota.sensor;

public interface IParameterDataListener {

    void parameterDataUpdated(String name, String value);
}
