/*
 * Reads a reference file of "id,path,kind" lines into three static id-to-path tables, then uses a
 * map file to queue and build the scene through a libGDX AssetManager. The constructor fills the
 * tables and creates the shared GameLoader, which queues a fixed set of interface, sound and
 * sprite-sheet assets. A caller then runs LoadMap to queue each background texture and sprite
 * atlas named by the map, calls update repeatedly until loading completes, and finally calls
 * BUILD_MAP_SPRITES. That last step rereads the map and fills SPRITES, BACKGROUNDS and PATHS. All
 * tables, DATA_FOLDER, CURRENT_MP and gameLoader are static, so a second instance overwrites what
 * the first one set up.
 */
package ObneTro;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map.Entry;

public class MapBuilderClient {

	/**
	 * Set by the constructor and used to scale update methods and rotation centers. The same
	 * values are copied into GameSprite.DWidth and GameSprite.DHeight.
	 */
	private static float DefaultWidth, DefaultHeight;
	/**
	 * Static, but as an inner-class instance it stays bound to the MapBuilderClient that created
	 * it, so BUILD_MAP_SPRITES fills that instance's lists.
	 */
	public static GameLoader gameLoader;
	/**
	 * Prefix of the reference file path up to and including its first "data". For example,
	 * "assets/data/refs.txt" gives "assets/data".
	 */
	public static String DATA_FOLDER;
	public ArrayList<GameSprite> SPRITES;
	public ArrayList<Background> BACKGROUNDS;
	public ArrayList<GamePath> PATHS;
	private String REFERENCE_FILE;
	private String[] REFERENCE_CONTENT;

	/**
	 * Map file path recorded by LoadMapResources or SET_MP and read back by BUILD_MAP_SPRITES.
	 */
	public static String CURRENT_MP;

	/**
	 * Keys are the first column of the reference file as written, neither trimmed nor case-folded.
	 * Values are the second column, a path relative to DATA_FOLDER.
	 */
	public static HashMap<String, String> SPRITE_REFERENCES_LOADED;
	public static HashMap<String, String> TILES_REFERENCES_LOADED;
	public static HashMap<String, String> BACKGROUNDS_REFERENCES_LOADED;

	public MapBuilderClient(final String ref_file, float custom_width, float custom_Height) {

		DATA_FOLDER = "";
		SPRITE_REFERENCES_LOADED = new HashMap<String, String>();
		TILES_REFERENCES_LOADED = new HashMap<String, String>();
		BACKGROUNDS_REFERENCES_LOADED = new HashMap<String, String>();
		SPRITES = new ArrayList<GameSprite>();
		BACKGROUNDS = new ArrayList<Background>();
		PATHS = new ArrayList<GamePath>();
		Gdx.app.log("mapsdk", "Creating sprite references");
		REFERENCE_FILE = ref_file;
		// ref_file must contain "data". Otherwise indexOf returns -1 and substring throws.
		DATA_FOLDER = REFERENCE_FILE.substring(0, REFERENCE_FILE.indexOf("data"));
		DATA_FOLDER += "data";
		DefaultHeight = custom_Height;
		DefaultWidth = custom_width;
		GameSprite.DHeight = custom_Height;
		GameSprite.DWidth = custom_width;
		// Splitting on "\n" alone leaves a trailing "\r" on CRLF lines. The later contains and
		// trim checks tolerate it.
		REFERENCE_CONTENT = Gdx.files.internal(REFERENCE_FILE).readString().split("\n");

		// The tables must be filled before any Get*PathById call made while a map is loading or
		// built.
		LoadReferences();
		gameLoader = new GameLoader();

	}

	public static float getDefaultWidth() {
		return DefaultWidth;
	}

	public static float getDefaultHeight() {
		return DefaultHeight;
	}

	/**
	 * Joins the pieces with a backslash, then turns every backslash into a slash. For example,
	 * "assets/data" plus "sprites\cat.spr" gives "assets/data/sprites/cat.spr". An unknown id
	 * concatenates as the text "null", so the result ends in "/null" instead of being null.
	 */
	public static String GetSpritePathById(final String id) {
		return (DATA_FOLDER + "\\" + SPRITE_REFERENCES_LOADED.get(id)).replace("\\", "/");

	}

