package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.EnumMap;
import java.util.Map;

/**
 * Plays the sound of a reader event (tag read, reader ready, reader failed). The sounds of the
 * events given at construction are loaded by start() and released by stop().
 */
public class StatusMonitor {
    public final Context context;
    public final StatusEvent[] events;
    public final Map<StatusEvent, Integer> soundIds = new EnumMap<>(StatusEvent.class);
    public SoundPool soundPool;

    public StatusMonitor(Context context, StatusEvent... events) {
        this.context = context;
        this.events = events;
    }

    public void start() {
        stop();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        for (StatusEvent event : events) {
            soundIds.put(event, soundPool.load(context, event.soundRes, 1));
        }
    }

    /**
     * Events whose sound was not loaded, or posted before start() or after stop(), play nothing.
     */
    public void post(StatusEvent event) {
        Integer soundId = soundIds.get(event);
        if (soundPool != null && soundId != null) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }

    public void stop() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        soundIds.clear();
    }
}
