package com.Drarelix.wallpaper.christmas.wallpaper.background.image;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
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
 * Wallpaper picker screen. Reads a bundled config into preferences, syncs a remote record with the
 * local copy when online, and drives the gallery, preview, set, share and save actions.
 */
public class dialog extends Activity implements AdapterView.OnItemSelectedListener,View.OnClickListener {

	DatabaseReference patrol;
	private Gallery gallery;
	private ArrayList<Integer> imageResIds;
	private ArrayList<Integer> rawResIds;
	private ImageView previewView;
	private Bitmap previewBitmap;
	private PreviewLoader previewLoader;
	SharedPreferences aggressive;
	SharedPreferences.Editor late;
	String blvd = "";
	long itself;
	long apartment;
	boolean pitched;
	String zev;
	kaaliya boundary, civic, columns;
	String otherwise,sectional;
	int choosing = 0;
	String velan,clemson,contacted;
	String exotic,carcinoma;
	String importer,deposited;
	int nonlinear;
	String contempt;
	String statue,membranes;
	boolean elite;
	String alliance;
	String tied;
	scotland annie,channels,mLocalConfig;
	int expedited;
	FirebaseDatabase lever;
	Long lanka;
	long filing;
	long abatement;
	int assessment;
	String concerto,vanessa,gratis,ved,recalled,nirajit,casting;
	String dick;
	String nominated;
	String assertion;
	long malaysia;
	Long achalendra;
	String tracy,vishwambhar,pope,patralika,graceful,pralay,lets;
	boolean holden;
	String spruce,balancing;
	String administer;
	String ibid;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		itself = 0;
		apartment = 0;
		// Every preference in this class lives in the private file named by MY_PREFS, and every
		// write goes through "late".
		aggressive = getSharedPreferences(MY_PREFS, MODE_PRIVATE);
		late = aggressive.edit();

		// This must run before the reads below, because they expect the keys it stores. It always
		// returns an empty string, so blvd stays the default for missing values.
		blvd = gaussian();