	/**
	 * Normalises the path to upper case with backslashes, then returns the first key whose name
	 * followed by ".ATLAS", ".SPR" or ".PNG" appears in it. Only upper-case keys can match.
	 * HashMap order is unspecified, so "CAT" and "WILDCAT" would both match "...\WILDCAT.ATLAS"
	 * and either one may be returned. The method returns null when nothing matches.
	 */
	public static String GetSpriteIdByPath(String path) {
		path = path.toUpperCase().trim().replace("/", "\\");

		Gdx.app.log("data", "fetching data " + path);
		for (Entry<String, String> entry : SPRITE_REFERENCES_LOADED.entrySet()) {
			String key = entry.getKey();

			if (path.contains(key + ".ATLAS") || path.contains(key + ".SPR") || path.contains(key + ".PNG")) {
				Gdx.app.log("data", key + " found, Returning ID: " + key);
				return key;
			}

		}

		return null;

	}

	public static String GetTilePathById(final String id) {
		return (DATA_FOLDER + "\\" + TILES_REFERENCES_LOADED.get(id)).replace("\\", "/");

	}

	public static String GetBackgroundPathById(final String id) {
		return (DATA_FOLDER + "\\" + BACKGROUNDS_REFERENCES_LOADED.get(id)).replace("\\", "/");

	}

	/**
	 * iOS gets ".mp3" and every other platform gets ".ogg". The base sound paths in basics are
	 * built from this.
	 */
	public static String getPlatformSoundFormat() {

		if (Gdx.app.getType() == Application.ApplicationType.iOS) {
			return ".mp3";
		}

		return ".ogg";

	}

	/**
	 * Each comma line is read as id, path, kind. The kind is matched by substring, so a kind such
	 * as "SPRITETILE" lands in two tables. Lines without a comma are logged and skipped. A comma
	 * line with fewer than three fields makes data[2] throw.
	 */
	private void LoadReferences() {
		Gdx.app.log("mapsdk", "Loading sprite references");
		for (String s : REFERENCE_CONTENT) {

			if (s.contains(",")) {
				String data[] = s.split(",");

				if ((data[2].trim().replace("\r", "").toUpperCase().contains("SPRITE"))) {
					SPRITE_REFERENCES_LOADED.put(data[0], data[1]);

				}
				if (data[2].trim().toUpperCase().contains("TILE")) {
					TILES_REFERENCES_LOADED.put(data[0], data[1]);
				}

				if (data[2].trim().toUpperCase().contains("BACKGROUND")) {
					// Background paths are stored with slashes here. GetBackgroundPathById
					// converts them anyway.
					BACKGROUNDS_REFERENCES_LOADED.put(data[0], data[1].replace("\\", "/"));
				}

			} else {
				Gdx.app.log("mapsdk", "Error: , divisor not found");
			}
		}

	}

	/**
	 * Returns the first background id whose full resolved path appears inside the given path, or
	 * null if none does.
	 */
	public String getIdByPath(String path) {

		for (Entry<String, String> entry : BACKGROUNDS_REFERENCES_LOADED.entrySet()) {

			String key = entry.getKey();
			if (path.contains(GetBackgroundPathById(key).trim())) {

				return key;
			}
		}

		return null;
	}

	/**
	 * Advances asynchronous loading by one step, so it must be called repeatedly, for example once
	 * per frame.
	 */
	public void update() {
		gameLoader.update();
	}

	public void LoadMap(final String path) {
		gameLoader.LoadMapResources(path);

	}

