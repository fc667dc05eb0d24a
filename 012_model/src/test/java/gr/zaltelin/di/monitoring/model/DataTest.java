/*
 * Checks Data through a minimal subclass that sets only the IMEI and the time: toString must
 * render the time as "Time : " plus the Date of those milliseconds, and currentTime must give the
 * current epoch milliseconds as US-ASCII decimal digits, bracketed by clock readings taken before
 * and after.
 */
package gr.zaltelin.di.monitoring.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.Test;

public class DataTest {

    private static class Sample extends Data {
        Sample(String imei, long time) {
            super(imei);
            this.time = time;
        }

        @Override
        public String getFilename() {
            return getImei() + ".txt";
        }
    }

    @Test
    public void givesTimeTextAndTimeAsAsciiBytes() {
        Sample sample = new Sample("356938035643809", 1000L);
        assertEquals("Time : " + new Date(1000L), sample.toString());

        long before = System.currentTimeMillis();
        long now = Long.parseLong(new String(Data.currentTime(), StandardCharsets.US_ASCII));
        assertTrue(now >= before && now <= System.currentTimeMillis());
    }
}
