/*
 * Abstract base for records holding an imei string and a millisecond time; subclasses name their
 * file, and toString renders the time as a Date.
 */
package gr.zaltelin.di.monitoring.model;

import java.util.Date;

import org.apache.http.util.EncodingUtils;

public abstract class Data {

	private String imei;
	long time;
	final static String N = System.getProperty("line.separator"); // newline
	
	public Data(String imei)
	{
		this.imei = imei;
	}
	
	public abstract String getFilename();
	
	/**
	 * Returns the current epoch milliseconds as ASCII decimal digit bytes.
	 */
	static byte[] currentTime(){
		return EncodingUtils.getAsciiBytes(System.currentTimeMillis() + "");
	}
	
	@Override
    public String toString(){
        return "Time : " + new Date(time);
    }

	public String getImei() {
		return imei;
	}

	public long getTime() {
		return time;
	}
	
}