	/**
	 * Handles lines of the form "background:<id>;x;y;w;h;velx;vely;method". The id is trimmed and
	 * upper-cased, so " sky " becomes "SKY", and the table needs an upper-case key to resolve it.
	 * If that texture is not yet loaded, the line is logged and no background is added.
	 */
	private void ProcessHeader(String header) {

		if (header.toUpperCase().contains("BACKGROUND:")) {

			String data[] = header.split(";");
			String id = (data[0].substring(data[0].indexOf(":") + 1)).toLowerCase();

			// Only loaded textures pass this check, so LoadMap and update must have run to
			// completion before BUILD_MAP_SPRITES.
			if (!gameLoader.isAssetLoaded(GetBackgroundPathById(id.trim().toUpperCase()))) {

				Gdx.app.log("mapsdk", "BACKGROUND error: " + GetBackgroundPathById(id.trim().toUpperCase()).trim() + " NOT FOUND");
				return;
			}

			Gdx.app.log("mapsdk", "BACKGROUND TO CREATE: " + id.trim().toUpperCase());
			Background bgg = new Background(id.trim().toUpperCase());

			float x = Float.valueOf(data[1].trim());
			float y = Float.valueOf(data[2].trim());
			float w = Float.valueOf(data[3].trim());
			float h = Float.valueOf(data[4].trim());
			float velx = Float.valueOf(data[5].trim());
			float vely = Float.valueOf(data[6].trim());
			int upd_method = Integer.valueOf(data[7].trim());
			bgg.setXY(x, y);
			bgg.setSize(w, h);
			bgg.setXVelocity(velx);
			bgg.setYVelocity(vely);

			bgg.setUpdateMethod(new UpdateMethod(DefaultWidth, DefaultHeight, upd_method, velx, vely));
			BACKGROUNDS.add(bgg);

		}
	}

	private void ProcessSprites(String line) {

		if (line.toUpperCase().contains("@SPRITE:") && !line.contains("&") && !line.contains("%") && !line.contains("MID") && !line.contains("TOP") && !line.contains("BOT")) {

			// Sprite line fields (comma separated):
			// [0] @sprite:<id>, [1..4] x, y, width, height, [5] rotation angle,
			// [6] flip_x, [7] flip_y, [8] update method, [9] velx, [10] vely,
			// [11] start animation number, [12] start animation mode,
			// [13] scale_x, [14] scale_y, [15..18] r, g, b, a,
			// [19..22] bone shifts (x1, y1, x2, y2),
			// [23] xfrom, [24] yfrom, [25] xto, [26] yto,
			// [27] bring to front, [28] fixed x vel, [29] fixed y vel, [30] tag

			String data2[] = null;

			// Index of the starting animation number. The play mode keyword follows at index 12.
			int start_animation = 11;

			String sprite_id = line.substring(line.indexOf(":") + 1, line.indexOf(","));
			data2 = line.split(",");

			Gdx.app.log("mapsdk", "CREATE: " + sprite_id);

			Gdx.app.log("mapsdk", "SPRITE: " + sprite_id + " found");

			// CreateSprite applies the placement, motion, colour and range fields. Only the
			// animation choice is handled here.
			GameSprite spr = SpriteBuilder.CreateSprite(sprite_id, data2);
			int anim_mode = Integer.valueOf(data2[start_animation].trim());
			String mode = data2[start_animation + 1].trim();
			spr.SetAnimation(anim_mode);

			// Each matching test calls setPlayMode again, so the last match wins. "LOOP_REVERSED"
			// first sets LOOP, then LOOP_REVERSED. "LOOP_RANDOM" sets LOOP, then LOOP_RANDOM.
			// "PINGPONG" sets only LOOP_PINGPONG. A mode with no keyword leaves that animation's
			// play mode as it was.
			if (mode.toUpperCase().trim().contains("PINGPONG")) {
				spr.setPlayMode(anim_mode, Animation.PlayMode.LOOP_PINGPONG);

			}

			if (mode.toUpperCase().trim().contains("LOOP") && !mode.toUpperCase().contains("PINGPONG")) {
				spr.setPlayMode(anim_mode, Animation.PlayMode.LOOP);

			}

			if (mode.toUpperCase().trim().contains("RANDOM")) {
				spr.setPlayMode(anim_mode, Animation.PlayMode.LOOP_RANDOM);

			}

			if (mode.toUpperCase().trim().contains("REVERSED") && mode.toUpperCase().contains("LOOP")) {
				spr.setPlayMode(anim_mode, Animation.PlayMode.LOOP_REVERSED);

			}

			if (mode.toUpperCase().trim().contains("NORMAL")) {
				spr.setPlayMode(anim_mode, Animation.PlayMode.NORMAL);

			}

			if (mode.toUpperCase().trim().contains("REVERSED") && !mode.toUpperCase().contains("LOOP")) {
				spr.setPlayMode(anim_mode, Animation.PlayMode.REVERSED);

			}

			SPRITES.add(spr);

		}

	}

