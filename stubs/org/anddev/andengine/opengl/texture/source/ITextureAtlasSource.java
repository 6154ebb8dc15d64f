// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.opengl.texture.source;

/** An image with a size and, once placed, a position on its atlas. */
public interface ITextureAtlasSource {
    int getWidth();

    int getHeight();

    int getTexturePositionX();

    int getTexturePositionY();

    void setTexturePosition(int pTexturePositionX, int pTexturePositionY);
}
