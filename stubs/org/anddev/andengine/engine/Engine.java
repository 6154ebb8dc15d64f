// Stand-in for the AndEngine game engine: it keeps state and draws nothing.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * While started, runs about 60 frames a second on the main looper. A frame runs the update
 * handlers, the scene (with its child scene), then the camera (HUD and chase).
 */
public class Engine {

    private static final long FRAME_MILLIS = 16;
    private static final float MAX_FRAME_SECONDS = 0.1f;

    private final Camera mCamera;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    /**
     * Frames are posted on the main looper, so a Robolectric test advances them by running that
     * looper; AndEngine itself runs its updates on a separate update thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFrame = this::onFrame;
    private Scene mScene;
    private boolean mRunning;
    private long mLastFrameMillis;

    public Engine(final EngineOptions pEngineOptions) {
        mCamera = pEngineOptions.getCamera();
    }

    public Camera getCamera() {
        return mCamera;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public MusicManager getMusicManager() {
        return mMusicManager;
    }

    public void setScene(final Scene pScene) {
        mScene = pScene;
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastFrameMillis = SystemClock.uptimeMillis();
            mHandler.postDelayed(mFrame, FRAME_MILLIS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mFrame);
    }

    private void onFrame() {
        if (!mRunning) {
            return;
        }
        final long now = SystemClock.uptimeMillis();
        final float secondsElapsed = Math.min((now - mLastFrameMillis) / 1000f, MAX_FRAME_SECONDS);
        mLastFrameMillis = now;
        onUpdate(secondsElapsed);
        // The frame may have stopped, or stopped and restarted, the engine.
        mHandler.removeCallbacks(mFrame);
        if (mRunning) {
            mHandler.postDelayed(mFrame, FRAME_MILLIS);
        }
    }

    private void onUpdate(final float pSecondsElapsed) {
        for (final IUpdateHandler updateHandler : new ArrayList<>(mUpdateHandlers)) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
        mCamera.onUpdate(pSecondsElapsed);
    }

    /**
     * Turns a touch on the view into camera coordinates and hands it to the HUD; if the HUD does
     * not take it, hands it to the scene in scene coordinates.
     */
    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        final float scaleX = pView.getWidth() > 0 ? mCamera.getWidth() / pView.getWidth() : 1;
        final float scaleY = pView.getHeight() > 0 ? mCamera.getHeight() / pView.getHeight() : 1;
        final float x = pMotionEvent.getX() * scaleX;
        final float y = pMotionEvent.getY() * scaleY;
        final int action = pMotionEvent.getActionMasked();
        final HUD hud = mCamera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(new TouchEvent(x, y, action, pMotionEvent))) {
            return true;
        }
        return mScene != null
                && mScene.onSceneTouchEvent(new TouchEvent(x + mCamera.getMinX(), y + mCamera.getMinY(), action,
                        pMotionEvent));
    }
}