	/**
	 * Takes any line containing "path" in any case. Fields are split on ";": [1..4] go to the
	 * GamePath constructor and [5] and [6] to setSpeed. The update method is fixed at number 1
	 * with zero velocity.
	 */
	private void ProcessPaths(String header) {

		if (header.toUpperCase().contains("PATH")) {

			String data[] = header.split(";");
			GamePath p = new GamePath(Float.valueOf(data[1]), Float.valueOf(data[2]), Float.valueOf(data[3]), Float.valueOf(data[4]));
			p.setSpeed(Float.valueOf(data[5]), Float.valueOf(data[6]));
			UpdateMethod updm = new UpdateMethod(DefaultWidth, DefaultHeight, 1, 0f, 0f);
			p.setUpdateMode(updm);
			PATHS.add(p);

		}
	}

	public static class Map {
		public static float AXIS_X_SPEED;

	}

	public static class SpriteBuilder {

		/**
		 * Without map fields the sprite gets its animations but keeps default position, size and
		 * colour.
		 */
		public static GameSprite CreateSprite(String sprite_id2) {
			return CreateSprite(sprite_id2, null);
		}

		/**
		 * Reads the sprite's .spr file line by line. A line containing ".atlas" sets the atlas
		 * path, relative to the .spr's folder. Each
		 * "animation:<name>;<frame,frame,...>;<duration>" line adds an animation from that atlas.
		 * The atlas line must come first, and the atlas must already be loaded, because
		 * AssetManager.get throws for assets that are not loaded.
		 */
		public static GameSprite CreateSprite(String sprite_id2, String data2[]) {

			Gdx.app.log("mapsdk", "Creating sprite ID: " + sprite_id2);
			String j_pat = GetSpritePathById(sprite_id2);
			// Keeps the trailing slash: "assets/data/sprites/cat.spr" gives
			// "assets/data/sprites/".
			String just_path = j_pat.substring(0, j_pat.lastIndexOf("/") + 1);
			Gdx.app.log("mapsdk", "just_path: " + just_path);
			GameSprite temp_spr = new GameSprite(sprite_id2);

			String[] sprite_data_file = Gdx.files.internal(GetSpritePathById(sprite_id2)).readString().split("\n");
			String final_atlas = null;
			for (String s : sprite_data_file) {

				if (s.toUpperCase().contains(".ATLAS")) {
					// The atlas line is appended untrimmed. The trim calls below remove any
					// trailing "\r" before lookup.
					final_atlas = just_path + (s);
					Gdx.app.log("mapsdk", "ATLAS FOUND: " + final_atlas);

				}

				else if (s.toUpperCase().contains("ANIMATION:")) {
					Gdx.app.log("mapsdk", "Loading Animations for: " + sprite_id2);
					String anim_data[] = s.split(";");
					String anim_name = anim_data[0].substring(anim_data[0].indexOf(":") + 1);
					Gdx.app.log("mapsdk", "Animations name: " + anim_name);

					String animations[] = anim_data[1].split(",");
					Gdx.app.log("mapsdk", "Frames for " + anim_name + " : " + animations);

					float animation_duration = Float.valueOf(anim_data[2]);

					Gdx.app.log("mapsdk", "CONFIRMING: " + final_atlas.trim());
					temp_spr.addAnimation(gameLoader.getAtlas(final_atlas.trim()), animations, anim_name, animation_duration);
					// Every animation line resets to animation 0 with LOOP_PINGPONG.
					// ProcessSprites picks the real starting animation afterwards.
					temp_spr.SetAnimation(0);
					temp_spr.setPlayMode(0, Animation.PlayMode.LOOP_PINGPONG);

					// These fields are applied once per animation line, with the same values each
					// time.
					if (data2 != null) {
						float x = Float.valueOf(data2[1].trim());
						float y = Float.valueOf(data2[2].trim());
						float sprite_w = Float.valueOf(data2[3].trim());
						float sprite_h = Float.valueOf(data2[4].trim());
						float angle = Float.valueOf(data2[5].trim());
						Gdx.app.log("mapsdk", "ANG: " + angle);

						int flipx = Integer.valueOf(data2[6].trim());
						Gdx.app.log("mapsdk", "FLIPX: " + flipx);

						int flipy = Integer.valueOf(data2[7].trim());
						Gdx.app.log("mapsdk", "FLIPY: " + flipy);

						int updm = Integer.valueOf(data2[8].trim());

						float velx = Float.valueOf(data2[9].trim());
						float vely = Float.valueOf(data2[10].trim());
						float scale_x = Float.valueOf(data2[13].trim());
						float scale_y = Float.valueOf(data2[14].trim());
						int r = Integer.valueOf(data2[15].trim());
						int g = Integer.valueOf(data2[16].trim());
						int b = Integer.valueOf(data2[17].trim());
						int a = Integer.valueOf(data2[18].trim());
						float bone_shiftx1 = Float.valueOf(data2[19].trim());
						float bone_shifty1 = Float.valueOf(data2[20].trim());
						float bone_shiftx2 = Float.valueOf(data2[21].trim());
						float bone_shifty2 = Float.valueOf(data2[22].trim());
						float xfrom = Float.valueOf(data2[23].trim());
						float yfrom = Float.valueOf(data2[24].trim());
						float xto = Float.valueOf(data2[25].trim());
						float yto = Float.valueOf(data2[26].trim());
						boolean bring_to_front = Boolean.valueOf(data2[27].trim());
						float fixed_vel_x = Float.valueOf(data2[28].trim());
						float fixed_vel_y = Float.valueOf(data2[29].trim());

						temp_spr.setTag(data2[30]);
						temp_spr.setFixedSpeed(fixed_vel_x, fixed_vel_y);
						// Position and size are multiplied by the per-axis scale. x 0.2 with
						// scale_x 2 gives 0.4, and width 0.1 gives 0.2.
						temp_spr.setXY(x * scale_x, y * scale_y);
						temp_spr.setSize(scale_x * sprite_w, sprite_h * scale_y);
						// Uses the unscaled size times the default dimensions. Width 0.1 with
						// DefaultWidth 800 puts the center at 0.05 × 800 = 40.
						temp_spr.setRotationCenter((sprite_w / 2) * DefaultWidth, (sprite_h / 2) * DefaultHeight);
						// Bone shifts are fractions of getWidth and getHeight, read after setSize
						// has run above.
						temp_spr.setBonesShift(temp_spr.getWidth() * bone_shiftx1, temp_spr.getHeight() * bone_shifty1, temp_spr.getWidth() * bone_shiftx2, temp_spr.getHeight() * bone_shifty2);
						temp_spr.setXFrom(xfrom);
						temp_spr.setYFrom(yfrom);
						temp_spr.setXTo(xto);
						temp_spr.setYTo(yto);
						temp_spr.setBringToFront(bring_to_front);

						// A zero angle skips setRotation entirely.
						if (angle != 0) {
							temp_spr.setRotation(angle);
						}

						// Only the value 1 flips. Any other integer means not flipped.
						temp_spr.Flipx(flipx == 1);
						temp_spr.Flipy(flipy == 1);

						temp_spr.setUpdateMethod(new UpdateMethod(DefaultWidth, DefaultHeight, updm, velx, vely, x, y));
						temp_spr.setSpeed(velx, vely);
						// Colour fields are 0–255 and become 0–1 floats: 255 gives 1.0 and 128
						// gives about 0.502.
						temp_spr.setSpriteColor(r / 255f, g / 255f, b / 255f, a / 255f);

					}

				} // END ANIMATIONS

			}

			return temp_spr;
		}

	}

