/*
 * Creates plain and tiled texture regions on AndEngine bitmap atlases, keeping a padding border
 * around each image. Resource-id and asset-path overloads wrap their input in a bitmap source,
 * with asset paths prefixed by the inherited sAssetBasePath. They then funnel into the two generic
 * methods, which do the placement and fall back to the inherited
 * sCreateTextureRegionBuffersManaged flag when the caller gives none. Buildable-atlas overloads
 * take no coordinates and hand the source, padding and that same flag to TextureRegions.
 */
package com.talvovex.common.game;

import android.content.Context;

import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.ResourceBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;

public class GameTextureRegions extends BitmapTextureAtlasTextureRegionFactory {

	/**
	 * Places the whole source image with its top-left corner at (pX, pY) but returns a region
	 * inset by pPadding on every side, so the padding pixels sit on the atlas yet fall outside the
	 * drawn area. The atlas offset is recovered as region position minus padding, which gives back
	 * pX and pY. Example: pX 10, pPadding 2 and a 64x32 source give a region at (12, 12) sized
	 * 60x28, with the source added at (10, 10). pPadding must stay below half of each source
	 * dimension or the region size drops to zero or below.
	 */
	public static <T extends ITextureAtlasSource> TextureRegion createTextureRegion(
			final ITextureAtlas<T> pTextureAtlas, final T pTextureAtlasSource, final int pX,
			final int pY, final boolean pTextureRegionBufferManaged, final int pPadding) {
		final TextureRegion textureRegion = new TextureRegion(pTextureAtlas, pX + pPadding, pY + pPadding,
				pTextureAtlasSource.getWidth() - 2 * pPadding, pTextureAtlasSource.getHeight() - 2 * pPadding);
		pTextureAtlas.addTextureAtlasSource(pTextureAtlasSource, textureRegion.getTexturePositionX() - pPadding,
				textureRegion.getTexturePositionY() - pPadding);
		textureRegion.setTextureRegionBufferManaged(pTextureRegionBufferManaged);
		return textureRegion;
	}

	/**
	 * Wraps an Android drawable resource id and places it at (pX, pY) through the
	 * IBitmapTextureAtlasSource overload, which supplies the default buffer-managed flag.
	 */
	public static TextureRegion createTextureRegion(final BitmapTextureAtlas pTextureAtlas, final Context pContext,
			final int pResID, final int pX, final int pY, final int pPadding) {
		return createTextureRegion(pTextureAtlas, new ResourceBitmapTextureAtlasSource(pContext, pResID), pX, pY,
				pPadding);
	}

	/**
	 * pAssetPath is appended to sAssetBasePath by plain string concatenation, so any separator
	 * between them has to come from one of the two strings.
	 */
	public static TextureRegion createTextureRegionFromAsset(final BitmapTextureAtlas pTextureAtlas,
			final Context pContext,
			final String pAssetPath, final int pX, final int pY, final int pPadding) {
		return createTextureRegion(pTextureAtlas, new AssetBitmapTextureAtlasSource(pContext, sAssetBasePath
				+ pAssetPath), pX, pY,
				pPadding);
	}

	public static TextureRegion createTextureRegion(final BitmapTextureAtlas pTextureAtlas,
			final IBitmapTextureAtlasSource pTextureAtlasSource, final int pX, final int pY, final int pPadding) {
		// With no managed flag given, the factory-wide default is used, and the call resolves to
		// the generic method above.
		return createTextureRegion(pTextureAtlas, pTextureAtlasSource, pX, pY, sCreateTextureRegionBuffersManaged,
				pPadding);
	}

	/**
	 * Buildable atlases assign positions when built, so these overloads take only the source and
	 * padding.
	 */
	public static TextureRegion createBuildableTextureRegion(final BuildableBitmapTextureAtlas pBuildableTextureAtlas,
			final Context pContext, final int pResID, final int pPadding) {
		return createBuildableTextureRegion(pBuildableTextureAtlas,
				new ResourceBitmapTextureAtlasSource(pContext, pResID), pPadding);
	}

	public static TextureRegion createBuildableTextureRegionFromAsset(
			final BuildableBitmapTextureAtlas pBuildableTextureAtlas, final Context pContext, final String pAssetPath,
			final int pPadding) {
		return createBuildableTextureRegion(pBuildableTextureAtlas, new AssetBitmapTextureAtlasSource(pContext,
				sAssetBasePath + pAssetPath), pPadding);
	}

