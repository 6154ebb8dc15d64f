package com.talvovex.modifier;

import com.talvovex.common.game.GameTextureRegions;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Help carousel: shows one page at a time, a horizontal swipe slides to the next or previous page,
 * and the indicator on the slider marks the page shown once the slide ends.
 */
public class HelpPager {

	/**
	 * Pages lie one screen width apart, so only the page shown is on screen.
	 */
	private static final float PAGE_STRIDE = 720f;
	private static final float SLIDE_TIME = 0.5f;
	/**
	 * The least sideways move, in camera units, that counts as a swipe; a shorter one is a tap.
	 */
	private static final float MIN_SWIPE = 40f;

	Sprite indicator;

	private final BaseGameActivity activity;
	private final Scene scene;
	private final int pageCount;
	private final int pagesPerSlide;
	private int currentPage;

	private final Entity strip = new Entity();
	private Sprite slider;
	private float pageX, sliderX, sliderY;
	private float downX, downY;

	/**
	 * firstPage names the first page's asset, which loadPages loads with the others.
	 */
	public HelpPager(BaseGameActivity activity, Scene scene, int pageCount, int pagesPerSlide,
			String firstPage, int currentPage) {
		this.activity = activity;
		this.scene = scene;
		this.pageCount = pageCount;
		this.pagesPerSlide = pagesPerSlide;
		this.currentPage = currentPage;
	}

	public void setTextures(TextureRegion sliderRegion, TextureRegion indicatorRegion, float scale) {
		slider = new Sprite(0, 0, sliderRegion);
		indicator = new Sprite(0, 0, indicatorRegion);
		slider.setScale(scale);
		indicator.setScale(scale);
	}

	/**
	 * Pages are placed at (pageX, pageY) and the slider at (sliderX, sliderY), in scene
	 * coordinates.
	 */
	public void setLayout(int columns, int rows, float pageX, float pageY, float sliderX, float sliderY) {
		this.pageX = pageX;
		strip.setPosition(pageX - currentPage * PAGE_STRIDE, pageY);
		this.sliderX = sliderX;
		this.sliderY = sliderY;
	}

	public void loadPages(String prefix) {
		BuildableBitmapTextureAtlas atlas = new BuildableBitmapTextureAtlas(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ArrayList<TextureRegion> regions = new ArrayList<TextureRegion>();
		for (int i = 0; i < pageCount; i++) {
			regions.add(GameTextureRegions.createBuildableTextureRegionFromAsset(atlas, activity,
					prefix + i + ".png", 1));
		}
		try {
			atlas.build(new BlackPawnTextureBuilder<>(1));
		} catch (Exception ex) {
		}
		activity.getEngine().getTextureManager().loadTexture(atlas);

		for (int i = 0; i < regions.size(); i++) {
			strip.attachChild(new Sprite(i * PAGE_STRIDE, 0, regions.get(i)));
		}
		scene.attachChild(strip);
		slider.setPosition(sliderX, sliderY);
		scene.attachChild(slider);
		scene.attachChild(indicator);
		moveIndicator(-1, indicator);
	}

	/**
	 * A swipe is a down and an up at least MIN_SWIPE apart across, and further across than down;
	 * it slides one step that way.
	 */
	public void onTouch(Scene scene, TouchEvent event) {
		if (event.isActionDown()) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.isActionUp()) {
			float dx = event.getX() - downX;
			if (Math.abs(dx) >= MIN_SWIPE && Math.abs(dx) > Math.abs(event.getY() - downY)) {
				slideTo(currentPage + (dx < 0 ? pagesPerSlide : -pagesPerSlide));
			}
		}
	}

	private void slideTo(int page) {
		page = Math.max(0, Math.min(pageCount - 1, page));
		if (page == currentPage) {
			return;
		}
		currentPage = page;
		strip.clearEntityModifiers();
		strip.registerEntityModifier(new MoveXModifier(SLIDE_TIME, strip.getX(),
				pageX - page * PAGE_STRIDE, new IndicatorUpdateListener(this)));
	}

	/**
	 * Puts the indicator over the slider at the given page; -1 means the page shown now.
	 */
	void moveIndicator(int page, Sprite indicator) {
		if (page < 0) {
			page = currentPage;
		}
		float step = pageCount > 1 ? slider.getWidth() / (pageCount - 1) : 0;
		indicator.setPosition(sliderX + page * step - indicator.getWidth() / 2,
				sliderY + (slider.getHeight() - indicator.getHeight()) / 2);
	}
}