	public static class SpriteBundleBuilder {

		/**
		 * Each line of the bundle file is parsed like a map sprite line, with the id between the
		 * first ":" and the first ",". String.split drops trailing empty strings, so a final
		 * newline is harmless. A blank or comma-free line in between makes substring throw.
		 */
		public static SpriteBundleTemplate CreateBundleFromFile(String path) {

			GameSprite temp_spr;
			String[] file_data = Gdx.files.internal(path).readString().split("\n");
			String data[];

			String sprite_id;
			SpriteBundleTemplate template = new SpriteBundleTemplate();

			for (String s : file_data) {
				sprite_id = s.substring(s.indexOf(":") + 1, s.indexOf(","));
				data = s.split(",");
				temp_spr = SpriteBuilder.CreateSprite(sprite_id, data);
				Gdx.app.log("SpriteBundleBuilder", sprite_id + " added");
				template.addPart(temp_spr);
			}
			return template;
		}

	}

	/**
	 * Rebuilds the reference tables from a new file. gameLoader is not recreated, so assets
	 * already in its AssetManager stay there.
	 */
	public void restart(final String path) {

		SPRITE_REFERENCES_LOADED.clear();
		TILES_REFERENCES_LOADED.clear();
		BACKGROUNDS_REFERENCES_LOADED.clear();
		SPRITES.clear();
		BACKGROUNDS.clear();
		REFERENCE_FILE = "";
		REFERENCE_CONTENT = null;
		DATA_FOLDER = "";

		REFERENCE_FILE = path;
		DATA_FOLDER = REFERENCE_FILE.substring(0, REFERENCE_FILE.indexOf("data"));
		DATA_FOLDER += "data";
		REFERENCE_CONTENT = Gdx.files.internal(REFERENCE_FILE).readString().split("\n");
		LoadReferences();

	}

