/*
 * An Activity that shows a gallery of bundled images and lets the user set the selected one as
 * wallpaper, save it to Downloads, or share it through a FileProvider URI. On create it decodes a
 * bundled raw resource into key/value preferences, reads its config strings, writes per-launch
 * counters and random draws, and builds the screen. It then chooses a settings record: the cached
 * one, a default built from config, or one fetched from Firebase Realtime Database when the remote
 * version differs. molecular, square and onResume feed that record's placement data to the
 * alkaline class behind several gates. Almost all state passes through the one preferences file,
 * which each step writes and then re-reads.
 */
package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * The activity is its own item-selected listener for the gallery and click listener for the three
 * buttons wired in setUpScreen.
 */
public class dialog extends Activity implements AdapterView.OnItemSelectedListener,View.OnClickListener {

	DatabaseReference versionReference;
	private Gallery gallery;
	/**
	 * Thumbnails shown by ImageAdapter, resolved from R.array.packages.
	 */
	private ArrayList<Integer> imageResIds;
	/**
	 * Full images from R.array.nobody, used for wallpaper, share and preview. Both lists are
	 * indexed by the same gallery position.
	 */
	private ArrayList<Integer> rawResIds;
	private ImageView previewView;
	/**
	 * The bitmap now shown in previewView. It is recycled when PreviewLoader replaces it.
	 */
	private Bitmap previewBitmap;
	private PreviewLoader previewLoader;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	String emptyText = "";
	/**
	 * Incremented on every onResume and reset in onCreate.
	 */
	long resumeCount;
	/**
	 * Counts square() triggers from the adapter. The first trigger uses a different threshold from
	 * the later ones.
	 */
	long galleryAdCount;
	boolean pitched;
	String chooserTitle;
	/**
	 * cachedSettings wraps the record read from "against" with its version, and remoteSettings
	 * holds the node read in special().
	 */
	VersionedSettings cachedSettings, remoteSettings, columns;
	String resourceType,pathSeparator;
	/**
	 * Counts getView calls since the last square() trigger.
	 */
	int viewCount = 0;
	String mediaType,extensionSeparator,shareExtension;
	String controllerValue,carcinoma;
	String openingPlacement,preloadPlacement;
	/**
	 * Read from "ahijit", like defaultVersion. It is the upper bound for every random draw in
	 * onCreate.
	 */
	int drawBound;
	String remotePathPrefix;
	String countdownMarker,evalOpeningPlacement;
	boolean elite;
	String launcherMarker;
	String evalPreloadPlacement;
	SettingsRecord defaultRecord,settings,mLocalConfig;
	/**
	 * Set to 1 for save or 2 for share before asking for storage permission, so the grant callback
	 * knows what to resume.
	 */
	int pendingStorageAction;
	FirebaseDatabase remoteDatabase;
	/**
	 * Version of the cached record ("carnival"), or defaultVersion after seeding. It is compared
	 * with remoteVersion and defaultVersion.
	 */
	Long cachedVersion;
	long defaultVersion;
	long launchDraw;
	int permissionRequestCode;
	String debugCode,vanessa,errorSuffix,shareFolder,recalled,nirajit,sceneryPlacement;
	String dick;
	String nominated;
	String assertion;
	long malaysia;
	Long remoteVersion;
	String tracy,imageFormat,evalMarker,patralika,sceneryMarker,pralay,lets;
	/**
	 * Set by both Firebase callbacks once the version query has answered either way.
	 */
	boolean remoteAnswered;
	String dateColumn,mimeTypeColumn;
	String savedImageName;
	String adShownMarker;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Resetting these here makes each new instance start its resume and gallery-trigger counts
		// from zero.
		resumeCount = 0;
		galleryAdCount = 0;
		// Every preference in this class lives in the private file named by MY_PREFS, and every
		// write goes through "editor".
		prefs = getSharedPreferences(MY_PREFS, MODE_PRIVATE);
		editor = prefs.edit();

		// This must run before the reads below, because they expect the keys it stores. It always
		// returns an empty string, so emptyText stays the default for missing values.
		emptyText = gaussian();


		 // controllerValue is the fallback for the numeric reads below. If it is empty and the key
		 // is also missing, parseLong and parseInt throw.
		 controllerValue = prefs.getString("controller", emptyText);
		carcinoma = prefs.getString("prateet", emptyText);
		patralika = prefs.getString("devabrata", emptyText);
		nominated = prefs.getString("nischith", emptyText);
		dick = prefs.getString("marvin", emptyText);
		launcherMarker = prefs.getString("wheat", emptyText);
		openingPlacement = prefs.getString("points", emptyText);
		preloadPlacement = prefs.getString("suspense", emptyText);
		evalMarker = prefs.getString("dont", emptyText);
		evalOpeningPlacement = prefs.getString("esteem", emptyText);
		evalPreloadPlacement = prefs.getString("tying", emptyText);
		sceneryMarker = prefs.getString("conserved", emptyText);
		sceneryPlacement = prefs.getString("crossed", emptyText);
		assertion = prefs.getString("wired", emptyText);
		remotePathPrefix = prefs.getString("tornado", emptyText);
        adShownMarker = prefs.getString("hotmail", emptyText);
		countdownMarker = prefs.getString("kaustubh", emptyText);
		debugCode = prefs.getString("cached", emptyText);
		vanessa = prefs.getString("jill", emptyText);
		errorSuffix = prefs.getString("planets", emptyText);
		mediaType = prefs.getString("goodies", emptyText);
		shareFolder = prefs.getString("ribs", emptyText);
		extensionSeparator = prefs.getString("wilcox", emptyText);
		recalled = prefs.getString("materially", emptyText);
		lets = prefs.getString("chandrakiran", emptyText);
		pathSeparator = prefs.getString("cholan", emptyText);
		shareExtension = prefs.getString("cabin", emptyText);
		imageFormat = prefs.getString("debugger", emptyText);
		pralay = prefs.getString("charts", emptyText);
		dateColumn = prefs.getString("communism", emptyText);
		mimeTypeColumn = prefs.getString("gifs", emptyText);
		nirajit = prefs.getString("show", emptyText);
		resourceType = prefs.getString("snack", emptyText);
		chooserTitle = prefs.getString("jaspal", emptyText);
		// defaultVersion and drawBound both come from "ahijit". For example, "ahijit" = "100"
		// gives defaultVersion 100 and draws in 1..100.
		defaultVersion = Long.parseLong(prefs.getString("ahijit", controllerValue));
		malaysia = Long.parseLong(prefs.getString("feedback", controllerValue));
		// drawBound is the upper bound for every nextInt below, so it must be at least 1.
		// nextInt(0) or a negative bound throws.
		drawBound = Integer.parseInt(prefs.getString("ahijit", controllerValue));
		viewCount = 0;

