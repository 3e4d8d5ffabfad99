/*
 * Exposes the full name of the app's own C2D_MESSAGE permission as a compile-time constant.
 */
package brarinex.videojodnevalaapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "brarinex.videojodnevalaapp.permission.C2D_MESSAGE";
    }
}