	/**
	 * AssetManager.dispose releases every asset it holds, the base set included.
	 */
	public void dispose() {
		if (gameLoader != null)

			gameLoader.dispose();

	}

	/**
	 * Wraps one AssetManager. ToLoad holds the map-specific paths queued by the latest
	 * LoadMapResources, and IsEverythingOk and unload_game work from it.
	 */
	public class GameLoader {
		private AssetManager GameAssetManager;
		public ArrayList<String> ToLoad;

		public GameLoader() {
			GameAssetManager = new AssetManager();
			ToLoad = new ArrayList<String>();
			basics();
		}

		/**
		 * Only queues assets; loading happens through update. Blank lines and lines containing "*"
		 * are skipped, just as in BUILD_MAP_SPRITES.
		 */
		public void LoadMapResources(String mapfile) {
			ToLoad.clear();
			CURRENT_MP = mapfile;
			String line_data[] = Gdx.files.internal(mapfile).readString().split("\n");
			Gdx.app.log("", "\n");
			Gdx.app.log("mapsdk", "LOADING RESOURCE FOR MP FILE....");
			Gdx.app.log("", "\n");

			for (String line : line_data) {
				if ("".equals(line) || "".equals(line.trim()) || line.contains("*")) {
					continue;
				}
				if (line.toUpperCase().contains("BACKGROUND")) {
					// The colon sits inside the first ";" field, so the same offset applies to
					// that field. The id is used untrimmed and with its original case.
					String id_ref = line.split(";")[0].substring(line.indexOf(":") + 1);

					// A path already in the manager or already in ToLoad is not queued again, so a
					// background repeated across lines is queued once.
					if (!(GameAssetManager.containsAsset(GetBackgroundPathById(id_ref))) && line != null) {
						boolean exists = false;
						for (String a : ToLoad) {
							if (a.contains(GetBackgroundPathById(id_ref)))
								exists = true;
						}
						if (!exists) {
							String path = GetBackgroundPathById(id_ref).trim();
							if (path != null) {
								Gdx.app.log("mapsdk", "BACKGROUND: " + path);
								GameAssetManager.load(path, Texture.class);
								ToLoad.add(path);
							}

						}

					}
				}

				if (line.toUpperCase().contains("@SPRITE")) {
					String id_ref = line.split(",")[0].substring(line.indexOf(":") + 1);

					// The atlas path is the sprite path with ".spr" replaced case-sensitively:
					// ".../cat.spr" becomes ".../cat.atlas".
					if (!(GameAssetManager.containsAsset(GetSpritePathById(id_ref).replace(".spr", ".atlas"))) && line != null) {
						boolean exists = false;
						for (String a : ToLoad) {
							if (a.contains(GetSpritePathById(id_ref).replace(".spr", ".atlas")))
								exists = true;
						}

						if (!exists && id_ref != null) {
							Gdx.app.log("mapsdk", "SPRITE: " + GetSpritePathById(id_ref).replace(".spr", ".atlas"));
							GameAssetManager.load(GetSpritePathById(id_ref).replace(".spr", ".atlas"), TextureAtlas.class);
							ToLoad.add(GetSpritePathById(id_ref).replace(".spr", ".atlas"));
						}

					}

				}

			}

		}