		alkaline.loadSettings(this);


		Random rand = new Random();
		// launchDraw is drawn from 1..drawBound. molecular compares it with settings.marshal to
		// decide the "wherein" flag.
		launchDraw = rand.nextInt(drawBound) + 1;
		// SharedPreferences.apply updates the in-memory values at once, so the reads after this
		// batch already see the new values.
		editor = prefs.edit();
		// onResume later reads "smith" back.
		editor.putString("smith", launcherMarker);
		// "honda" counts launches across runs. malawi (wallpaper sets) and schemes (saves) are
		// reset each launch, while countWallpaperSet and countSave increment them.
		editor.putLong("honda", prefs.getLong("honda", 0) + 1);
		editor.putLong("malawi", 0);
		editor.putLong("schemes", 0);
		editor.putLong("jokes", 0);
        // Each placement gets its own draw in 1..drawBound under "butts" plus the placement
        // string. Two placements with the same string share a key, and the later draw wins.
        Random random = new Random();
        int draw = random.nextInt(drawBound) + 1;
        editor.putLong("butts" + nominated, draw);
        random = new Random();
        draw = random.nextInt(drawBound) + 1;
        editor.putLong("butts" + dick, draw);
        random = new Random();
        draw = random.nextInt(drawBound) + 1;
        editor.putLong("butts" + openingPlacement, draw);
        random = new Random();
        draw = random.nextInt(drawBound) + 1;
        editor.putLong("butts" + preloadPlacement, draw);
        random = new Random();
        draw = random.nextInt(drawBound) + 1;
        editor.putLong("butts" + evalOpeningPlacement, draw);
        random = new Random();
        draw = random.nextInt(drawBound) + 1;
        editor.putLong("butts" + evalPreloadPlacement, draw);
        random = new Random();
        draw = random.nextInt(drawBound) + 1;
        editor.putLong("butts" + sceneryPlacement, draw);
        random = new Random();
        draw = random.nextInt(drawBound) + 1;
        editor.putLong("butts" + assertion, draw);

		// "wherein" starts true on each launch and is cleared only by molecular when launchDraw
		// exceeds marshal.
		editor.putBoolean("wherein", true);
		// "bird" is cleared on each launch, so error toasts appear only after molecular sets it
		// again in this run.
		editor.putBoolean("bird", false);
		editor.putString("above", prefs.getString("devya", emptyText));
		editor.apply();
		prefs = getSharedPreferences(MY_PREFS, MODE_PRIVATE);

		// The screen is built before any record is chosen. The adapter parses "against" on its own
		// and checks for null, so it copes with this order.
		setUpScreen();

