package tme.com.toyota.edgedc.parameter;

import java.util.Map;

/**
 * The latest value of each registered parameter, by name.
 */
public class ParameterData {
    private final Map<String, String> values;

    public ParameterData(Map<String, String> values) {
        this.values = Map.copyOf(values);
    }

    public Map<String, String> getValues() {
        return values;
    }
}