	public static TextureRegion createBuildableTextureRegion(final BuildableBitmapTextureAtlas pBuildableTextureAtlas,
			final IBitmapTextureAtlasSource pTextureAtlasSource, final int pPadding) {
		return TextureRegions.createRegion(pBuildableTextureAtlas, pTextureAtlasSource,
				sCreateTextureRegionBuffersManaged, pPadding);
	}

	/**
	 * Same inset scheme as createTextureRegion: the source sits at (pX, pY) and the tiled region
	 * covers only the area inside the padding border, which is what gets split into pTileColumns
	 * by pTileRows tiles. Example: a 130x66 source with padding 1 leaves a 128x64 area to split.
	 * Padding is applied once around the whole sheet, not around each tile.
	 */
	public static <T extends ITextureAtlasSource> TiledTextureRegion createTiledTextureRegion(
			final ITextureAtlas<T> pTextureAtlas,
			final T pTextureAtlasSource, final int pX, final int pY,
			final boolean pTextureRegionBufferManaged, final int pTileColumns, final int pTileRows,
			final int pPadding) {
		final TiledTextureRegion textureRegion = new TiledTextureRegion(pTextureAtlas, pX + pPadding, pY + pPadding,
				pTextureAtlasSource.getWidth() - 2 * pPadding, pTextureAtlasSource.getHeight() - 2 * pPadding,
				pTileColumns, pTileRows);
		pTextureAtlas.addTextureAtlasSource(pTextureAtlasSource, textureRegion.getTexturePositionX() - pPadding,
				textureRegion.getTexturePositionY() - pPadding);
		textureRegion.setTextureRegionBufferManaged(pTextureRegionBufferManaged);
		return textureRegion;
	}

	public static TiledTextureRegion createTiledTextureRegion(final BitmapTextureAtlas pTextureAtlas,
			final Context pContext,
			final int pResID, final int pX, final int pY, final int pTileColumns, final int pTileRows,
			final int pPadding) {
		return createTiledTextureRegion(pTextureAtlas, new ResourceBitmapTextureAtlasSource(pContext, pResID), pX, pY,
				pTileColumns, pTileRows, pPadding);
	}

	public static TiledTextureRegion createTiledTextureRegionFromAsset(final BitmapTextureAtlas pTextureAtlas,
			final Context pContext, final String pAssetPath, final int pX, final int pY, final int pTileColumns,
			final int pTileRows, final int pPadding) {
		return createTiledTextureRegion(pTextureAtlas, new AssetBitmapTextureAtlasSource(pContext, sAssetBasePath
				+ pAssetPath), pX, pY, pTileColumns, pTileRows, pPadding);
	}

	/**
	 * Supplies the default managed flag and delegates to the generic tiled method.
	 */
	public static TiledTextureRegion createTiledTextureRegion(final BitmapTextureAtlas pTextureAtlas,
			final IBitmapTextureAtlasSource pTextureAtlasSource, final int pX, final int pY, final int pTileColumns,
			final int pTileRows, final int pPadding) {
		return createTiledTextureRegion(pTextureAtlas, pTextureAtlasSource, pX, pY, sCreateTextureRegionBuffersManaged,
				pTileColumns, pTileRows, pPadding);
	}

	public static TiledTextureRegion createBuildableTiledTextureRegion(
			final BuildableBitmapTextureAtlas pBuildableTextureAtlas, final Context pContext, final int pResID,
			final int pTileColumns, final int pTileRows, final int pPadding) {
		return createBuildableTiledTextureRegion(pBuildableTextureAtlas,
				new ResourceBitmapTextureAtlasSource(pContext, pResID), pTileColumns, pTileRows, pPadding);
	}

	public static TiledTextureRegion createBuildableTiledTextureRegionFromAsset(
			final BuildableBitmapTextureAtlas pBuildableTextureAtlas, final Context pContext, final String pAssetPath,
			final int pTileColumns, final int pTileRows, final int pPadding) {
		return createBuildableTiledTextureRegion(pBuildableTextureAtlas, new AssetBitmapTextureAtlasSource(pContext,
				sAssetBasePath + pAssetPath), pTileColumns, pTileRows, pPadding);
	}

	public static TiledTextureRegion createBuildableTiledTextureRegion(
			final BuildableBitmapTextureAtlas pBuildableTextureAtlas,
			final IBitmapTextureAtlasSource pTextureAtlasSource, final int pTileColumns, final int pTileRows,
			final int pPadding) {
		// Unlike createRegion above, the tile counts come before the managed flag in this call.
		return TextureRegions.createTiledRegion(pBuildableTextureAtlas, pTextureAtlasSource, pTileColumns, pTileRows,
				sCreateTextureRegionBuffersManaged, pPadding);
	}
}
