/*
 * Adapter registered with the CAN provider; batch deliveries go to addAll and single updates go to
 * add on the owning manager.
 */
package tme.com.toyota.edgedc.can;

import jp.co.toyota.sensor.CANDataFrame;
import jp.co.toyota.sensor.ICANDataListener;

import tme.com.toyota.edgedc.interfaces.SensorListener;

public class ICANDataListenerImpl implements ICANDataListener, SensorListener{
	
	CanManager manager;
	
	public ICANDataListenerImpl( CanManager manager ){
		this.manager = manager;
	}
	
	@Override
	public void CANDataFrameReceived(CANDataFrame[] canDataFrames) {
		manager.addAll(canDataFrames);
	}

	@Override
	public void CANDataFrameUpdated(CANDataFrame canDataFrame) {
		manager.add(canDataFrame);
	}

	

}
