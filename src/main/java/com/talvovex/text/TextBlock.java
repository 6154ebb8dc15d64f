/*
 * Lays out a string as glyph sprites from a TiledFont, attached as children of a tiny rectangle.
 * setText moves a pen across the string. It reuses the current sprites in order, then takes parked
 * spares, and creates new ones last. Sprites left over are hidden and parked for later. The
 * reported width is the final pen x, so it covers only the last line.
 */
package com.talvovex.text;

import android.graphics.Color;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.BaseSprite;

public class TextBlock extends Rectangle {
	public static final int ALIGN_CENTER = 0;
	public static final int ALIGN_LEFT = 1;
	public static final int ALIGN_RIGHT = 2;

	private TiledFont glyphs;
	protected ArrayList<AnimatedSprite> sprites;
	private ArrayList<AnimatedSprite> spareSprites;

	private int color;
	private float cursorX;
	private float lineOffset;
	private String text;

	public TextBlock(float x, float y, String word, TiledFont f) {
		// The rectangle's own size counts only in getHeight, and only while there are no glyph
		// sprites.
		super(x, y, 0.1f, 0.1f);

		glyphs = f;
		sprites = new ArrayList<AnimatedSprite>();
		spareSprites = new ArrayList<AnimatedSprite>();

		color = 0;
		lineOffset = 0;
		cursorX = 0;

		setText(word);
	}

	public TextBlock(String word, TiledFont f) {
		this(0, 0, word, f);
	}

	/**
	 * A null sprite means this index has no sprite yet, so a spare is reused and shown, or a new
	 * one is created and attached. The pen then moves by the glyph's width: a width of 7 with
	 * letterSpacing 3 moves it 10.
	 */
	private void placeChar(AnimatedSprite sp, char letter) {
		if (sp == null) {
			if (spareSprites.isEmpty()) {
				sp = glyphs.createSprite();
				sprites.add(sp);
				this.attachChild(sp);
			} else {
				sp = spareSprites.remove(0);
				sprites.add(sp);
				showSprite(sp);
			}
		}

		int glyphWidth = glyphs.selectGlyph(sp, letter);

		sp.setPosition(cursorX, lineOffset);
		cursorX += glyphWidth;
	}

	public String getText() {
		return text;
	}

	public void setColor(int argb) {
		color = argb;
		for (int i = 0; i < sprites.size(); i++) {
			tintSprite(sprites.get(i), argb);
		}
	}

	public void align(int type, int ww) {
		switch (type) {
		case ALIGN_CENTER:
			// For example, ww = 480 and a width of 100 give x = 190. mY keeps the vertical
			// position. ALIGN_LEFT and any unknown type go to x = 0.
			this.setPosition((ww - this.getWidth()) * 0.5f, mY); // center
			break;
		default:
			this.setPosition(0, mY); // left
			break;
		case ALIGN_RIGHT:
			this.setPosition(ww - this.getWidth(), mY); // right
			break;
		}
	}

	public void setText(String word) {
		text = word;
		cursorX = 0;
		lineOffset = 0;

		// i counts the glyph sprites used. Newlines and spaces subtract one to cancel the
		// increment, so they use no sprite: in "a b", the b reuses index 1.
		int i = 0;
		for (int n = 0; n < word.length(); n++) {
			char letter = word.charAt(n);
			if (letter == '\n') {
				cursorX = 0;
				lineOffset += glyphs.lineHeight;
				i -= 1;
			} else if (letter == ' ') {
				cursorX += glyphs.spaceWidth;
				i -= 1;
			} else {
				// get throws once i reaches the list size, and the catch then passes null so that
				// a sprite is appended.
				try {
					placeChar(sprites.get(i), letter);
				} catch (Exception ex) {
					placeChar(null, letter);
				}
			}

			i += 1;
		}

		// Sprites beyond the glyph count are taken from the end, hidden and kept for reuse.
		while (sprites.size() > i) {
			AnimatedSprite sp;
			sp = sprites.remove(sprites.size() - 1);
			spareSprites.add(sp);
			hideSprite(sp);
		}

		// A colour of 0 counts as never set. Any other colour is applied again so that newly added
		// sprites match it.
		if (color != 0) {
			setColor(color);
		}
	}

	public void attachTo(Scene sc) {
		sc.attachChild(this);
	}

	public void attachToChild(Scene sc, int z) {
		// z is the index of the scene child that receives this block.
		sc.getChild(z).attachChild(this);
	}

	protected void hideSprite(BaseSprite sp) {
		sp.setVisible(false);
		sp.setIgnoreUpdate(true);
	}

	protected void tintSprite(BaseSprite sp, int argb) {
		// Only the RGB parts are applied, scaled to 0..1; the alpha byte of argb is ignored.
		int r = Color.red(argb);
		int g = Color.green(argb);
		int b = Color.blue(argb);
		sp.setColor(r / 255f, g / 255f, b / 255f);
	}

	protected void showSprite(BaseSprite sp) {
		sp.setVisible(true);
		sp.setIgnoreUpdate(false);
	}

	@Override
	public float getHeight() {
		// The height is one glyph tall, even for text with several lines.
		return sprites != null && !sprites.isEmpty() ? sprites.get(0).getHeight()
				: super.getHeight();
	}

	@Override
	public float getWidth() {
		return cursorX;
	}

}
