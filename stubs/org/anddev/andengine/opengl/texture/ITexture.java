// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.opengl.texture;

/** Anything the texture manager loads and a texture region lies on. */
public interface ITexture {
    int getWidth();

    int getHeight();
}
