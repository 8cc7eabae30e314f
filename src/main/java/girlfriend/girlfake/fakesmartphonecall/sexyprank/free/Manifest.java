package girlfriend.girlfake.fakesmartphonecall.sexyprank.free;

// Holds the C2D_MESSAGE permission name.
public final class Manifest {
    /**
     * Mirrors the android.Manifest.permission layout, so code refers to
     * Manifest.permission.C2D_MESSAGE.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="donald.fake_call.id.america.president.trump.donaldtrump.permission.C2D_MESSAGE";
    }
}
