// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {

    /** Advances by up to the given seconds and returns the seconds used. */
    float onUpdate(float pSecondsElapsed, T pItem);

    boolean isFinished();

    void reset();

    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> pModifier, T pItem);

        void onModifierFinished(IModifier<T> pModifier, T pItem);
    }
}
