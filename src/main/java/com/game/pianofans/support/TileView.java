package com.game.pianofans.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The tile board: one tile a note of the song, in four columns, each a row above the one before.
 * The rows fall at speed rows a second once the game starts; tapping the lowest untapped tile
 * scores it and sounds its note, any other tap or a tile falling past the bottom ends the game.
 */
public class TileView extends View {

    public interface Listener {
        void onGameStarted();

        void onGameReset();

        void onScore(int score, int progress);

        void onGameFinished(int score, int progress, boolean failed);
    }

    static final int COLUMNS = 4;
    static final int ROWS = 4;
    private static final int FRAME_MS = 16;
    private static final int SAMPLE_RATE = 22050;
    private static final int TONE_MS = 250;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::onFrame;
    private Listener listener;
    private Drawable tile;
    // Pitch in Hz and column of each note, in play order.
    private float[] pitches = new float[0];
    private int[] columns = new int[0];
    private float startSpeed;
    private float speed;
    // Rows fallen since the start; tile i lies between rows i + 1 - position and i + 2 - position
    // counted up from the bottom, so the first tile waits in the second row.
    private float position;
    private int score;
    private boolean started;
    private boolean finished;
    private boolean paused;
    private long lastFrame;
    private AudioTrack tone;

    public TileView(Context context) {
        super(context);
    }

    public TileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(int songRes, float speed, int tileRes, Listener l) {
        List<String> notes = readNotes(songRes);
        pitches = new float[notes.size()];
        columns = new int[notes.size()];
        for (int i = 0; i < pitches.length; i++) {
            String note = notes.get(i);
            pitches[i] = pitchOf(note);
            // The letter picks the column, so one note always falls in the same place.
            columns[i] = "CDEFGAB".indexOf(note.charAt(0)) % COLUMNS;
        }
        startSpeed = speed;
        tile = getContext().getDrawable(tileRes);
        listener = l;
        restartGame();
    }

    private List<String> readNotes(int songRes) {
        List<String> notes = new ArrayList<>();
        try (InputStream in = getResources().openRawResource(songRes)) {
            Scanner lines = new Scanner(in, "UTF-8");
            while (lines.hasNextLine()) {
                String line = lines.nextLine().trim();
                if (line.startsWith("#")) continue;
                for (String token : line.split("\\s+")) {
                    if (token.matches("[A-G][#b]?[0-9]")) notes.add(token);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return notes;
    }

    // Equal temperament from A4 = 440 Hz: C4 is MIDI note 60 and A4 is 69.
    private static float pitchOf(String note) {
        int midi = new int[]{9, 11, 0, 2, 4, 5, 7}[note.charAt(0) - 'A'];
        if (note.length() == 3) midi += note.charAt(1) == '#' ? 1 : -1;
        midi += 12 * (note.charAt(note.length() - 1) - '0' + 1);
        return (float) (440 * Math.pow(2, (midi - 69) / 12.0));
    }

    public void startGame() {
        if (started || finished) return;
        started = true;
        lastFrame = SystemClock.uptimeMillis();
        if (!paused) handler.postDelayed(frame, FRAME_MS);
        listener.onGameStarted();
    }

    public void restartGame() {
        handler.removeCallbacks(frame);
        started = false;
        finished = false;
        score = 0;
        position = 0;
        speed = startSpeed;
        invalidate();
        listener.onGameReset();
    }

    public void pause() {
        if (started && !paused) move();
        paused = true;
        handler.removeCallbacks(frame);
    }

    public void resume() {
        paused = false;
        handler.removeCallbacks(frame);
        if (started && !finished) {
            lastFrame = SystemClock.uptimeMillis();
            handler.postDelayed(frame, FRAME_MS);
        }
    }

    public void release() {
        handler.removeCallbacks(frame);
        finished = true;
        if (tone != null) tone.release();
        tone = null;
    }

    public void increaseSpeed(float step, float max) {
        speed = Math.min(speed + step, max);
    }

    private void onFrame() {
        move();
        invalidate();
        if (!finished) handler.postDelayed(frame, FRAME_MS);
    }

    // Moves the rows by the time passed since the last move, and ends the game when the lowest
    // untapped tile has fallen past the bottom.
    private void move() {
        long now = SystemClock.uptimeMillis();
        position += speed * (now - lastFrame) / 1000f;
        lastFrame = now;
        if (!finished && score < pitches.length && position >= score + 2) finish(true);
    }

    private void finish(boolean failed) {
        finished = true;
        handler.removeCallbacks(frame);
        listener.onGameFinished(score, failed ? score * 100 / pitches.length : 100, failed);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) return true;
        if (finished || paused || score >= pitches.length) return true;
        if (started) move();
        if (finished) return true;
        float rowHeight = getHeight() / (float) ROWS;
        float bottom = getHeight() - (score + 1 - position) * rowHeight;
        int column = (int) (event.getX() * COLUMNS / getWidth());
        boolean hit = column == columns[score] && event.getY() >= bottom - rowHeight && event.getY() < bottom;
        if (!started) {
            // Before the start only the first tile counts.
            if (!hit) return true;
            startGame();
        }
        if (!hit) {
            finish(true);
            return true;
        }
        playTone(pitches[score]);
        score++;
        invalidate();
        listener.onScore(score, score * 100 / pitches.length);
        if (score == pitches.length) finish(false);
        return true;
    }

    // A short sine tone at the note's pitch, fading out; the previous tone is freed first.
    private void playTone(float pitch) {
        int samples = SAMPLE_RATE * TONE_MS / 1000;
        byte[] pcm = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            double fade = 1 - i / (double) samples;
            short value = (short) (Math.sin(2 * Math.PI * pitch * i / SAMPLE_RATE) * fade * 12000);
            pcm[2 * i] = (byte) value;
            pcm[2 * i + 1] = (byte) (value >> 8);
        }
        if (tone != null) tone.release();
        tone = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, pcm.length, AudioTrack.MODE_STATIC);
        tone.write(pcm, 0, pcm.length);
        if (tone.getState() == AudioTrack.STATE_INITIALIZED) tone.play();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tile == null) return;
        float columnWidth = getWidth() / (float) COLUMNS;
        float rowHeight = getHeight() / (float) ROWS;
        // Untapped tiles from the lowest up, until they leave the top of the board.
        for (int i = score; i < pitches.length; i++) {
            float bottom = getHeight() - (i + 1 - position) * rowHeight;
            if (bottom <= 0) break;
            tile.setBounds(Math.round(columns[i] * columnWidth), Math.round(bottom - rowHeight),
                    Math.round((columns[i] + 1) * columnWidth), Math.round(bottom));
            tile.draw(canvas);
        }
    }
}
