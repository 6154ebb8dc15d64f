// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;

/** Packs sources into a rectangle by splitting free space, largest sources first. */
public class BlackPawnTextureBuilder<T extends ITextureAtlasSource> {

    private final int mPadding;

    public BlackPawnTextureBuilder(final int pPadding) {
        mPadding = pPadding;
    }

    /** Sets each source's position; throws IllegalStateException if one does not fit. */
    public void pack(final int pWidth, final int pHeight, final List<T> pSources) {
        final List<T> sorted = new ArrayList<>(pSources);
        sorted.sort((a, b) -> Math.max(b.getWidth(), b.getHeight()) - Math.max(a.getWidth(), a.getHeight()));
        final Node root = new Node(0, 0, pWidth + mPadding, pHeight + mPadding);
        final int[][] positions = new int[sorted.size()][];
        for (int i = 0; i < sorted.size(); i++) {
            final T source = sorted.get(i);
            final Node node = root.insert(source.getWidth() + mPadding, source.getHeight() + mPadding);
            if (node == null) {
                throw new IllegalStateException("Texture sources do not fit a " + pWidth + "x" + pHeight + " atlas");
            }
            positions[i] = new int[] {node.mX, node.mY};
        }
        for (int i = 0; i < sorted.size(); i++) {
            sorted.get(i).setTexturePosition(positions[i][0], positions[i][1]);
        }
    }

    private static final class Node {
        private final int mX;
        private final int mY;
        private final int mWidth;
        private final int mHeight;
        private Node mFirst;
        private Node mSecond;
        private boolean mUsed;

        Node(final int pX, final int pY, final int pWidth, final int pHeight) {
            mX = pX;
            mY = pY;
            mWidth = pWidth;
            mHeight = pHeight;
        }

        Node insert(final int pWidth, final int pHeight) {
            if (mFirst != null) {
                final Node node = mFirst.insert(pWidth, pHeight);
                return node != null ? node : mSecond.insert(pWidth, pHeight);
            }
            if (mUsed || pWidth > mWidth || pHeight > mHeight) {
                return null;
            }
            if (pWidth == mWidth && pHeight == mHeight) {
                mUsed = true;
                return this;
            }
            if (mWidth - pWidth > mHeight - pHeight) {
                mFirst = new Node(mX, mY, pWidth, mHeight);
                mSecond = new Node(mX + pWidth, mY, mWidth - pWidth, mHeight);
            } else {
                mFirst = new Node(mX, mY, mWidth, pHeight);
                mSecond = new Node(mX, mY + pHeight, mWidth, mHeight - pHeight);
            }
            return mFirst.insert(pWidth, pHeight);
        }
    }
}
