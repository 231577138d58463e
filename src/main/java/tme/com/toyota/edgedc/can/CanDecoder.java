/*
 * Turns the hex payload last stored by a CanManager into scaled numeric signal values. Each
 * CanInfo gives a message id, bit position, bit length, sign flag, resolution and offset. Every
 * getter passes its CanInfo to one generic routine that slices the payload, masks and shifts the
 * bits, applies two's complement and scales. Each call fetches the latest frame again, so two
 * getters for signals in the same message may read different frames.
 */
package tme.com.toyota.edgedc.can;

import tme.com.toyota.edgedc.EdgeDC;
import tme.com.toyota.edgedc.logger.EdgeDCLogger;
import tme.com.toyota.edgedc.utils.EdgeDCUtils;

public class CanDecoder {
    private CanManager canManager;
	private CanInfo igInfo;
	private CanInfo hvAccPInfo;
	private CanInfo ambTempInfo;
	private CanInfo speedInfo;
	private CanInfo sp1pInfo;
	private CanInfo accXInfo;
	private CanInfo accYInfo;
	private CanInfo pmcInfo;
	private CanInfo pwcInfo;
	private CanInfo ssaInfo;
	private CanInfo ssasInfo;

	private CanInfo gearPInfo;
	private CanInfo gearRInfo;
	private CanInfo gearNInfo;
	private CanInfo gearDInfo;
	private CanInfo gearBInfo;


	private CanInfo tirepressFlInfo;
	private CanInfo tirepressFrInfo;
	private CanInfo tirepressRlInfo;
	private CanInfo tirepressRrInfo;

	private CanInfo vxflInfo;
	private CanInfo vxfrInfo;
	private CanInfo vxrlInfo;
	private CanInfo vxrrInfo;

	

    private EdgeDCLogger logger = EdgeDC.getLogger();


    /**
     * Values exist only for ids registered in the given manager; with a BufferCanManager, frames
     * for other ids are never stored.
     */
    public CanDecoder(CanManager canManager) {
        this.canManager = canManager;
        initializeCanInfo();
    }

    // CanInfo(canid, lsbBit, length, signed, resolution, offset)
    private void initializeCanInfo(){
    	igInfo = new CanInfo(721, 8, 1, false, 1, 0);
		hvAccPInfo = new CanInfo(278, 8, 8, false, 0.5, 0);
		ambTempInfo = new CanInfo(944, 24, 8, false, 1.0, 0.0);
		speedInfo = new CanInfo(215, 16, 16, false, 0.01, 0.0);
		sp1pInfo = new CanInfo(215, 0, 6, false, 1, 0);
		accXInfo = new CanInfo(144, 8, 10, false, 0.03589, -18.375);
		accYInfo = new CanInfo(144, 24, 10, false, 0.03589, -18.375);
		pmcInfo = new CanInfo(257, 24, 10, false, 0.02, 0.0);
		pwcInfo = new CanInfo(257, 8, 10, false, 0.02, 0.00);
		ssaInfo = new CanInfo(37, 8, 12, true, 1.5, 0.0);
		ssasInfo = new CanInfo(37, 36, 4, true, 0.1, 0.0);

		gearPInfo = new CanInfo(959, 7, 1, false, 1, 0);
		gearRInfo = new CanInfo(959, 6, 1, false, 1, 0);
		gearNInfo = new CanInfo(959, 5, 1, false, 1, 0);
		gearDInfo = new CanInfo(959, 4, 1, false, 1, 0);
		gearBInfo = new CanInfo(959, 15, 1, false, 1, 0);

		tirepressFlInfo = new CanInfo(1762, 25, 7, false, 1, 0);
		tirepressFrInfo = new CanInfo(1762, 33, 7, false, 1, 0);
		tirepressRlInfo = new CanInfo(1762, 41, 7, false, 1, 0);
		tirepressRrInfo = new CanInfo(1762, 49, 7, false, 1, 0);

		vxflInfo = new CanInfo(170, 24, 15, false,0.01, -67.67);
		vxfrInfo = new CanInfo(170, 8, 15, false, 0.01, -67.67);
		vxrlInfo = new CanInfo(170, 56, 15, false,0.01, -67.67);
		vxrrInfo = new CanInfo(170, 40, 15, false, 0.01, -67.67);

     }

