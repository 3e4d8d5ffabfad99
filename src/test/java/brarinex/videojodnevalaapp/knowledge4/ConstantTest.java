/*
 * Checks both formats. 65999 ms truncates to 65 s, shown as 01:05; 3661000 ms is 3661 s, which is
 * 1 h 1 min 1 s.
 */
package brarinex.videojodnevalaapp.knowledge4;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ConstantTest {

    @Test
    public void secsToTimeShowsMinutesAndSecondsThenHours() {
        assertEquals("01:05", Constant.secsToTime("65999"));
        assertEquals("01:01:01", Constant.secsToTime("3661000"));
    }
}