		 exotic = aggressive.getString("controller", blvd);
		carcinoma = aggressive.getString("prateet", blvd);
		patralika = aggressive.getString("devabrata", blvd);
		nominated = aggressive.getString("nischith", blvd);
		dick = aggressive.getString("marvin", blvd);
		alliance = aggressive.getString("wheat", blvd);
		importer = aggressive.getString("points", blvd);
		deposited = aggressive.getString("suspense", blvd);
		pope = aggressive.getString("dont", blvd);
		membranes = aggressive.getString("esteem", blvd);
		tied = aggressive.getString("tying", blvd);
		graceful = aggressive.getString("conserved", blvd);
		casting = aggressive.getString("crossed", blvd);
		assertion = aggressive.getString("wired", blvd);
		contempt = aggressive.getString("tornado", blvd);
        ibid = aggressive.getString("hotmail", blvd);
		statue = aggressive.getString("kaustubh", blvd);
		concerto = aggressive.getString("cached", blvd);
		vanessa = aggressive.getString("jill", blvd);
		gratis = aggressive.getString("planets", blvd);
		velan = aggressive.getString("goodies", blvd);
		ved = aggressive.getString("ribs", blvd);
		clemson = aggressive.getString("wilcox", blvd);
		recalled = aggressive.getString("materially", blvd);
		lets = aggressive.getString("chandrakiran", blvd);
		sectional = aggressive.getString("cholan", blvd);
		contacted = aggressive.getString("cabin", blvd);
		vishwambhar = aggressive.getString("debugger", blvd);
		pralay = aggressive.getString("charts", blvd);
		spruce = aggressive.getString("communism", blvd);
		balancing = aggressive.getString("gifs", blvd);
		carcinoma = aggressive.getString("prateet", blvd);
		nirajit = aggressive.getString("show", blvd);
		otherwise = aggressive.getString("snack", blvd);
		zev = aggressive.getString("jaspal", blvd);
		// A missing "ahijit" falls back to the "controller" value. If neither holds a number,
		// parseLong throws and onCreate fails.
		filing = Long.parseLong(aggressive.getString("ahijit", exotic));
		malaysia = Long.parseLong(aggressive.getString("feedback", exotic));
		// nonlinear is the upper bound for every nextInt below, so it must be at least 1.
		// nextInt(0) or a negative bound throws.
		nonlinear = Integer.parseInt(aggressive.getString("ahijit", exotic));
		nonlinear = Integer.parseInt(aggressive.getString("ahijit", exotic));
		try {
			PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
			int ver = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		choosing = 0;

		alkaline.relaxing(this);


		Random rand = new Random();
		// abatement is drawn from 1..nonlinear. molecular compares it with channels.marshal to
		// decide the "wherein" flag.
		long n = rand.nextInt(nonlinear) + 1;
		abatement = n;
		late = aggressive.edit();
		late.putString("smith", alliance);
		// "honda" counts activity launches. The counters below are reset to 0 on every launch.
		late.putLong("honda", aggressive.getLong("honda", 0) + 1);
		late.putLong("malawi", 0);
		late.putLong("schemes", 0);
		late.putLong("jokes", 0);
        Random rand1 = new Random();
        int number1_value = rand1.nextInt(nonlinear) + 1;
        // Each "butts" key is suffixed with a configured id, so a duplicate id overwrites the
        // earlier draw.
        late.putLong("butts" + nominated, (long)number1_value);
        rand1 = new Random();
        number1_value = rand1.nextInt(nonlinear) + 1;
        late.putLong("butts" + dick, (long)number1_value);
        rand1 = new Random();
        number1_value = rand1.nextInt(nonlinear) + 1;
        late.putLong("butts" + importer, (long)number1_value);
        rand1 = new Random();
        number1_value = rand1.nextInt(nonlinear) + 1;
        late.putLong("butts" + deposited, (long)number1_value);
        rand1 = new Random();
        number1_value = rand1.nextInt(nonlinear) + 1;
        late.putLong("butts" + membranes, (long)number1_value);
        rand1 = new Random();
        number1_value = rand1.nextInt(nonlinear) + 1;
        late.putLong("butts" + tied, (long)number1_value);
        rand1 = new Random();
        number1_value = rand1.nextInt(nonlinear) + 1;
        late.putLong("butts" + casting, (long)number1_value);
        rand1 = new Random();
        number1_value = rand1.nextInt(nonlinear) + 1;
        late.putLong("butts" + assertion, (long)number1_value);

		// "wherein" starts true on each launch and is cleared only by molecular when abatement
		// exceeds marshal.
		late.putBoolean("wherein", true);
		late.putBoolean("bird", false);
		late.putString("above", aggressive.getString("devya", blvd));
		// apply() writes asynchronously, but the in-memory values are visible to getString on the
		// same preferences file at once.
		late.apply();
		aggressive = getSharedPreferences(MY_PREFS, MODE_PRIVATE);

		// The layout and gallery are built before the sync logic, so the gallery works even if no
		// remote data ever arrives.
		rehearsal();

		Gson gson1 = new Gson();
		String json = aggressive.getString("against", blvd);
		boundary = new kaaliya();
		lanka = 0l;
		// The cached record is used only when "against" holds something. Otherwise lanka stays 0
		// and spoke() seeds a default.
		if (!json.equals(blvd)) {
			boundary.broker = gson1.fromJson(json, scotland.class);
			lanka = aggressive.getLong("carnival", 0);
			boundary.contrary = lanka;
		}
		// On first run, or when the stored version is 0, a default record is built from config and
		// its version is taken as filing.
		if (lanka == 0) {
			spoke();
			lanka = filing;
		}
		// With no network the cached record is used, but only if its version is at least filing.
		if (!roosevelt()) {

			if (lanka >= filing) {
				molecular();
			}

		} else {


				try {
					if (mansfield(dialog.this)) {
						achalendra = null;
						lever = FirebaseDatabase.getInstance();
						// The remote path is the "tornado" value followed by the "uddhav" value.
						// "contrary" holds the remote version number.
						patrol = lever.getReference(contempt + aggressive.getString("uddhav", blvd)).child("contrary");
						holden = false;
						lever.getReference(contempt + aggressive.getString("uddhav", blvd)).child("contrary").addListenerForSingleValueEvent(
								new ValueEventListener() {
									@Override
									public void onDataChange(DataSnapshot dataSnapshot) {
										holden = true;
										achalendra = dataSnapshot.getValue(Long.class);
										if (achalendra == null) {
											// No remote version exists yet, so revisions() uploads
											// a default record and the code carries on as if the
											// remote matched filing.
											revisions();
											achalendra =new Long( filing);

										}
										if (achalendra.equals(lanka)) {

											molecular();
										}
										else if (achalendra == 999 && lanka >= filing) {
											molecular();
										} else {
											// A different version triggers download of the full
											// remote record, which replaces the local cache.
											special();

										}


									}

									@Override
									public void onCancelled(DatabaseError error) {
										holden = true;
										SharedPreferences aggressive = getSharedPreferences(MY_PREFS, MODE_PRIVATE);
										// Error toasts appear only when "bird" is set, which
										// molecular does when jaidayal equals concerto.
										if(aggressive.getBoolean("bird",false)) {
											Toast t1 = Toast.makeText(dialog.this, error.getMessage(), Toast.LENGTH_LONG);
											t1.show();
										}
										if (lanka >= filing) {
											molecular();
										}

									}
								}
						);
					} else {
						SharedPreferences aggressive = getSharedPreferences(MY_PREFS, MODE_PRIVATE);
						if(aggressive.getBoolean("bird",false)) {
							Toast t1 = Toast.makeText(dialog.this, "delayed", Toast.LENGTH_LONG);
							t1.show();
						}
						if (lanka >= filing) {
							molecular();
						}

					}


				}catch(Exception ex){
					SharedPreferences aggressive = getSharedPreferences(MY_PREFS, MODE_PRIVATE);
					if(aggressive.getBoolean("bird",false)) {
						Toast t1 = Toast.makeText(dialog.this, ex.getMessage(), Toast.LENGTH_LONG);
						t1.show();
					}
					if (lanka >= filing) {
						molecular();
					}

				}




		}


	}