	public double getSignalValFromCanMsg(int canid, int lsbBit, int length, boolean signed, double resolution,
	double offset) {

		// SingleCanManager returns null for an unknown id and BufferCanManager returns an empty
		// TimedCanData, so both cases are handled here.
		TimedCanData canData = canManager.getLatestValue(canid);
		if (canData == null || !EdgeDCUtils.hasValue(canData.getValue())) {
			logger.logDebug("GSVFCM - " + canid + " message has no value");
			// With no data the result is just the offset, which cannot be told apart from a
			// decoded raw value of zero.
			return offset;
		}

		logger.logDebug("GSVFCM - " + canid + " message with value: " + canData.getValue());
		String canmsg = canData.getValue(); // get can value as string from buffer with canid
		
 		//byte position of the lsb in the message, +1 compensates the indexing with 0
 		int bytepos = (int)Math.floor((double)lsbBit/8)+1;
 		//position of the lsb inside its byte
 		int bitposinByte = lsbBit - (int)Math.floor((double)lsbBit/8)*8;

 		// Counts the whole bytes needed for length bits and ignores bitposinByte, so the signal
 		// must fit in those bytes. Example: lsbBit 36 and length 4 give bytepos 5, bitposinByte 4
 		// and one byte, which is hex chars 8 to 9. The mask is then 0xF0 and the shift is 4.
 		int lengthinbyte = (int)Math.ceil((double)length/8);
		// Takes the bytes that end at the lsb byte, so higher-order bits sit in earlier bytes.
		// Example: lsbBit 24 and length 10 give bytepos 4 and two bytes starting at char 4, which
		// are payload bytes 2 and 3. A start below zero or a payload shorter than bytepos bytes
		// makes this throw.
		String substring = String.copyValueOf(canmsg.toCharArray(), (bytepos-lengthinbyte)*2, lengthinbyte*2); // get the hex letters from canmsg
		// The hex text is read as one big-endian number; selected bytes above Integer.MAX_VALUE
		// make decode throw.
		int substringindec = Integer.decode("0x"+substring); //store them in integer to use bitmasking
		
		// Builds length one-bits starting at bitposinByte; for length 10 at bit 0 this is 1023
		// (0x3FF).
		int maskindec = 0;
		for(int i=0; i<length; i++){
			maskindec+= (int)Math.pow(2, i+bitposinByte);
		}
		
		int val = (substringindec & maskindec)>>bitposinByte;

		if(signed){
// in case the message is signed we need to distinguish between + and -	
			if(val >= (int)Math.pow(2, length)/2)
			{
				// Two's complement: for length 12, a raw 4000 is at least 2048, so it becomes
				// -(4096 - 4000) = -96.
				val=-((int)Math.pow(2, length)-val);
			}
		}	
		// Example: a raw 100 with resolution 0.5 and offset 0 gives 50.0.
		return val*resolution+offset;
	
	}

    /**
     * Unpacks the CanInfo into the positional routine; the shared field objects are passed as they
     * are.
     */
    public double getSignalValFromCanMsg(CanInfo canInfo) {
        return getSignalValFromCanMsg(canInfo.getCanid(), canInfo.getLsbBit(), canInfo.getLength(),
		canInfo.isSigned(), canInfo.getResolution(), canInfo.getOffset());
}
    public double getIG() {
		return getSignalValFromCanMsg(igInfo);
	}
	public double getHvAccP() {
		return getSignalValFromCanMsg(hvAccPInfo);
	}

	public double getAmbTemp() {
		return getSignalValFromCanMsg(ambTempInfo);
	}

	public double getSpeed() {
		return getSignalValFromCanMsg(speedInfo);
	}

	public double getsp1p() {
		return getSignalValFromCanMsg(sp1pInfo);
	}

	public double getAccX() {
		return getSignalValFromCanMsg(accXInfo);
	}

	public double getAccY() {
		return getSignalValFromCanMsg(accYInfo);
	}

	public double getPmc() {
		return getSignalValFromCanMsg(pmcInfo);
	}
	public double getPwc() {
		return getSignalValFromCanMsg(pwcInfo);
	}
	public double getSsa() {
		return getSignalValFromCanMsg(ssaInfo);
	}
	public double getSsas() {
		return getSignalValFromCanMsg(ssasInfo);
	}

	/**
	 * Single-bit flags in one message decode to 0 or 1, and also to 0 when no frame is stored.
	 */
	public double getGearP() {
		return getSignalValFromCanMsg(gearPInfo);
	}
	public double getGearR() {
		return getSignalValFromCanMsg(gearRInfo);
	}
	public double getGearN() {
		return getSignalValFromCanMsg(gearNInfo);
	}
	public double getGearD() {
		return getSignalValFromCanMsg(gearDInfo);
	}
	public double getGearB() {
		return getSignalValFromCanMsg(gearBInfo);
	}


	/**
	 * The four 7-bit fields sit 8 bits apart in one payload, at lsb bits 25, 33, 41 and 49.
	 */
	public double getTirepressFl() {
		return getSignalValFromCanMsg(tirepressFlInfo);
	}	
	public double getTirepressFr() {
		return getSignalValFromCanMsg(tirepressFrInfo);
	}	
	public double getTirepressRl() {
		return getSignalValFromCanMsg(tirepressRlInfo);
	}
	public double getTirepressRr() {
		return getSignalValFromCanMsg(tirepressRrInfo);
	}


	/**
	 * These 15-bit fields each span two payload bytes, so each needs at least bytepos bytes in the
	 * stored frame.
	 */
	public double getVxfl() {
		return getSignalValFromCanMsg(vxflInfo);
	}
	public double getVxfr() {
		return getSignalValFromCanMsg(vxfrInfo);
	}
	public double getVxrl() {
		return getSignalValFromCanMsg(vxrlInfo);
	}
	public double getVxrr() {
		return getSignalValFromCanMsg(vxrrInfo);
	}
}
