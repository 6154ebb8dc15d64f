/*
 * Loads a bitmap font from two assets. The first line of gfx/<baseName>.txt holds the character
 * map, a '|', and then comma-separated values: texture width, texture height, two tile values, and
 * one advance width per glyph. The baseName.png image is cut into tiles. A character's position in
 * the map is both its tile index and its width index. Any failure while loading is printed, and
 * the fields keep whatever they held before the failure.
 */
package com.talvovex.text;

import android.content.res.AssetManager;

import com.talvovex.common.game.GameTextureRegions;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class TiledFont {
	public int spaceWidth;
	public int letterSpacing;
	public int lineHeight;

	private String charMap;
	private int[] glyphWidths;
	private TiledTextureRegion tiles;

	public TiledFont(BaseGameActivity activity, String baseName) {
		// These defaults hold when loading fails. A successful load replaces spaceWidth and
		// lineHeight.
		this.spaceWidth = 5;
		this.letterSpacing = 3;
		this.lineHeight = 15;

		int w, h, tilesWidth, tilesHeight;

		try {
			AssetManager manager = activity.getAssets();
			InputStream stream = manager.open("gfx/"
					+ baseName + ".txt");
			InputStreamReader reader = new InputStreamReader(stream, "UTF-8");
			BufferedReader bufReader = new BufferedReader(reader);

			int i = 0;

			String buf = bufReader.readLine();
			bufReader.close();
			// The last '|' is used, so the map itself may contain '|'. For "AB|128,64,2,1,6,7",
			// charMap is "AB" and the widths are [6, 7].
			int n = buf.lastIndexOf('|');
			charMap = buf.substring(0, n);

			String[] parse = buf.substring(n + 1).split(",");
			// The first four values are sizes. Fewer than four makes the length negative, which
			// throws into the catch.
			glyphWidths = new int[parse.length - 4];

			for (i = 0; i < glyphWidths.length; i++) {
				glyphWidths[i] = Integer.parseInt(parse[i + 4]);
			}

			w = Integer.parseInt(parse[0]); // Texture size
			h = Integer.parseInt(parse[1]);
			tilesWidth = Integer.parseInt(parse[2]);
			tilesHeight = Integer.parseInt(parse[3]);

			// Load glyphs
			BuildableBitmapTextureAtlas textureAtlas;
			textureAtlas = new BuildableBitmapTextureAtlas(w, h,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			tiles = GameTextureRegions.createBuildableTiledTextureRegionFromAsset(
					textureAtlas, activity, baseName + ".png", tilesWidth, tilesHeight,
					1);

			// A build failure goes on to the catch below, and the atlas is not loaded.
			textureAtlas.build(new BlackPawnTextureBuilder<>(1));

			activity.getEngine().getTextureManager().loadTexture(textureAtlas);

			// A space becomes one tile wide, and a line becomes a tile's height plus 5: tiles of
			// 16 by 20 give 16 and 25.
			this.spaceWidth = tiles.getTileWidth();
			this.lineHeight = tiles.getTileHeight() + 5;
		} catch (Exception er) {
			er.printStackTrace();
		}
	}

	// SELECT A CHARACTER AND RECORD WIDTH

	public int selectGlyph(AnimatedSprite sprite, char letter) {
		int glyphWidth;

		// A null sprite or a space gets the space width. A letter missing from the map gets width
		// 0 and keeps the sprite's current tile.
		if (letter == ' ' || sprite == null) {
			glyphWidth = spaceWidth;
		} else {
			int index = charMap.indexOf(letter);
			if (index != -1) {
				sprite.setCurrentTileIndex(index);
				glyphWidth = glyphWidths[index] + letterSpacing;
			} else {
				glyphWidth = 0;
			}
		}

		return glyphWidth;
	}

	// CREATE A CHARACTER (SPRITE)

	public AnimatedSprite createSprite() {
		// Each sprite gets its own copy of the region because the current tile index is held in
		// the region, and a shared region would make all letters show one glyph.
		return new AnimatedSprite(0f, 0f, tiles.deepCopy());
	}

	public void setLetterSpacing(int x) {
		letterSpacing = x;
	}

	public void adjustLineHeight(int x) {
		// x replaces the default padding of 5: for 20-pixel tiles, 25 becomes 22 with x = 2. The
		// change is relative, so repeated calls add up.
		lineHeight += x - 5;
	}

}
