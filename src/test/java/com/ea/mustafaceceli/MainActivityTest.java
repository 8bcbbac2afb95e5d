package com.ea.mustafaceceli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Expected text when there is no connection or a stream cannot be opened, whether it appears
	 * in the error view, the title or a toast.
	 */
	private static final String CHECK_CONNECTION = "Lütfen internet bağlantınızı kontrol ediniz...";

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private AudioManager audio;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		for (Song song : MainActivity.songs) {
			// MediaInfo(1000, 0) gives each link a 1000 ms duration and no preparation delay.
			// Without this registration the shadow player would not know the links as playable
			// sources.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getLink()), new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		// EMULATE makes calls made in a wrong player state act as they would on a device, so a
		// wrong order of player calls shows up in the tests.
		shadowOf(activity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private String title() {
		return activity.songTitle.getText().toString();
	}

	private boolean key(int code) {
		// Returns what onKeyDown returns, so true means the activity consumed the key and false
		// means it left the key to the system.
		return activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
	}

	private static void goOffline(Context context) {
		// With no active network, the activity is expected to treat the device as offline.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	private void assertPlaying(int index) {
		assertEquals(index, activity.counter);
		assertEquals("Çalınıyor: " + MainActivity.songs.get(index).getSong(), title());
		assertTrue(activity.mediaPlayer.isPlaying());
		assertEquals(DataSource.toDataSource(MainActivity.songs.get(index).getLink()), shadowOf(activity.mediaPlayer).getDataSource());
	}

	@Test
	public void launchListsTheSongsOnceAndShowsThePlayer() {
		assertEquals(56, activity.list.getCount());
		assertEquals("1. Ağladın Ya", activity.list.getItemAtPosition(0));
		assertEquals("56. feat. Lara Fabian - Make Me Your Tonight", activity.list.getItemAtPosition(55));
		assertEquals(View.VISIBLE, activity.songTitle.getVisibility());
		assertEquals(View.VISIBLE, activity.ly1.getVisibility());
		assertEquals(View.VISIBLE, activity.seekVolume.getVisibility());
		assertEquals(View.GONE, activity.tvError.getVisibility());
		assertNotNull(((AdView) activity.findViewById(R.id.adView)).getLoadedRequest());
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), activity.seekVolume.getMax());
		assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), activity.seekVolume.getProgress());

		// A second launch must still list 56 songs, showing that the static songs list is not
		// filled again on each launch.
		MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(56, second.list.getCount());
		assertEquals(56, MainActivity.songs.size());
	}

	@Test
	public void launchOfflineShowsOnlyTheError() {
		goOffline(activity);
		// A new activity is built after going offline because the connection check is expected at
		// launch; the one from launch() was built online.
		MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.VISIBLE, offline.tvError.getVisibility());
		assertEquals(CHECK_CONNECTION, offline.tvError.getText().toString());
		assertEquals(View.GONE, offline.songTitle.getVisibility());
		assertEquals(View.GONE, offline.ly1.getVisibility());
		assertEquals(View.GONE, offline.seekVolume.getVisibility());
	}

	@Test
	public void tappingASongResetsThePlayerAndPlaysThatRow() {
		shadowOf(activity.list).performItemClick(0);
		shadowOf(activity.list).performItemClick(2);
		assertPlaying(2);

		ShadowMediaPlayer player = shadowOf(activity.mediaPlayer);
		// After recreate, the old player must be in END, meaning the destroyed activity released
		// it.
		controller.recreate();
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
	}

	@Test
	public void aStreamThatCannotBeOpenedIsNotStarted() {
		// addException makes opening this one link throw, so the tap must show the
		// check-connection text, clear betul and leave the player IDLE without starting it.
		ShadowMediaPlayer.addException(DataSource.toDataSource(MainActivity.songs.get(4).getLink()), new IOException("unreachable"));
		shadowOf(activity.list).performItemClick(4);
		assertEquals(CHECK_CONNECTION, title());
		assertFalse(activity.betul);
		assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(activity.mediaPlayer).getState());
	}

	@Test
	public void playPauseAndStopButtons() {
		click(R.id.ivPlay);
		assertPlaying(0);
		click(R.id.ivPause);
		assertEquals("Duraklatıldı: Ağladın Ya", title());
		assertFalse(activity.mediaPlayer.isPlaying());
		click(R.id.ivPlay);
		assertPlaying(0);
		click(R.id.ivStop);
		assertEquals("Durduruldu!", title());
		assertFalse(activity.mediaPlayer.isPlaying());
	}

	@Test
	public void previousAndNextWrapBetweenTheFirstAndTheLastSong() {
		// From index 0, Previous wraps to 55, the last of the 56 songs, and Next from 55 wraps
		// back to 0.
		click(R.id.ivPrev);
		assertPlaying(55);
		click(R.id.ivNext);
		assertPlaying(0);
		click(R.id.ivNext);
		assertPlaying(1);
		click(R.id.ivPrev);
		assertPlaying(0);
	}

	@Test
	public void offlineTapAndNextShowTheCheckConnectionText() {
		goOffline(activity);
		shadowOf(activity.list).performItemClick(3);
		assertEquals(CHECK_CONNECTION, title());
		assertFalse(activity.mediaPlayer.isPlaying());
		// While offline, Next still moves the counter from 3 to 4 but shows the check-connection
		// text in the title and as a toast instead of playing.
		click(R.id.ivNext);
		assertEquals(4, activity.counter);
		assertEquals(CHECK_CONNECTION, title());
		assertEquals(CHECK_CONNECTION, ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Each tap moves to the next repeat mode, which is checked by the drawable the icon was
	 * created from and by the toast text.
	 */
	private void tapRepeat(int icon, String toast) {
		click(R.id.renew);
		assertEquals(icon, shadowOf(activity.bRenew.getDrawable()).getCreatedFromResId());
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	private void playToTheEnd(int index) {
		shadowOf(activity.list).performItemClick(index);
		// Idling 1100 ms runs past the 1000 ms duration set in launch(), so the completion
		// handling has run before the assertions.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
	}

	@Test
	public void repeatButtonCyclesTheModesAndEachDecidesWhatFollowsASong() {
		// The four taps go through all repeat modes: repeat-all wraps 55 to 0, repeat-current
		// replays 7, random is checked only for consistency because the index varies, and
		// no-repeat stops after 9.
		tapRepeat(R.drawable.renewall, "Tümünü yenile.");
		playToTheEnd(55);
		assertPlaying(0);
		tapRepeat(R.drawable.renew, "Geçerli şarkıyı yenile.");
		playToTheEnd(7);
		assertPlaying(7);
		tapRepeat(R.drawable.random, "Rastgele yürüt.");
		playToTheEnd(7);
		assertPlaying(activity.counter);
		tapRepeat(R.drawable.ordered, "Yenileme yok.");
		playToTheEnd(9);
		assertEquals("Bitti: Bana Uyar", title());
		assertFalse(activity.mediaPlayer.isPlaying());
	}

	@Test
	public void volumeBarSetsTheMusicStream() {
		activity.seekVolume.setProgress(3);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void volumeKeysStepTheBarAndTheStreamWhilePlaying() {
		click(R.id.ivPlay);
		activity.seekVolume.setProgress(3);
		// While a song plays, the volume keys are consumed and move the stream and the bar
		// together by one step: 3 to 4, then down twice to 2.
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(4, activity.seekVolume.getProgress());
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(2, activity.seekVolume.getProgress());
	}

	@Test
	public void volumeKeysStayWithinTheRangeAndGoToTheSystemWhenNothingPlays() {
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		activity.seekVolume.setProgress(1);
		// With nothing playing, both keys return false and leave the stream at 1, so the system
		// handles them.
		assertFalse(key(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertFalse(key(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		click(R.id.ivPlay);
		// From 1 the first press reaches 0 and the second stays at 0 yet is still consumed;
		// likewise Up at max stays at max.
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		activity.seekVolume.setProgress(max);
		assertTrue(key(KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(max, activity.seekVolume.getProgress());
	}

	private AlertDialog pressBack() {
		// The Back key must be consumed so that the activity can show the exit dialog, which is
		// then fetched as the latest one shown.
		assertTrue(key(KeyEvent.KEYCODE_BACK));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void answer(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper runs the work the button click queued before the test checks the
		// result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backKeyAsksBeforeLeaving() {
		AlertDialog dialog = pressBack();
		assertEquals("Uygulamadan çıkmak istiyor musunuz?", shadowOf(dialog).getTitle().toString());
		answer(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		click(R.id.ivPlay);
		dialog = pressBack();
		assertEquals("Müziği kapatıp uygulamadan çıkmak istiyor musunuz?", shadowOf(dialog).getTitle().toString());
		answer(dialog, DialogInterface.BUTTON_POSITIVE);
		assertFalse(activity.mediaPlayer.isPlaying());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuOpensAboutAndExits() {
		shadowOf(activity).clickMenuItem(R.id.about_us);
		// The About menu item must start an intent with this action, and the package manager must
		// resolve it to About.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.ea.mustafaceceli.ABOUT", intent.getAction());
		assertEquals(About.class.getName(), activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		About about = Robolectric.buildActivity(About.class, intent).setup().get();
		assertEquals(about.getString(R.string.about_text), ((TextView) about.findViewById(R.id.tvAbout)).getText().toString());

		click(R.id.ivPlay);
		shadowOf(activity).clickMenuItem(R.id.exit);
		assertFalse(activity.mediaPlayer.isPlaying());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void onBackPressedTellsStartAppAndCloses() throws Exception {
		Field ad = MainActivity.class.getDeclaredField("startAppAd");
		ad.setAccessible(true);
		activity.onBackPressed();
		assertEquals(1, ((StartAppAd) ad.get(activity)).getBackPresses());
		assertTrue(activity.isFinishing());
	}
}
