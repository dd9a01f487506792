/*
 * Drives the train screen under Robolectric, reaching it the way a user does from the start
 * screen, and checks how its buttons step through five sets of background, horn and start sound.
 * Each test presses views by id, then reads state through Robolectric shadows: the drawable
 * resource behind the layout background, the state and source resource of each media player, and
 * the length of the last vibration. The three set arrays share one index order, so index 0 is the
 * set shown on opening, and Next moves the index up by one, wrapping after the fifth.
 */
package com.valtevex.simulator.subway.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Vibrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Index i holds set i+1's resource in each of the three arrays, so one index picks a matching
     * background, horn and start sound.
     */
    static final int[] BACKGROUNDS = {R.drawable.one, R.drawable.two, R.drawable.three, R.drawable.four, R.drawable.five};
    static final int[] HORNS = {R.raw.trainhornone, R.raw.trainhorntwo, R.raw.trainhornthree,
            R.raw.trainhornfour, R.raw.trainhornfive};
    static final int[] START_SOUNDS = {R.raw.trainstartsoundone, R.raw.trainstartsoundtwo,
            R.raw.trainstartsoundthree, R.raw.trainstartsoundfour, R.raw.trainstartsoundfive};

    MainActivity train;

    /** Opens the train screen as the app does: Play pressed on the launched start screen. */
    @Before
    public void openTrainScreen() throws Exception {
        // Under Robolectric MediaPlayer.create answers null unless the media are known.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo());
        Activity start = PlayScreenTest.launch();
        start.findViewById(R.id.playid).performClick();
        // The train activity is built from the intent that Play actually fired, so setup fails if
        // Play targets any other screen.
        train = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity())
                .setup().get();
        PlayScreenTest.assertShown(train, R.id.nextId, R.id.backId, R.id.exitId, R.id.circleoneId, R.id.circletwoId);
        assertEquals(R.drawable.one, background());
    }

    void press(int id) {
        train.findViewById(id).performClick();
    }

    int background() {
        // Reads which drawable resource the layout background was loaded from, rather than
        // comparing Drawable objects.
        return shadowOf(train.rlayout.getBackground()).getCreatedFromResId();
    }

    MediaPlayer[] startSounds() {
        return new MediaPlayer[] {train.startSoundPlayer1, train.startSoundPlayer2, train.startSoundPlayer3,
                train.startSoundPlayer4, train.startSoundPlayer5};
    }

    static State state(MediaPlayer player) {
        return shadowOf(player).getState();
    }

    /** The player was made from the given raw resource, plays, and a 100 ms buzz went with it. */
    void assertPlaysWithBuzz(MediaPlayer player, int raw) {
        assertEquals(raw, shadowOf(player).getSourceResId());
        assertEquals(State.STARTED, state(player));
        assertEquals(100, shadowOf(train.getSystemService(Vibrator.class)).getMilliseconds());
        // Clears the recorded vibration, so the next call must see a fresh 100 ms buzz rather than
        // this one.
        ShadowVibrator.reset();
    }

    @Test
    public void nextShowsNextSetStopsLeftSoundAndWraps() {
        MediaPlayer[] sounds = startSounds();
        for (int press = 1; press <= 6; press++) {
            press(R.id.nextId);
            // Worked trace: press 1 shows BACKGROUNDS[1] and stops sounds[0]; press 5 wraps to
            // BACKGROUNDS[0] and stops sounds[4]; press 6 shows BACKGROUNDS[1] again.
            assertEquals(BACKGROUNDS[press % 5], background());
            assertEquals(State.STOPPED, state(sounds[(press - 1) % 5]));
            // Only players this loop has not yet stopped are expected to be PREPARED; press 5
            // lands on sounds[0], which press 1 stopped.
            if (press < 5) {
                assertEquals(State.PREPARED, state(sounds[press]));
            }
        }
    }

    @Test
    public void backShowsPreviousSetStopsLeftSoundAndWraps() {
        MediaPlayer[] sounds = startSounds();
        for (int set = 1, press = 0; press < 6; press++) {
            // Set 1 goes back to set 5, so six presses visit sets 5, 4, 3, 2, 1, 5, and the
            // PREPARED check stops once the loop returns to sounds[0], which it stopped first.
            int previous = set == 1 ? 5 : set - 1;
            press(R.id.backId);
            assertEquals(BACKGROUNDS[previous - 1], background());
            assertEquals(State.STOPPED, state(sounds[set - 1]));
            if (press < 4) {
                assertEquals(State.PREPARED, state(sounds[previous - 1]));
            }
            set = previous;
        }
    }

    @Test
    public void hornPlaysCurrentSetsHornAndVibrates() {
        for (int set = 0; set < 5; set++) {
            press(R.id.circleoneId);
            // The fields are read after the press, so the array holds whatever player that press
            // left in them.
            MediaPlayer[] horns = {train.hornPlayer1, train.hornPlayer2, train.hornPlayer3,
                    train.hornPlayer4, train.hornPlayer5};
            assertPlaysWithBuzz(horns[set], HORNS[set]);
            press(R.id.nextId);
        }
        MediaPlayer earlier = train.hornPlayer1;
        press(R.id.circleoneId);
        // After the wrap back to set 1, a second horn press must release the player from the first
        // press; END is the state a released player reaches.
        assertEquals(State.END, state(earlier));
    }

    @Test
    public void startSoundPlaysCurrentSetsSoundAndNextOrBackStopsIt() {
        for (int set = 0; set < 5; set++) {
            press(R.id.circletwoId);
            MediaPlayer playing = startSounds()[set];
            assertPlaysWithBuzz(playing, START_SOUNDS[set]);
            press(R.id.nextId);
            assertEquals(State.STOPPED, state(playing));
        }
        press(R.id.circletwoId);
        MediaPlayer earlier = train.startSoundPlayer1;
        // A second press on the same set must release the earlier player, and Back must then stop
        // the player that replaced it.
        press(R.id.circletwoId);
        assertEquals(State.END, state(earlier));
        MediaPlayer playing = train.startSoundPlayer1;
        press(R.id.backId);
        assertEquals(State.STOPPED, state(playing));
    }

    @Test
    public void exitFinishes() {
        press(R.id.exitId);
        assertTrue(train.isFinishing());
    }

    @Test
    public void backKeyFinishesOtherKeysPassOn() {
        PlayScreenTest.assertKeys(train);
    }
}