	private void tion(){
		ActivityCompat.requestPermissions(this,
				new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE},
				assessment);

	}

	/**
	 * Builds the same default record as spoke(), but writes it to the remote database instead of
	 * local preferences. Any of "thinks", "photos", "hansen" or "toys" that is not a number throws
	 * NumberFormatException.
	 */
	private void revisions() {

		annie = new scotland();
		annie.marshal = Long.parseLong(aggressive.getString("thinks", blvd));
		annie.uniquely = 0L;

		annie.krishnachandra = Long.parseLong(aggressive.getString("photos", blvd));
		annie.mostly = Long.parseLong(aggressive.getString("hansen", blvd));
		annie.sportswear= Long.parseLong(aggressive.getString("toys", blvd));
		annie.amlankusum=aggressive.getString("forbidden", blvd);
		annie.insured=aggressive.getString("narnia", blvd);
		annie.pushes=aggressive.getString("prasun", blvd);

		annie.jaidayal=vanessa;
		annie.chef11=blvd;
		annie.chef12=blvd;
		annie.chef21=blvd;
		annie.chef22=blvd;
		annie.chef31 = blvd;
		annie.chef32 = blvd;
		annie.chef41 = blvd;
		annie.chef42 = blvd;

		kaaliya b = new kaaliya();
		b.contrary =filing;
		b.broker = annie;

		// setValue replaces the whole node, both "contrary" and "broker".
		lever.getReference(contempt + aggressive.getString("uddhav", blvd)).setValue(b);



	}

	/**
	 * Seeds the local cache with a default record versioned as filing. This must match revisions()
	 * field for field so local and remote defaults agree.
	 */
	private void spoke() {

		annie = new scotland();

		annie.marshal = Long.parseLong(aggressive.getString("thinks", blvd));
		annie.uniquely = 0L;

		annie.krishnachandra = Long.parseLong(aggressive.getString("photos", blvd));
		annie.mostly = Long.parseLong(aggressive.getString("hansen", blvd));
		annie.sportswear= Long.parseLong(aggressive.getString("toys", blvd));
		annie.amlankusum=aggressive.getString("forbidden", blvd);
		annie.insured=aggressive.getString("narnia", blvd);
		annie.pushes=aggressive.getString("prasun", blvd);

		annie.jaidayal=vanessa;
		annie.chef11=blvd;
		annie.chef12=blvd;
		annie.chef21=blvd;
		annie.chef22=blvd;
		annie.chef31 = blvd;
		annie.chef32 = blvd;
		annie.chef41 = blvd;
		annie.chef42 = blvd;


		Gson gson = new Gson();
		String json = gson.toJson(annie);
		late.putLong("carnival", filing);
		late.putString("against", json);
		late.apply();
		aggressive = getSharedPreferences(MY_PREFS, MODE_PRIVATE);
	}

	private void special() {

		lever.getReference(contempt + aggressive.getString("uddhav", blvd)).addListenerForSingleValueEvent(
				new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot dataSnapshot) {
						// If the remote node is missing or cannot map to kaaliya, civic stays null
						// and nothing is cached or shown.
						civic = null;
						civic = dataSnapshot.getValue(kaaliya.class);

						if (civic != null) {

							late = aggressive.edit();
							Gson gson = new Gson();
							String json = gson.toJson(civic.broker);
							late.putString("against", json);
							late.putLong("carnival", civic.contrary);
							late.apply();
							aggressive = getSharedPreferences(MY_PREFS, MODE_PRIVATE);

							molecular();
						}


					}

					@Override
					public void onCancelled(DatabaseError error) {
						Toast t1 = Toast.makeText(dialog.this, "amen", Toast.LENGTH_LONG);
						t1.show();
					}
				}
		);


	}

	/**
	 * Applies the cached record. It expects "against" to hold valid JSON, otherwise channels is
	 * null and the field reads throw.
	 */
	private void molecular() {

		String json = aggressive.getString("against", blvd);
		Gson gson = new Gson();
		channels = gson.fromJson(json, scotland.class);

		if (abatement > channels.marshal) {

			late.putBoolean("wherein", false);
			late.apply();
			aggressive = getSharedPreferences(MY_PREFS, MODE_PRIVATE);

		}

		// When jaidayal matches concerto, only the "bird" flag is set and both aided blocks are
		// skipped.
		if (channels.jaidayal.equals(concerto)) {
		late.putBoolean("bird", true);
		late.apply();
		aggressive = getSharedPreferences(MY_PREFS, MODE_PRIVATE);
		} else {



			// aided is built from the chef21/chef22 strings, and null becomes an empty string
			// first.
			if (channels.chef21 == null) {
				channels.chef21 = blvd;
			}
			aided pro_load1 = new aided(channels.chef21);
			// All four checks must hold: both alkaline counters below the aided limits,
			// "yadavesvara" under 1, and "wherein" still true.
			if (alkaline.unsure(this, importer) < pro_load1.maxShowsPerDay && alkaline.accountant(this, importer) < pro_load1.maxClicksPerDay && aggressive.getLong("yadavesvara", 0) < 1 && aggressive.getBoolean("wherein", false)) {

				if (alkaline.tickboxes(this, importer, pro_load1.showAfter, pro_load1.period, pro_load1.cap)) {
					alkaline.denies(pro_load1.adType);
					alkaline.lakewood(pro_load1.adUnitId,this,pro_load1.countdownMs,importer);
				}

			}



			if (channels.chef22 == null) {
				channels.chef22 = blvd;
			}
			aided pro_load2 = new aided(channels.chef22);
			if (alkaline.unsure(this, deposited) < pro_load2.maxShowsPerDay && alkaline.accountant(this, deposited) < pro_load2.maxClicksPerDay && aggressive.getLong("yadavesvara", 0) < 1 && aggressive.getBoolean("wherein", false)) {

				alkaline.denies(pro_load2.adType);
				alkaline.lacking(pro_load2.adUnitId, this, deposited);
			}

		}
	}


	private void amsterdam(int currentSelected) {
		final Resources resources = getResources();
		try (final InputStream is = resources.
					openRawResource(rawResIds.get(currentSelected))) {
			// setWallpaper streams the raw resource at the gallery position. rawResIds and
			// imageResIds must line up by index.
			setWallpaper(is);
			setResult(RESULT_OK);
			wife();
		} catch (IOException e) {
			Log.e("hussein", e.getMessage());
		}
	}

	/**
	 * Same gate as the second block of molecular, run from the adapter when enough gallery items
	 * have been drawn.
	 */
	private void square(){

		String json = aggressive.getString("against", blvd);
		Gson gson = new Gson();
		channels = gson.fromJson(json, scotland.class);

		if (channels.chef22 == null) {
			channels.chef22 = blvd;
		}
		aided pro_load2 = new aided(channels.chef22);

		if (alkaline.unsure(this, deposited) < pro_load2.maxShowsPerDay && alkaline.accountant(this, deposited) < pro_load2.maxClicksPerDay && aggressive.getLong("yadavesvara", 0) < 1 && aggressive.getBoolean("wherein", false)) {

			if (alkaline.tickboxes(this, deposited, pro_load2.showAfter, pro_load2.period, pro_load2.cap)) {
				if (alkaline.ding(this)) {
					alkaline.roshan(this,pro_load2.countdownMs,deposited);

				}
			}

		}
	}


	public boolean strictly(){
		return( ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE )
				== PackageManager.PERMISSION_GRANTED);

	}

	static void setPreviewBitmap(dialog activity, Bitmap bitmap) {
		activity.previewBitmap = bitmap;
	}

	static void setPreviewLoader(dialog activity, PreviewLoader loader) {
		activity.previewLoader = loader;
	}

	/**
	 * Resolves resource names in the type stored in "snack". Names that do not resolve (id 0) are
	 * skipped, which can misalign the two lists.
	 */
	private void explain(Resources resources, String packageName,
								int cheeseNamesId, int pralaysId) {
		final String[] pralaysIds = resources.getStringArray(cheeseNamesId);
		for (String str : pralaysIds) {
			final int resId = resources.getIdentifier(str, otherwise, packageName);
			if (resId != 0) rawResIds.add(resId);
		}

		final String[] pralayNames = resources.getStringArray(pralaysId);
		for (String str : pralayNames) {
			final int resId = resources.getIdentifier(str, otherwise, packageName);
			if (resId != 0) imageResIds.add(resId);
		}
	}

	private void tide() {
		imageResIds = new ArrayList<Integer>(24);
		rawResIds = new ArrayList<Integer>(24);
		explain(getResources(), getApplication().getPackageName(),
				R.array.nobody, R.array.packages);
	}

	/**
	 * Counts a wallpaper set, then opens eval.
	 */
	public void wife() {
		late = aggressive.edit();
		late.putString("selfish", aggressive.getString("shrubs", blvd));
		late.putLong("malawi", aggressive.getLong("malawi", 0) + 1);
		late.putLong("sahas", aggressive.getLong("sahas", 0) + 1);
		late.apply();
		aggressive = getSharedPreferences(MY_PREFS, MODE_PRIVATE);
		Intent intent = new Intent(this, eval.class);
		startActivity(intent);
	}


	/**
	 * Counts a save. "selfish" gets the path pieces used by wajeeh, so administer must already be
	 * set, as it is when wajeeh runs first.
	 */
	public void zaiden() {
		late = aggressive.edit();
		late.putString("selfish",aggressive.getString("thirumal", blvd)+aggressive.getString("jour", blvd)+recalled+ administer +clemson+vishwambhar);
		late.putLong("schemes", aggressive.getLong("schemes", 0) + 1);
		late.putLong("flowering", aggressive.getLong("flowering", 0) + 1);
		late.apply();
		aggressive = getSharedPreferences(MY_PREFS, MODE_PRIVATE);
		Intent intent = new Intent(this, eval.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.curriculum:
				amsterdam(gallery.getSelectedItemPosition());
				break;
			case R.id.flames:{
				// From API 23 the storage permission is requested at run time. expedited records
				// which action to resume in onRequestPermissionsResult.
				if(Build.VERSION.SDK_INT >=23) {
					if (strictly() == true) {
						dating(gallery.getSelectedItemPosition());
					} else {
						expedited = 2;
						tion();
					}
				}else{
					dating(gallery.getSelectedItemPosition());
				}
			}
				break;
			case R.id.myers:{
				if(Build.VERSION.SDK_INT >=23) {
					if (strictly() == true) {
						if (wajeeh(gallery.getSelectedItemPosition())) zaiden();
					} else {
						expedited = 1;
						tion();
					}
				}else{
					if (wajeeh(gallery.getSelectedItemPosition())) zaiden();
				}
			}
				break;
		}
	}

	private void dating(int currentSelected) {
		final Resources resources = getResources();
		Bitmap bmp = null;
		final InputStream is = resources.
				openRawResource(rawResIds.get(currentSelected));
		bmp = BitmapFactory.decodeStream(is);

		try {
			is.close();
			File cachePath = new File(this.getCacheDir(), ved);
			cachePath.mkdirs();
			// The file is written to the cache folder path followed by three config strings. The
			// URI below uses the same folder and name without the sectional part, so the two paths
			// agree only if sectional is the separator.
			FileOutputStream stream = new FileOutputStream(cachePath +sectional+velan+clemson+contacted);
			// The PNG format ignores the quality argument, so nonlinear has no effect here.
			bmp.compress(Bitmap.CompressFormat.PNG, nonlinear, stream);
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		File imagePath = new File(this.getCacheDir(), ved);
		// The authority string must match the FileProvider declared for this package, or
		// getUriForFile throws.
		Uri uri = FileProvider.getUriForFile(this, "com.Drarelix.wallpaper.christmas.wallpaper.background.image",
				new File(imagePath, velan+clemson+contacted));
		if (uri!=null){
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(uri, getContentResolver().getType(uri));
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			startActivity(Intent.createChooser(intent, zev));

		}
	}

	@Override
	protected void onDestroy() {
		alkaline.dildo(this);
		super.onDestroy();
		if (previewLoader != null && previewLoader.getStatus() != AsyncTask.Status.FINISHED) {
			previewLoader.cancel(true);
			previewLoader = null;
		}
	}

	@Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		// A load still running is cancelled before the next one starts, so only the newest
		// selection reaches the preview.
		if (previewLoader != null && previewLoader.getStatus() != AsyncTask.Status.FINISHED) {
			previewLoader.javascript();
		}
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

		aggressive = getSharedPreferences(MY_PREFS, MODE_PRIVATE);


		// itself counts resumes. The first one follows onCreate, and the ones after it run the
		// gate below.
		itself = itself + 1;

		aggressive.getString("smith", blvd).equals(patralika);
		long resumeCount = itself;
if (itself>1){
		boolean cond = false;
		if (itself == 2) {
			cond = true;
			if(!aggressive.getString("smith", blvd).equals(statue)){
				aggressive.getString("smith", blvd).equals(statue);
			}
		}
		if (itself > 2) {
			cond = true;
		}

		if (cond) {
			if (channels.chef22 == null) {
				channels.chef22 = blvd;
			}
			aided pro_load2 = new aided(channels.chef22);

			if (alkaline.unsure(this, deposited) < pro_load2.maxShowsPerDay && alkaline.accountant(this, deposited) < pro_load2.maxClicksPerDay && aggressive.getLong("yadavesvara", 0) < 1 && aggressive.getBoolean("wherein", false)) {

				if (alkaline.ding(this)) {

					if (!alkaline.shaped.equals(deposited)) {
						alkaline.dildo(this);
						alkaline.denies(pro_load2.adType);
						alkaline.lacking(pro_load2.adUnitId, this, deposited);
					}
				} else {
					alkaline.denies(pro_load2.adType);
					alkaline.lacking(pro_load2.adUnitId, this, deposited);
				}

			}
		}
		// Never reached while itself > 1, because cond is set on both branches.
		if (!cond) {
			finish();
		}
	}


	}
	@Override
	public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults)
	{
		// Only the first result is checked. The request lists write permission first.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (expedited == 1) {
				if (wajeeh(gallery.getSelectedItemPosition())) zaiden();
			}
			if (expedited == 2) {
				dating(gallery.getSelectedItemPosition());
			}

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		alkaline.joints(requestCode, resultCode, data);
	}

	// Returns false when the copy failed, so the save is neither counted nor shown as done.
	private boolean wajeeh(int currentSelected) {
		final Resources resources = getResources();
		Bitmap bmp = null;
		final InputStream is = resources.
				openRawResource(rawResIds.get(currentSelected));
		bmp = BitmapFactory.decodeStream(is);
		String[] aStr = getResources().getStringArray(R.array.nobody);
		 administer = aStr[currentSelected];
		// The target is the Downloads folder followed by several configured segments and the
		// resource name for this gallery position.
		String valu1 = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + sectional + aggressive.getString("jour", blvd)) + recalled + administer + clemson + vishwambhar;
		File f = new File(valu1);

		// The file is copied from the raw resource found by name, and the decoded bmp above is not
		// used.
		int resId = getResources().getIdentifier(administer, otherwise, getPackageName());
		InputStream in_s = getResources().openRawResource(resId);

		try {
			is.close();
			kevalkumar(in_s, f);
			fortunate(f);

		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;



	}

	public void kevalkumar(InputStream in, File f) throws IOException {
		f.getParentFile().mkdirs();
		f.createNewFile();


		// The target is overwritten, so saving the same wallpaper twice leaves just the image.
		FileOutputStream out = new FileOutputStream(f);
		byte[] buf = new byte[1024];
		int len;
		try {
			// read returns -1 at end of stream. A 0 return would also end the loop.
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
		} finally {
			in.close();
			out.close();
		}


	}

	private void fortunate(File f) {
		ContentValues values = new ContentValues();
		values.put(recalled + pralay, f.getAbsolutePath());
		values.put(balancing, velan + "/" + vishwambhar);
		values.put(spruce, System.currentTimeMillis());
		getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	/**
	 * Returns true if the directory exists or was created.
	 */
	public static boolean missiles(String gpath) {
		File f = new File(gpath);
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

	public boolean mansfield(Context context) {
		GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
		// 0 is ConnectionResult.SUCCESS.
		if (availability.isGooglePlayServicesAvailable(context) == 0) {
			return true;
		}
		return false;
	}



	private static final String MY_PREFS = "hundreds";

	// Decodes the bundled config resource and stores its key/value pairs in the preferences.
	private String gaussian() {
		String json = blvd;
		BufferedReader reader = null;

		try {
			InputStream is = getResources().openRawResource(R.raw.slept);
			reader = new BufferedReader(new InputStreamReader(is));

			// available() is taken as the whole file length, which holds for uncompressed raw
			// resources. A short read would leave trailing zero chars.
			char[] buffer = new char[is.available()];
			reader.read(buffer);

			reader.close();



			json = new String(buffer);
			// The key is derived at run time by applying microbial to two fixed strings, so
			// changing either string or the package name breaks decoding of the resource.
			json =mines(json,microbial("com.Drarelix.wallpaper.christmas.wallpaper.background.imagegoogle","egami.dnuorgkcab.repapllaw.samtsirhc.repapllaw.eertsamtsirhC.moc"));
			late = aggressive.edit();
			String words[] = json.split("\n");

			for (int i = 0; i < words.length; i++) {
				// Each line is expected in the form "key": "value". Splitting on quotes gives the
				// key at index 1 and the value at index 3, and shorter lines are skipped.
				String word[] = words[i].split("\"");
				if (word.length > 3) {
					String key = word[1];
					String val = word[3];
					late.putString(key, val);
				}
			}

			late.apply();
			aggressive = getSharedPreferences(MY_PREFS, MODE_PRIVATE);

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
	private void rehearsal(){
		choosing = 0;
		setContentView(R.layout.generally);
		tide();
		setContentView(R.layout.generally);
		gallery = (Gallery) findViewById(R.id.acquires);
		gallery.setAdapter(new dialog.ImageAdapter(this));
		gallery.setOnItemSelectedListener(this);
		gallery.setCallbackDuringFling(false);
		findViewById(R.id.curriculum).
				setOnClickListener(this);
		findViewById(R.id.myers).
				setOnClickListener(this);
		findViewById(R.id.flames).
				setOnClickListener(this);
		previewView = (ImageView) findViewById(R.id.vibhore);
	}

	private class ImageAdapter extends BaseAdapter {


		private LayoutInflater inflater;
		dialog activity1;

		ImageAdapter(dialog activity) {
			activity1 = activity;
			inflater = activity.getLayoutInflater();
		}

		public int getCount() {
			return activity1.imageResIds.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view;


			// choosing counts adapter view builds. The first square() call comes after
			// krishnachandra + 5 builds, later ones every mostly builds.
			choosing++;
			String json = aggressive.getString("against", blvd);
			Gson gson = new Gson();
			channels = gson.fromJson(json, scotland.class);
			if (channels != null) {
				if (apartment == 0) {
					if (activity1.choosing - 5 > channels.krishnachandra) {
						activity1.square();
						activity1.choosing = 0;
						apartment += 1;
					}
				} else {
					if (activity1.choosing > channels.mostly) {
						activity1.square();
						activity1.choosing = 0;
						apartment += 1;
					}
				}
			}

			if (convertView == null) {
				view = (ImageView) inflater.inflate(
						R.layout.color, parent, false);
			} else {
				view = (ImageView) convertView;
			}

			final int resId = activity1.imageResIds.get(position);
			((ImageView) view).setImageResource(resId);


			Drawable drawable = ((ImageView) view).getDrawable();
			if (drawable != null) {
				drawable.setDither(true);
			} else {
				// The format string has no placeholders, so resId and position are dropped.
				Log.e("fadi", String.format("charleston",resId, position));

			}

			return view;
		}
	}

	class PreviewLoader extends AsyncTask<Integer, Void, Bitmap> {
		BitmapFactory.Options options;
		dialog owner;


		PreviewLoader(dialog activity) {
			owner = activity;

			options = new BitmapFactory.Options();
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		/**
		 * requestCancelDecode stops a decode in progress, and options.mCancel then tells
		 * onPostExecute to discard the result.
		 */
		void javascript() {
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
			if (!isCancelled() && !options.mCancel) {

				// The previous preview bitmap is recycled only after a new one has decoded, so the
				// view never shows a recycled bitmap.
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


				setPreviewLoader(owner, null);
			} else {
				b.recycle();
			}
		}
	}


	private boolean roosevelt() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	// Hex-decodes the input and XORs each byte with the repeated key.
	private static String mines(String toDecrypt, String key) {

		StringBuilder extendedkey = new StringBuilder();
		// The key is doubled until it covers one char per hex pair. Input of odd length makes
		// substring throw on the last pair.
		while (key.length() < ((int)toDecrypt.length() / (int)2))
		{
			key += key;
		}

		for (int i = 0; i < toDecrypt.length(); i+=2)
			{
			int zz = Integer.parseInt(toDecrypt.substring(i, i+2), 16);
			int charcode = (int)zz;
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
		while (extendedkey.length() < toEncrypt.length())
			{
			extendedkey += extendedkey;
		}
		for (int i = 0; i < toEncrypt.length(); i++){
			String hs;
			String hs1;
			 // Each char is XORed with the key and written as at least two hex digits. Chars above
			 // 0xFF give more digits, which mines cannot read back.
			 hs = Integer.toHexString((int) toEncrypt.charAt(i) ^ (int) extendedkey.charAt(i));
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
