/*
 * Mutable description of where one signal sits in a CAN payload and how to scale it. The decoder
 * computes the value as raw bits times resolution plus offset, and applies two's complement first
 * when signed is set. Setters change the object in place, so a change is seen by every later
 * decode that uses it.
 */
package tme.com.toyota.edgedc.can;

public class CanInfo {
	private int canid;
	/**
	 * The byte index is lsbBit / 8, counting from the first payload byte, and the bit within that
	 * byte counts from its least significant bit.
	 */
	private int lsbBit;
	private int length;
	private boolean signed;
	private double resolution;
	private double offset;

	public CanInfo(int canid, int lsbBit, int length, boolean signed,
				double resolution, double offset) {
		this.canid = canid;
		this.lsbBit = lsbBit;
		this.length = length;
		this.signed = signed;
		this.resolution = resolution;
		this.offset = offset;
		}

	public int getCanid() {
		return canid;
	}
	
	public void setCanid(int canid) {
		this.canid = canid;
	}
	
	public int getLsbBit() {
		return lsbBit;
	}
	
	public void setLsbBit(int lsbBit) {
		this.lsbBit = lsbBit;
	}
	
	public int getLength() {
		return length;
	}
	
	public void setLength(int length) {
		this.length = length;
	}
	
	public boolean isSigned() {
		return signed;
	}
	
	public void setSigned(boolean signed) {
		this.signed = signed;
	}
	
	public double getResolution() {
		return resolution;
	}
	
	public void setResolution(double resolution) {
		this.resolution = resolution;
	}
	
	public double getOffset() {
		return offset;
	}
	
	public void setOffset(double offset) {
		this.offset = offset;
	}
	
  }