		/**
		 * Sets the map without queuing anything, so BUILD_MAP_SPRITES can run on a map whose
		 * assets are already loaded.
		 */
		public void SET_MP(String mapfile) {

			CURRENT_MP = mapfile;

		}

		/**
		 * Clears all three lists and rereads CURRENT_MP, which must already be set. Each usable
		 * line goes to all three processors, and each one decides independently whether the line
		 * applies.
		 */
		public void BUILD_MAP_SPRITES() {

			SPRITES.clear();
			BACKGROUNDS.clear();
			PATHS.clear();

			String line_data[] = Gdx.files.internal(CURRENT_MP).readString().split("\n");
			Gdx.app.log("", "\n");
			Gdx.app.log("mapsdk", "BUILDIG SPRITES....");
			Gdx.app.log("", "\n");

			for (String line : line_data) {
				if ("".equals(line) || "".equals(line.trim()) || line.contains("*")) {
					continue;
				}
				ProcessHeader(line);
				ProcessSprites(line);
				ProcessPaths(line);

			}

		}

		public int getQueuedAssets() {
			return GameAssetManager.getQueuedAssets();
		}

		/**
		 * result turns false at the first path for which containsAsset returns false and stays
		 * false. An empty ToLoad gives true.
		 */
		public boolean IsEverythingOk() {
			boolean result = true;

			for (String s : ToLoad) {

				Gdx.app.log("mapsdk", "CONTAINS? " + s + " " + GameAssetManager.containsAsset(s));
				if (result && GameAssetManager.containsAsset(s)) {

					continue;
				}

				result = false;

			}

			Gdx.app.log("", "\n");
			Gdx.app.log("mapsdk", "IS EVYTHING OK? " + result);
			Gdx.app.log("", "\n");
			return result;

		}