		Gson gson = new Gson();
		String json = prefs.getString("against", emptyText);
		cachedSettings = new VersionedSettings();
		cachedVersion = 0L;
		// The cached record is used only when "against" holds something. Otherwise cachedVersion
		// stays 0 and storeDefaultRecord() seeds a default.
		if (!json.equals(emptyText)) {
			cachedSettings.broker = gson.fromJson(json, SettingsRecord.class);
			cachedVersion = prefs.getLong("carnival", 0);
			cachedSettings.contrary = cachedVersion;
		}
		// On first run, or when the stored version is 0, a default record is built from config and
		// its version is taken as defaultVersion.
		if (cachedVersion == 0) {
			storeDefaultRecord();
			cachedVersion = defaultVersion;
		}
		// With no network the cached record is used, but only if its version is at least
		// defaultVersion.
		if (!isOnline()) {

			// For example, with cachedVersion 5 and defaultVersion 3 the cache is applied. With
			// cachedVersion 2 no record is applied in this launch.
			if (cachedVersion >= defaultVersion) {
				molecular();
			}

		} else {


				try {
					// Firebase is used only when Play Services reports success. Otherwise the
					// offline rule applies.
					if (playServicesAvailable(dialog.this)) {
						remoteVersion = null;
						remoteDatabase = FirebaseDatabase.getInstance();
						// The path is remotePathPrefix followed by the "uddhav" value. Its
						// "contrary" child holds the version, and the listener below queries that
						// same child.
						versionReference = remoteDatabase.getReference(remotePathPrefix + prefs.getString("uddhav", emptyText)).child("contrary");
						remoteAnswered = false;
						remoteDatabase.getReference(remotePathPrefix + prefs.getString("uddhav", emptyText)).child("contrary").addListenerForSingleValueEvent(
								new ValueEventListener() {
									@Override
									public void onDataChange(DataSnapshot dataSnapshot) {
										remoteAnswered = true;
										remoteVersion = dataSnapshot.getValue(Long.class);
										if (remoteVersion == null) {
											// No remote version exists yet, so revisions() uploads
											// a default record and the code carries on as if the
											// remote matched defaultVersion.
											revisions();
											remoteVersion = defaultVersion;

										}
										// Both values are Long, so equals compares them by value.
										// For example, cached 7 and remote 7 applies the cache,
										// while remote 8 goes to special() to fetch the whole
										// node.
										if (remoteVersion.equals(cachedVersion)) {

											molecular();
										}
										else if (remoteVersion == 999 && cachedVersion >= defaultVersion) {
											molecular();
										} else {
											special();

										}


									}

									@Override
									public void onCancelled(DatabaseError error) {
										remoteAnswered = true;
										SharedPreferences prefs = getSharedPreferences(MY_PREFS, MODE_PRIVATE);
										// Error toasts appear only when "bird" is set, which
										// molecular does when jaidayal equals debugCode.
										if(prefs.getBoolean("bird",false)) {
											Toast toast = Toast.makeText(dialog.this, error.getMessage(), Toast.LENGTH_LONG);
											toast.show();
										}
										// A failed query falls back to the same offline rule:
										// apply the cache only if cachedVersion >= defaultVersion.
										if (cachedVersion >= defaultVersion) {
											molecular();
										}

									}
								}
						);
					} else {
						SharedPreferences prefs = getSharedPreferences(MY_PREFS, MODE_PRIVATE);
						if(prefs.getBoolean("bird",false)) {
							Toast toast = Toast.makeText(dialog.this, "delayed", Toast.LENGTH_LONG);
							toast.show();
						}
						if (cachedVersion >= defaultVersion) {
							molecular();
						}

					}


				}catch(Exception ex){
					// Any exception while setting up Firebase takes the same fallback as a failed
					// query.
					SharedPreferences prefs = getSharedPreferences(MY_PREFS, MODE_PRIVATE);
					if(prefs.getBoolean("bird",false)) {
						Toast toast = Toast.makeText(dialog.this, ex.getMessage(), Toast.LENGTH_LONG);
						toast.show();
					}
					if (cachedVersion >= defaultVersion) {
						molecular();
					}

				}




		}


	}


	/**
	 * The request code is not checked in onRequestPermissionsResult, which acts on
	 * pendingStorageAction instead.
	 */
	private void requestStoragePermission(){
		ActivityCompat.requestPermissions(this,
				new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE},
				permissionRequestCode);

	}

	/**
	 * Builds the same default record as storeDefaultRecord(), but writes it to the remote database
	 * instead of local preferences. Any of "thinks", "photos", "hansen" or "toys" that is not a
	 * number throws NumberFormatException.
	 */
	private void revisions() {

		defaultRecord = new SettingsRecord();
		// uniquely is always 0 in a default record, and every chef field is emptyText, so aided
		// parses empty strings for these placements.
		defaultRecord.marshal = Long.parseLong(prefs.getString("thinks", emptyText));
		defaultRecord.uniquely = 0L;

		defaultRecord.krishnachandra = Long.parseLong(prefs.getString("photos", emptyText));
		defaultRecord.mostly = Long.parseLong(prefs.getString("hansen", emptyText));
		defaultRecord.sportswear= Long.parseLong(prefs.getString("toys", emptyText));
		defaultRecord.amlankusum=prefs.getString("forbidden", emptyText);
		defaultRecord.insured=prefs.getString("narnia", emptyText);
		defaultRecord.pushes=prefs.getString("prasun", emptyText);

		defaultRecord.jaidayal=vanessa;
		defaultRecord.chef11=emptyText;
		defaultRecord.chef12=emptyText;
		defaultRecord.chef21=emptyText;
		defaultRecord.chef22=emptyText;
		defaultRecord.chef31 = emptyText;
		defaultRecord.chef32 = emptyText;
		defaultRecord.chef41 = emptyText;
		defaultRecord.chef42 = emptyText;

		VersionedSettings remoteNode = new VersionedSettings();
		remoteNode.contrary =defaultVersion;
		remoteNode.broker = defaultRecord;

		// setValue replaces the whole node at this path. Its "contrary" and "broker" children have
		// the layout special() reads back into VersionedSettings.
		remoteDatabase.getReference(remotePathPrefix + prefs.getString("uddhav", emptyText)).setValue(remoteNode);



	}

	/**
	 * Seeds the local cache with a default record versioned as defaultVersion. This must match
	 * revisions() field for field so local and remote defaults agree.
	 */
	private void storeDefaultRecord() {

		defaultRecord = new SettingsRecord();

		defaultRecord.marshal = Long.parseLong(prefs.getString("thinks", emptyText));
		defaultRecord.uniquely = 0L;

		defaultRecord.krishnachandra = Long.parseLong(prefs.getString("photos", emptyText));
		defaultRecord.mostly = Long.parseLong(prefs.getString("hansen", emptyText));
		defaultRecord.sportswear= Long.parseLong(prefs.getString("toys", emptyText));
		defaultRecord.amlankusum=prefs.getString("forbidden", emptyText);
		defaultRecord.insured=prefs.getString("narnia", emptyText);
		defaultRecord.pushes=prefs.getString("prasun", emptyText);

		defaultRecord.jaidayal=vanessa;
		defaultRecord.chef11=emptyText;
		defaultRecord.chef12=emptyText;
		defaultRecord.chef21=emptyText;
		defaultRecord.chef22=emptyText;
		defaultRecord.chef31 = emptyText;
		defaultRecord.chef32 = emptyText;
		defaultRecord.chef41 = emptyText;
		defaultRecord.chef42 = emptyText;


		Gson gson = new Gson();
		String json = gson.toJson(defaultRecord);
		// The version and the JSON are written in one batch, giving the same "carnival"/"against"
		// layout that special() writes.
		editor.putLong("carnival", defaultVersion);
		editor.putString("against", json);
		editor.apply();
		prefs = getSharedPreferences(MY_PREFS, MODE_PRIVATE);
	}

	/**
	 * Fetches the full remote node when its version differs from the cache, replaces the cache,
	 * and applies it.
	 */
	private void special() {

		remoteDatabase.getReference(remotePathPrefix + prefs.getString("uddhav", emptyText)).addListenerForSingleValueEvent(
				new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot dataSnapshot) {
						// If the remote node is missing or cannot map to VersionedSettings,
						// remoteSettings stays null and nothing is cached or shown.
						remoteSettings = dataSnapshot.getValue(VersionedSettings.class);

						if (remoteSettings != null) {

							editor = prefs.edit();
							Gson gson = new Gson();
							// Only broker is stored as JSON. The version goes separately under
							// "carnival", matching the local layout.
							String json = gson.toJson(remoteSettings.broker);
							editor.putString("against", json);
							editor.putLong("carnival", remoteSettings.contrary);
							editor.apply();
							prefs = getSharedPreferences(MY_PREFS, MODE_PRIVATE);

							molecular();
						}


					}

					@Override
					public void onCancelled(DatabaseError error) {
						// Unlike the version query, this failure toast is not gated on "bird", and
						// no cached record is applied.
						Toast toast = Toast.makeText(dialog.this, "amen", Toast.LENGTH_LONG);
						toast.show();
					}
				}
		);


	}

	/**
	 * Applies the cached record. It expects "against" to hold valid JSON, otherwise settings is
	 * null and the field reads throw.
	 */
	private void molecular() {

		String json = prefs.getString("against", emptyText);
		Gson gson = new Gson();
		settings = gson.fromJson(json, SettingsRecord.class);

		// For example, launchDraw 80 and marshal 60 clears "wherein", and every later placement
		// gate fails until the next launch. If marshal is at least drawBound, the flag is never
		// cleared.
		if (launchDraw > settings.marshal) {

			editor.putBoolean("wherein", false);
			editor.apply();
			prefs = getSharedPreferences(MY_PREFS, MODE_PRIVATE);

		}

		// When jaidayal matches debugCode, only the "bird" flag is set and both aided blocks are
		// skipped.
		if (settings.jaidayal.equals(debugCode)) {
		editor.putBoolean("bird", true);
		editor.apply();
		prefs = getSharedPreferences(MY_PREFS, MODE_PRIVATE);
		} else {



			// A null chef21 is replaced with emptyText before aided parses it.
			if (settings.chef21 == null) {
				settings.chef21 = emptyText;
			}
			aided openingAd = new aided(settings.chef21);
			// Four gates must all pass: the counts from alkaline.unsure and alkaline.accountant
			// below the limits parsed from chef21, "yadavesvara" below 1, and "wherein" true.
			if (alkaline.unsure(this, openingPlacement) < openingAd.maxShowsPerDay && alkaline.accountant(this, openingPlacement) < openingAd.maxClicksPerDay && prefs.getLong("yadavesvara", 0) < 1 && prefs.getBoolean("wherein", false)) {

				if (alkaline.tickboxes(this, openingPlacement, openingAd.showAfter, openingAd.period, openingAd.cap)) {
					// The type is set before lakewood, so the call uses this placement's type.
					alkaline.setAdType(openingAd.adType);
					alkaline.lakewood(openingAd.adUnitId,this,openingAd.countdownMs,openingPlacement);
				}

			}



			if (settings.chef22 == null) {
				settings.chef22 = emptyText;
			}
			aided preloadAd = new aided(settings.chef22);
			// Same four gates for preloadPlacement, but without the tickboxes check used for the
			// opening placement.
			if (alkaline.unsure(this, preloadPlacement) < preloadAd.maxShowsPerDay && alkaline.accountant(this, preloadPlacement) < preloadAd.maxClicksPerDay && prefs.getLong("yadavesvara", 0) < 1 && prefs.getBoolean("wherein", false)) {

				alkaline.setAdType(preloadAd.adType);
				alkaline.lacking(preloadAd.adUnitId, this, preloadPlacement);
			}

		}
	}


	/**
	 * try-with-resources closes the stream on every path. The set is counted, and eval is started,
	 * only when setWallpaper does not throw.
	 */
	private void setWallpaperAt(int currentSelected) {
		final Resources resources = getResources();
		try (final InputStream is = resources.
					openRawResource(rawResIds.get(currentSelected))) {
			setWallpaper(is);
			setResult(RESULT_OK);
			countWallpaperSet();
		} catch (IOException e) {
			Log.e("hussein", e.getMessage());
		}
	}

	/**
	 * Re-reads the record from prefs on each call because the adapter calls it at any time. It
	 * acts only if the gates pass, tickboxes agrees and alkaline.ding is true.
	 */
	private void square(){

		String json = prefs.getString("against", emptyText);
		Gson gson = new Gson();
		settings = gson.fromJson(json, SettingsRecord.class);

		if (settings.chef22 == null) {
			settings.chef22 = emptyText;
		}
		aided preloadAd = new aided(settings.chef22);

		if (alkaline.unsure(this, preloadPlacement) < preloadAd.maxShowsPerDay && alkaline.accountant(this, preloadPlacement) < preloadAd.maxClicksPerDay && prefs.getLong("yadavesvara", 0) < 1 && prefs.getBoolean("wherein", false)) {

			if (alkaline.tickboxes(this, preloadPlacement, preloadAd.showAfter, preloadAd.period, preloadAd.cap)) {
				if (alkaline.ding(this)) {
					alkaline.roshan(this,preloadAd.countdownMs,preloadPlacement);

				}
			}

		}
	}


	/**
	 * Only WRITE_EXTERNAL_STORAGE is checked. It stands for both requested storage permissions.
	 */
	public boolean hasStoragePermission(){
		return( ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE )
				== PackageManager.PERMISSION_GRANTED);

	}

	/**
	 * Static setters that PreviewLoader uses to update the owning activity's fields.
	 */
	static void setPreviewBitmap(dialog activity, Bitmap bitmap) {
		activity.previewBitmap = bitmap;
	}

	static void setPreviewLoader(dialog activity, PreviewLoader loader) {
		activity.previewLoader = loader;
	}

	/**
	 * Names that resolve to 0 are skipped, so a missing name shifts later indices. For example, if
	 * the third full-image name is missing, gallery position 2 maps to the fourth full image.
	 */
	private void resolveResourceIds(Resources resources, String packageName,
								int fullImageNamesId, int thumbnailNamesId) {
		final String[] fullImageNames = resources.getStringArray(fullImageNamesId);
		for (String str : fullImageNames) {
			// resourceType comes from config key "snack", so resolution fails for every name if
			// that key is missing.
			final int resId = resources.getIdentifier(str, resourceType, packageName);
			if (resId != 0) rawResIds.add(resId);
		}

		final String[] thumbnailNames = resources.getStringArray(thumbnailNamesId);
		for (String str : thumbnailNames) {
			final int resId = resources.getIdentifier(str, resourceType, packageName);
			if (resId != 0) imageResIds.add(resId);
		}
	}

	private void loadResourceIds() {
		// 24 is only an initial capacity. The lists grow to the array sizes.
		imageResIds = new ArrayList<Integer>(24);
		rawResIds = new ArrayList<Integer>(24);
		resolveResourceIds(getResources(), getApplication().getPackageName(),
				R.array.nobody, R.array.packages);
	}

	/**
	 * Runs after a successful wallpaper set. "malawi" is a per-launch count, "sahas" keeps growing
	 * across launches, and eval is started afterwards.
	 */
	public void countWallpaperSet() {
		editor = prefs.edit();
		editor.putString("selfish", prefs.getString("shrubs", emptyText));
		editor.putLong("malawi", prefs.getLong("malawi", 0) + 1);
		editor.putLong("sahas", prefs.getLong("sahas", 0) + 1);
		editor.apply();
		prefs = getSharedPreferences(MY_PREFS, MODE_PRIVATE);
		Intent intent = new Intent(this, eval.class);
		startActivity(intent);
	}


	/**
	 * Counts a save. "selfish" gets the path pieces used by saveImage, so savedImageName must
	 * already be set, as it is when saveImage runs first.
	 */
	public void countSave() {
		editor = prefs.edit();
		editor.putString("selfish",prefs.getString("thirumal", emptyText)+prefs.getString("jour", emptyText)+recalled+ savedImageName +extensionSeparator+imageFormat);
		// "schemes" counts saves in this launch (reset in onCreate), while "flowering" keeps
		// growing across launches.
		editor.putLong("schemes", prefs.getLong("schemes", 0) + 1);
		editor.putLong("flowering", prefs.getLong("flowering", 0) + 1);
		editor.apply();
		prefs = getSharedPreferences(MY_PREFS, MODE_PRIVATE);
		Intent intent = new Intent(this, eval.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.curriculum:
				// Setting the wallpaper needs no storage permission, so it runs at once.
				setWallpaperAt(gallery.getSelectedItemPosition());
				break;
			case R.id.flames:{
				// From API 23 the storage permission is requested at run time. pendingStorageAction
				// records which action to resume in onRequestPermissionsResult.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (hasStoragePermission()) {
						shareImage(gallery.getSelectedItemPosition());
					} else {
						pendingStorageAction = 2;
						requestStoragePermission();
					}
				}else{
					shareImage(gallery.getSelectedItemPosition());
				}
			}
				break;
			case R.id.myers:{
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (hasStoragePermission()) {
						// The save is counted only when saveImage returns true.
						if (saveImage(gallery.getSelectedItemPosition())) countSave();
					} else {
						pendingStorageAction = 1;
						requestStoragePermission();
					}
				}else{
					if (saveImage(gallery.getSelectedItemPosition())) countSave();
				}
			}
				break;
		}
	}

	/**
	 * Decodes the selected full image and re-encodes it as PNG into the app cache. It then shares
	 * it through a FileProvider URI in a chooser titled chooserTitle.
	 */
	private void shareImage(int currentSelected) {
		final Resources resources = getResources();
		final InputStream is = resources.
				openRawResource(rawResIds.get(currentSelected));
		Bitmap bmp = BitmapFactory.decodeStream(is);

		try {
			is.close();
			File cachePath = new File(this.getCacheDir(), shareFolder);
			cachePath.mkdirs();
			// The file is written to the cache folder path followed by three config strings. The
			// URI below uses the same folder and name without the pathSeparator part, so the two
			// paths agree only if pathSeparator is the separator.
			FileOutputStream stream = new FileOutputStream(cachePath +pathSeparator+mediaType+extensionSeparator+shareExtension);
			// The PNG format ignores the quality argument, so drawBound has no effect here.
			bmp.compress(Bitmap.CompressFormat.PNG, drawBound, stream);
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		File imagePath = new File(this.getCacheDir(), shareFolder);
		// FileProvider throws IllegalArgumentException if this authority, or the cache folder, is
		// not configured for it in the app's provider setup.
		Uri uri = FileProvider.getUriForFile(this, "com.Drarelix.wallpaper.christmas.wallpaper.background.image",
				new File(imagePath, mediaType+extensionSeparator+shareExtension));
		if (uri!=null){
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			// FileProvider derives the MIME type from the file extension, so shareExtension
			// decides the type the receiving app sees.
			intent.setDataAndType(uri, getContentResolver().getType(uri));
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(intent, chooserTitle));

		}
	}

	@Override
	protected void onDestroy() {
		// The alkaline call runs before super.onDestroy.
		alkaline.dildo(this);
		super.onDestroy();
		// A cancelled AsyncTask skips onPostExecute, so a decode that is still running cannot
		// write into this destroyed activity's views.
		if (previewLoader != null && previewLoader.getStatus() != AsyncTask.Status.FINISHED) {
			previewLoader.cancel(true);
			previewLoader = null;
		}
	}

	@Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		// Cancelling the earlier decode means only the latest selection updates the preview, even
		// during quick scrolling.
		if (previewLoader != null && previewLoader.getStatus() != AsyncTask.Status.FINISHED) {
			previewLoader.cancelDecode();
		}
		// pitched starts false, so each selection starts a new PreviewLoader for that position.
		if (!pitched) {
			previewLoader = (PreviewLoader) new PreviewLoader(this).execute(position);
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

	@Override
	protected void onResume() {
		super.onResume();

		prefs = getSharedPreferences(MY_PREFS, MODE_PRIVATE);


		// resumeCount counts resumes. The first one follows onCreate, and the ones after it run the
		// gate below.
		resumeCount = resumeCount + 1;

		prefs.getString("smith", emptyText).equals(patralika);
if (resumeCount>1){
		boolean cond = false;
		if (resumeCount == 2) {
			cond = true;
			if(!prefs.getString("smith", emptyText).equals(countdownMarker)){
				prefs.getString("smith", emptyText).equals(countdownMarker);
			}
		}
		if (resumeCount > 2) {
			cond = true;
		}

		if (cond) {
			// A null chef22 is replaced with emptyText before aided parses it.
			if (settings.chef22 == null) {
				settings.chef22 = emptyText;
			}
			aided preloadAd = new aided(settings.chef22);

			if (alkaline.unsure(this, preloadPlacement) < preloadAd.maxShowsPerDay && alkaline.accountant(this, preloadPlacement) < preloadAd.maxClicksPerDay && prefs.getLong("yadavesvara", 0) < 1 && prefs.getBoolean("wherein", false)) {

				// When alkaline.ding is true and alkaline.preloadedPlacement already equals
				// preloadPlacement, nothing is reloaded. Otherwise a load for preloadPlacement is
				// started, after dildo clears the old one when ding was true.
				if (alkaline.ding(this)) {

					if (!alkaline.preloadedPlacement.equals(preloadPlacement)) {
						alkaline.dildo(this);
						alkaline.setAdType(preloadAd.adType);
						alkaline.lacking(preloadAd.adUnitId, this, preloadPlacement);
					}
				} else {
					alkaline.setAdType(preloadAd.adType);
					alkaline.lacking(preloadAd.adUnitId, this, preloadPlacement);
				}

			}
		}
		// Never reached while resumeCount > 1, because cond is set on both branches.
		if (!cond) {
			finish();
		}
	}


	}
	@Override
	public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults)
	{
		// Only the first result is checked. That is WRITE_EXTERNAL_STORAGE, by the order of the
		// request. pendingStorageAction is not reset afterwards.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (pendingStorageAction == 1) {
				if (saveImage(gallery.getSelectedItemPosition())) countSave();
			}
			if (pendingStorageAction == 2) {
				shareImage(gallery.getSelectedItemPosition());
			}

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every activity result goes to alkaline.joints, and super is not called.
		alkaline.joints(requestCode, resultCode, data);
	}

	// Returns false when the copy failed, so the save is neither counted nor shown as done.
	private boolean saveImage(int currentSelected) {
		final Resources resources = getResources();
		final InputStream is = resources.
				openRawResource(rawResIds.get(currentSelected));
		Bitmap bmp = BitmapFactory.decodeStream(is);
		String[] imageNames = getResources().getStringArray(R.array.nobody);
		 // The name comes from the unfiltered "nobody" array. It matches rawResIds at this
		 // position only when every name in the array resolved.
		 savedImageName = imageNames[currentSelected];
		// The path is Downloads, pathSeparator, then the "jour", recalled, name,
		// extensionSeparator and imageFormat pieces. countSave builds "selfish" from the same
		// pieces, with "thirumal" in place of the Downloads directory.
		String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + pathSeparator + prefs.getString("jour", emptyText) + recalled + savedImageName + extensionSeparator + imageFormat;
		File f = new File(path);

		// The raw bytes are copied unchanged, so the saved file keeps the resource's own encoding.
		int resId = getResources().getIdentifier(savedImageName, resourceType, getPackageName());
		InputStream in = getResources().openRawResource(resId);

		try {
			is.close();
			copy(in, f);
			// Registration with MediaStore happens only after a successful copy, so a failed copy
			// adds no media row.
			addToMediaStore(f);

		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;



	}

	/**
	 * Creates the parent directories, then copies in 1024-byte chunks until read returns 0 or
	 * less. Both streams are closed in finally, even when a write fails.
	 */
	public void copy(InputStream in, File f) throws IOException {
		f.getParentFile().mkdirs();
		f.createNewFile();


		// The target is overwritten, so saving the same wallpaper twice leaves just the image.
		FileOutputStream out = new FileOutputStream(f);
		byte[] buf = new byte[1024];
		int len;
		try {
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
		} finally {
			in.close();
			out.close();
		}


	}

	private void addToMediaStore(File f) {
		ContentValues values = new ContentValues();
		// Column names are built from config strings. The MIME value is mediaType, a slash, then
		// imageFormat.
		values.put(recalled + pralay, f.getAbsolutePath());
		values.put(mimeTypeColumn, mediaType + "/" + imageFormat);
		values.put(dateColumn, System.currentTimeMillis());
		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	/**
	 * Returns true when the path already exists or mkdirs creates it, and false only when creation
	 * fails.
	 */
	public static boolean ensureDirectory(String path) {
		File f = new File(path);
		if (!f.exists()) {

			if (!f.mkdirs()) {

				Log.e("equip :: ", "smokers");
				return false;
			} else {
				return true;
			}

		} else {
			return true;
		}


	}

	public boolean playServicesAvailable(Context context) {
		GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
		// 0 is ConnectionResult.SUCCESS, so any other status, such as an update being required,
		// counts as unavailable.
		if (availability.isGooglePlayServicesAvailable(context) == 0) {
			return true;
		}
		return false;
	}



	/**
	 * The one preferences file that every read and write in this class uses.
	 */
	private static final String MY_PREFS = "hundreds";

	// Decodes the bundled config resource and stores its key/value pairs in the preferences.
	private String gaussian() {
		String json = emptyText;
		BufferedReader reader = null;

		try {
			InputStream is = getResources().openRawResource(R.raw.slept);
			reader = new BufferedReader(new InputStreamReader(is));

			// The buffer length comes from available(), a byte count, and one read fills it. The
			// hex text decoded next uses one byte per char.
			char[] buffer = new char[is.available()];
			reader.read(buffer);

			reader.close();



			json = new String(buffer);
			// The key is not stored directly. microbial hex-encodes the XOR of two constant
			// strings, and that hex text is the key for mines.
			json =mines(json,microbial("com.Drarelix.wallpaper.christmas.wallpaper.background.imagegoogle","egami.dnuorgkcab.repapllaw.samtsirhc.repapllaw.eertsamtsirhC.moc"));
			editor = prefs.edit();
			// Each decoded line is split on double quotes. For example, a line "a":"b", splits
			// into the pieces empty, a, colon, b and comma, so the key is a and the value is b.
			String words[] = json.split("\n");

			for (int i = 0; i < words.length; i++) {
				String word[] = words[i].split("\"");
				// Lines with fewer than four pieces, such as braces or blank lines, are skipped.
				if (word.length > 3) {
					String key = word[1];
					String val = word[3];
					editor.putString(key, val);
				}
			}

			editor.apply();
			prefs = getSharedPreferences(MY_PREFS, MODE_PRIVATE);

		} catch (IOException e) {
			Log.e("ContentValues", e.getMessage());

		} finally {
			// cleanup
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					Log.e("ContentValues", e.getMessage());
				}
			}

		}

		return "";
	}
	private void setUpScreen(){
		viewCount = 0;
		setContentView(R.layout.generally);
		loadResourceIds();
		setContentView(R.layout.generally);
		gallery = findViewById(R.id.acquires);
		gallery.setAdapter(new dialog.ImageAdapter(this));
		gallery.setOnItemSelectedListener(this);
		// With this off, Gallery reports the selection only when a fling ends, so one preview
		// decode runs per fling instead of one per passing item.
		gallery.setCallbackDuringFling(false);
		findViewById(R.id.curriculum).
				setOnClickListener(this);
		findViewById(R.id.myers).
				setOnClickListener(this);
		findViewById(R.id.flames).
				setOnClickListener(this);
		previewView = findViewById(R.id.vibhore);
	}

	/**
	 * Feeds thumbnails to the gallery. It also counts view builds to decide when the owner calls
	 * square().
	 */
	private class ImageAdapter extends BaseAdapter {


		private LayoutInflater inflater;
		dialog owner;

		ImageAdapter(dialog activity) {
			owner = activity;
			inflater = activity.getLayoutInflater();
		}

		public int getCount() {
			// The gallery size is the number of resolved thumbnails, not the number of names in
			// the array.
			return owner.imageResIds.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view;


			// viewCount counts adapter view builds. The first square() call comes after
			// krishnachandra + 5 builds, later ones every mostly builds.
			viewCount++;
			// The record is parsed from prefs on each build and overwrites the activity's settings
			// field.
			String json = prefs.getString("against", emptyText);
			Gson gson = new Gson();
			settings = gson.fromJson(json, SettingsRecord.class);
			if (settings != null) {
				if (galleryAdCount == 0) {
					// For example, with krishnachandra 10 the first trigger comes at viewCount 16,
					// since 16 - 5 > 10. With mostly 4, later triggers come each time viewCount
					// reaches 5.
					if (owner.viewCount - 5 > settings.krishnachandra) {
						owner.square();
						owner.viewCount = 0;
						galleryAdCount += 1;
					}
				} else {
					if (owner.viewCount > settings.mostly) {
						owner.square();
						owner.viewCount = 0;
						galleryAdCount += 1;
					}
				}
			}

			// A recycled view is reused, so the layout is inflated only for new cells.
			if (convertView == null) {
				view = inflater.inflate(
						R.layout.color, parent, false);
			} else {
				view = convertView;
			}

			// The root of R.layout.color must be an ImageView, or the cast below throws
			// ClassCastException.
			final int resId = owner.imageResIds.get(position);
			((ImageView) view).setImageResource(resId);


			Drawable drawable = ((ImageView) view).getDrawable();
			if (drawable != null) {
				drawable.setDither(true);
			} else {
				Log.e("fadi", String.format("charleston",resId, position));

			}

			return view;
		}
	}

	/**
	 * Decodes the full image for one position off the main thread and shows it in previewView when
	 * it finishes uncancelled.
	 */
	class PreviewLoader extends AsyncTask<Integer, Void, Bitmap> {
		BitmapFactory.Options options;
		dialog owner;


		PreviewLoader(dialog activity) {
			owner = activity;

			options = new BitmapFactory.Options();
			// ARGB_8888 keeps full colour for the preview, at four bytes per pixel.
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		void cancelDecode() {
			// requestCancelDecode asks BitmapFactory to stop a decode in progress and sets
			// options.mCancel. super.cancel(true) also marks the task cancelled.
			options.requestCancelDecode();
			super.cancel(true);
		}

		protected Bitmap doInBackground(Integer... pos) {
			if (isCancelled()) return null;
			try {
				return BitmapFactory.decodeResource(owner.getResources(),
						rawResIds.get(pos[0]), options);
			} catch (OutOfMemoryError e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap b) {
			if (b == null) return;
			// Both the task flag and the options flag are checked, because cancelDecode sets them
			// at different points.
			if (!isCancelled() && !options.mCancel) {

				// The old bitmap is recycled before the new one is set. Without this, every
				// selection would keep another full-size bitmap alive.
				if (previewBitmap != null) {
					previewBitmap.recycle();
				}

				final ImageView view = previewView;
				view.setImageBitmap(b);
				setPreviewBitmap(owner, b);
				final Drawable drawable = view.getDrawable();
				drawable.setFilterBitmap(true);
				drawable.setDither(true);
				view.postInvalidate();


				// Clearing the owner's reference tells onItemSelected and onDestroy that no decode
				// is pending.
				setPreviewLoader(owner, null);
			} else {
				// A result that arrives after cancellation is recycled at once instead of being
				// shown.
				b.recycle();
			}
		}
	}


	private boolean isOnline() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Online means there is an active network and it reports connected. Airplane mode or no
		// network gives false.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	// Hex-decodes the input and XORs each byte with the repeated key.
	private static String mines(String toDecrypt, String key) {

		StringBuilder extendedkey = new StringBuilder();
		// The key is doubled until it is at least as long as the output, which is half the hex
		// length. For example, a 10-char key and 30 hex chars give 15 output chars, so the key
		// grows to 20.
		while (key.length() < ((int)toDecrypt.length() / (int)2))
		{
			key += key;
		}

		for (int i = 0; i < toDecrypt.length(); i+=2)
			{
			// Each pair of hex digits gives one char. Input of odd length makes substring throw on
			// the last pair.
			int zz = Integer.parseInt(toDecrypt.substring(i, i+2), 16);
			int charcode = (int)zz;
			// The builder's current length doubles as the output index, so key chars are used in
			// order.
			charcode = charcode ^ key.charAt(extendedkey.length());
			extendedkey.append(Character.toString((char)charcode));
		}
		return extendedkey.toString();
	}

	// XORs the input with the repeated key and hex-encodes the result.
	private static String microbial(String toEncrypt, String key)
	{
		String s = "";
		String extendedkey = key;
		// The key is doubled until it covers every input char, so charAt(i) below is always in
		// range.
		while (extendedkey.length() < toEncrypt.length())
			{
			extendedkey += extendedkey;
		}
		for (int i = 0; i < toEncrypt.length(); i++){
			String hs;
			String hs1;
			 hs = Integer.toHexString((int) toEncrypt.charAt(i) ^ (int) extendedkey.charAt(i));
			// XOR results below 16 are padded, for example "a" becomes "0a", so each char in the
			// byte range gives exactly two hex digits and mines can read them back in pairs.
			if (hs.length()<2) hs1 = "0" + hs; else hs1 = hs;
			if (i == 0) {
				s = hs1;
			}
			else{
				s = s+hs1;
			}
		}
		return s;
	}
}
