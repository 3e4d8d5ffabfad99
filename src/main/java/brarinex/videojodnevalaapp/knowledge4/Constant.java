package brarinex.videojodnevalaapp.knowledge4;

import java.util.Locale;

public class Constant {

    /**
     * A playback position in milliseconds, given as text, as mm:ss, or hh:mm:ss from one hour on.
     */
    public static String secsToTime(String millis) {
        long secs = Long.parseLong(millis) / 1000;
        long hours = secs / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, secs % 3600 / 60, secs % 60);
        }
        return String.format(Locale.US, "%02d:%02d", secs / 60, secs % 60);
    }
}
