// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.opengl.util;

import javax.microedition.khronos.opengles.GL10;

public final class GLHelper {

    private GLHelper() {
    }

    public static void enableDither(final GL10 pGL) {
    }
}
