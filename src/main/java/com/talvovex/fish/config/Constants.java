/*
 * Holds game-wide settings as static fields: screen and field sizes, spawn and speed limits, the
 * life count, touch radius, creature type indices and per-type spawn intervals, plus two mutable
 * size fields that any class can overwrite.
 */
package com.talvovex.fish.config;

public class Constants {
    public static final int BACKGROUND_COLOR = 0xFF66CC00; 


	public static final int BASE_WIDTH = 480;
	public static final int BASE_HEIGHT = 720;

	/**
	 * Currently the same values as BASE_WIDTH and BASE_HEIGHT.
	 */
	public static final int ALT_WIDTH = 480;
	public static final int ALT_HEIGHT = 720;

	public static final int MAX_WIDTH = 720;

	public static final int FIELD_HEIGHT = 480;
	public static final int SPAWN_LIMIT = 15;

	public static final int SPEED_LIMIT = 200;

	public static final int LIVES = 3;

	public static final float TOUCH_RADIUS = 25f;

	public static final int SCROLL_DISTANCE = 800;

	/**
	 * SPAWN_INTERVALS has six entries, as many as these TYPE_ constants.
	 */
	public static final int TYPE_TINY = 0;
	public static final int TYPE_SMALL = 1;
	public static final int TYPE_MEDIUM = 2;
	public static final int TYPE_LARGE = 3;
	public static final int TYPE_HUGE = 4;
	public static final int TYPE_BOSS = 5;

	/**
	 * These two are mutable and start at MAX_WIDTH and FIELD_HEIGHT.
	 */
	public static int currentWidth = MAX_WIDTH;
	public static int currentHeight = FIELD_HEIGHT;

	public static final float[] DEFAULT_SPEEDS = { 20f, 20f, 20f };
	/**
	 * Indexed by the TYPE_ constants, so TYPE_LARGE (3) reads 7.
	 */
	public static final int[] SPAWN_INTERVALS = { 5, 30, 60, 7, 30, 10 };
}
