// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.opengl.font;

public final class FontFactory {

    private static String sAssetBasePath = "";

    private FontFactory() {
    }

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }
}