		/**
		 * Runs from the constructor and only queues these fixed assets. Any exception while
		 * queueing exits the application.
		 */
		public void basics() {
			try {

				GameAssetManager.load("data/sprites/sheets/yellow.atlas", TextureAtlas.class);
				GameAssetManager.load("data/interface/wleves.png", Texture.class);
				GameAssetManager.load("data/interface/bar.png", Texture.class);
				GameAssetManager.load("data/interface/bc.png", Texture.class);
				GameAssetManager.load("data/interface/bb.png", Texture.class);
				GameAssetManager.load("data/interface/topf.png", Texture.class);
				GameAssetManager.load("data/interface/tries.png", Texture.class);
				GameAssetManager.load("data/interface/shop.png", Texture.class);
				GameAssetManager.load("data/interface/paper.png", Texture.class);
				GameAssetManager.load("data/interface/bl.png", Texture.class);
				GameAssetManager.load("data/interface/coin.png", Texture.class);
				GameAssetManager.load("data/interface/star.png", Texture.class);
				GameAssetManager.load("data/interface/points.png", Texture.class);
				GameAssetManager.load("data/interface/play.atlas", TextureAtlas.class);
				GameAssetManager.load("data/interface/mute.atlas", TextureAtlas.class);
				GameAssetManager.load("data/interface/exit.atlas", TextureAtlas.class);
				GameAssetManager.load("data/interface/title.png", Texture.class);
				GameAssetManager.load("data/interface/button.atlas", TextureAtlas.class);
				GameAssetManager.load("data/interface/adddf.png", Texture.class);
				GameAssetManager.load("data/interface/opts.png", Texture.class);
				GameAssetManager.load("data/interface/name.png", Texture.class);
				GameAssetManager.load("data/interface/rank.atlas", TextureAtlas.class);
				GameAssetManager.load("data/interface/reset.atlas", TextureAtlas.class);
				GameAssetManager.load("data/interface/ach.atlas", TextureAtlas.class);
				GameAssetManager.load("data/interface/shop.png", Texture.class);
				GameAssetManager.load("data/interface/rate.atlas", TextureAtlas.class);

				// The music track and the four sound effects take the platform's extension from
				// getPlatformSoundFormat.
				GameAssetManager.load("data/sound/bass" + MapBuilderClient.getPlatformSoundFormat(), Music.class);
				GameAssetManager.load("data/sound/ckick1" + MapBuilderClient.getPlatformSoundFormat(), Sound.class);
				GameAssetManager.load("data/sound/ckick2" + MapBuilderClient.getPlatformSoundFormat(), Sound.class);
				GameAssetManager.load("data/sound/correct" + MapBuilderClient.getPlatformSoundFormat(), Sound.class);
				GameAssetManager.load("data/sound/wrong" + MapBuilderClient.getPlatformSoundFormat(), Sound.class);

				GameAssetManager.load("data/sprites/sheets/Antelope_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Armadillo_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Bat_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Bear_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/BlueBird_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/BlueWhale_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Camel_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Cat_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Cheetah_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Chicken_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Cow200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Crab_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Crocodile_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Crow_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Deer_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Dog_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Dolphin_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Duck_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Elephant_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/FlyingFox_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Fox_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/frog_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Giraffe_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/heron_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Hippopotamus_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Horse_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Jelly200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Kangaroo_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Koala_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Lion_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Lizard_220.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Monkey-2_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Octopus_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Ostrich_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Owl_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Panda_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Peacock_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Pelican_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Penguin_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/pig-200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/PolarBear_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Rabbit_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Rattlesnake_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Rat_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Rhino_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Shark_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Sheep_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Snail_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Squid_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Squirrel_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Tarantula_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Tiger_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Toucan_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Turtle_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Vulture_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Walrus_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/Weasel_200.atlas", TextureAtlas.class);
				GameAssetManager.load("data/sprites/sheets/yellow.png", Texture.class);

			}

			catch (Exception e) {
				Gdx.app.exit();

			}
		}

		/**
		 * True only once update has finished loading that file.
		 */
		public boolean isAssetLoaded(String filename) {
			return GameAssetManager.isLoaded(filename);
		}

		public boolean isFinished() {
			return GameAssetManager.getProgress() == 1f;
		}

		/**
		 * Like the other getters, this throws if the file is not loaded with the requested type.
		 */
		public TextureAtlas getAtlas(final String fname) {
			return GameAssetManager.get(fname, TextureAtlas.class);
		}

		public Texture getTexture(final String fname) {
			return GameAssetManager.get(fname, Texture.class);
		}

		public BitmapFont getBitmapFont(final String fname) {
			return GameAssetManager.get(fname, BitmapFont.class);
		}

		/**
		 * Returns true once every queued asset has loaded.
		 */
		public boolean update() {
			return GameAssetManager.update();

		}

		public float getProgress() {
			return GameAssetManager.getProgress();
		}

		public Sound getSound(String fname) {
			return GameAssetManager.get(fname, Sound.class);
		}

		public Music getMusic(String fname) {
			return GameAssetManager.get(fname, Music.class);
		}

		/**
		 * The contains check means a path the manager does not know is ignored instead of being
		 * passed to unload.
		 */
		private void unload(String fname) {
			if (GameAssetManager.contains(fname)) {
				GameAssetManager.unload(fname);
			}

		}

		public void dispose() {

			if (GameAssetManager != null)
				GameAssetManager.dispose();

		}

		/**
		 * Unloads only the map-specific paths in ToLoad, so the base assets from basics stay
		 * loaded. ToLoad itself is cleared by the next LoadMapResources.
		 */
		public void unload_game() {

			Gdx.app.log("LOADER", "UNLOADING MAPA");
			for (String s : ToLoad) {

				unload(s);
				Gdx.app.log("UNLOAD", "FREE RESOURCE BUFFER: " + s);

			}

		}

	}// END LOADER

}
